/*
 * Writes a NotificationModel into an Android Parcel and rebuilds it from one. The
 * NotificationObject rows are written inline through the private read and write helpers, not
 * through their own Parcelable wrapper. The three scalar fields go first, then a length prefix,
 * then each row as a 1 or -1 marker followed by its five fields. Android calls CREATOR on the
 * receiving side to build a new wrapper, and getParcel hands back the model inside it.
 */
package com.solmetia.redquantairctc.More.Notifications.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a NotificationModel travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class NotificationModel$$Parcelable implements Parcelable, ParcelWrapper<NotificationModel> {

    private NotificationModel notificationModel;

    /**
     * Builds a fresh model, so the receiver never shares an instance with the sender. Any change
     * to the write order in writeToParcel must be made here too, or every later read is shifted.
     */
    public NotificationModel$$Parcelable(Parcel parcel) {
        notificationModel = new NotificationModel();
        notificationModel.status = parcel.readInt();
        notificationModel.message = parcel.readString();
        notificationModel.notfn_count = parcel.readInt();
        // A size of -1 restores results as null, and 0 gives an empty array, so null and empty
        // stay distinct. For two rows where the first is null, the stream holds 2, -1, 1 and then
        // the second row's fields.
        int size = parcel.readInt();
        NotificationObject[] array = null;
        if (size >= 0) {
            array = new NotificationObject[size];
            for (int i = 0; i < size; i++) {
                // The marker is read before the row, so a null row costs one int and a present row
                // is read field by field.
                array[i] = (parcel.readInt() == -1) ? null : readNotificationObject(parcel);
            }
        }
        notificationModel.results = array;
    }

    /**
     * Keeps the given model by reference, so writeToParcel writes its field values as they are
     * when it runs, and getParcel returns the same instance.
     */
    public NotificationModel$$Parcelable(NotificationModel notificationModel) {
        this.notificationModel = notificationModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(notificationModel.status);
        parcel.writeString(notificationModel.message);
        parcel.writeInt(notificationModel.notfn_count);
        if (notificationModel.results == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(notificationModel.results.length);
            for (NotificationObject notificationObject : notificationModel.results) {
                if (notificationObject == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeNotificationObject(notificationObject, parcel, flags);
                }
            }
        }
    }

    private NotificationObject readNotificationObject(Parcel parcel) {
        NotificationObject notificationObject = new NotificationObject();
        notificationObject.id = parcel.readInt();
        notificationObject.type = parcel.readInt();
        notificationObject.title = parcel.readString();
        notificationObject.desc = parcel.readString();
        // Any value other than 1 reads as false, matching the 1 or 0 that writeNotificationObject
        // writes.
        notificationObject.is_read = parcel.readInt() == 1;
        return notificationObject;
    }

    private void writeNotificationObject(NotificationObject notificationObject, Parcel parcel, int flags) {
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
    public NotificationModel getParcel() {
        return notificationModel;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper from a Parcel, and newArray
     * supplies typed arrays for array reads.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<NotificationModel$$Parcelable> {
        public NotificationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationModel$$Parcelable(parcel);
        }

        public NotificationModel$$Parcelable[] newArray(int size) {
            return new NotificationModel$$Parcelable[size];
        }
    }
}
