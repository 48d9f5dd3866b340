/*
 * Sends a PushNotification through an Android Parcel and rebuilds it. writeToParcel stores the two
 * strings and the int type, the Parcel constructor reads them back into a new model, and getParcel
 * returns that model.
 */
package com.solmetia.redquantairctc.Gcm.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: title, message, then notification_type. The constructor reads in the order
 * writeToParcel writes.
 */
public class PushNotification$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotification>
{

    private PushNotification pushNotification;

    /**
     * Android reads this public static CREATOR by name when it turns the parcel back into a
     * wrapper.
     */
    public static final Parcelable.Creator<PushNotification$$Parcelable> CREATOR = new Parcelable.Creator<PushNotification$$Parcelable>() {

        public PushNotification$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PushNotification$$Parcelable(parcel);
        }

        public PushNotification$$Parcelable[] newArray(int size)
        {
            return new PushNotification$$Parcelable[size];
        }

    }
;

    /**
     * Holds the given model by reference until it is written.
     */
    public PushNotification$$Parcelable(PushNotification pushnotification)
    {
        pushNotification = pushnotification;
    }

    public PushNotification$$Parcelable(Parcel parcel)
    {
        pushNotification = new PushNotification();
        pushNotification.title = parcel.readString();
        pushNotification.message = parcel.readString();
        // Read with readInt to match the writeInt below; mixing the two calls would misread the
        // stream.
        pushNotification.notification_type = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(pushNotification.title);
        parcel.writeString(pushNotification.message);
        parcel.writeInt(pushNotification.notification_type);
    }

    public int describeContents()
    {
        return 0;
    }

    public PushNotification getParcel()
    {
        return pushNotification;
    }

}
