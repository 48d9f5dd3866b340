package com.solmetia.redquantairctc.More.Notifications.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a NotificationObject travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class NotificationObject$$Parcelable implements Parcelable, ParcelWrapper<NotificationObject> {

    private NotificationObject notificationObject;

    public NotificationObject$$Parcelable(Parcel parcel) {
        notificationObject = new NotificationObject();
        notificationObject.id = parcel.readInt();
        notificationObject.type = parcel.readInt();
        notificationObject.title = parcel.readString();
        notificationObject.desc = parcel.readString();
        notificationObject.is_read = parcel.readInt() == 1;
    }

    public NotificationObject$$Parcelable(NotificationObject notificationObject) {
        this.notificationObject = notificationObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(notificationObject.id);
        parcel.writeInt(notificationObject.type);
        parcel.writeString(notificationObject.title);
        parcel.writeString(notificationObject.desc);
        parcel.writeInt(notificationObject.is_read ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NotificationObject getParcel() {
        return notificationObject;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<NotificationObject$$Parcelable> {
        public NotificationObject$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationObject$$Parcelable(parcel);
        }

        public NotificationObject$$Parcelable[] newArray(int size) {
            return new NotificationObject$$Parcelable[size];
        }
    }
}
