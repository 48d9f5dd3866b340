/*
 * Writes a ModelContact into an Android Parcel and rebuilds it from one. The fields are written as
 * an int status followed by six Strings in declaration order, and the Parcel constructor reads
 * them back in that order. With no arrays or nested objects, no length prefix or presence marker
 * is needed; null Strings go through writeString and readString directly. Android uses CREATOR to
 * rebuild the wrapper, and getParcel hands back the model.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a ModelContact travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ModelContact$$Parcelable implements Parcelable, ParcelWrapper<ModelContact> {

    private ModelContact modelContact;

    /**
     * All six fields after status are Strings, so an order mix-up between them would not fail. It
     * would quietly swap values, for example city with area.
     */
    public ModelContact$$Parcelable(Parcel parcel) {
        modelContact = new ModelContact();
        modelContact.status = parcel.readInt();
        modelContact.message = parcel.readString();
        modelContact.email = parcel.readString();
        modelContact.mobile_number = parcel.readString();
        modelContact.city = parcel.readString();
        modelContact.area = parcel.readString();
        modelContact.pincode = parcel.readString();
    }

    /**
     * Keeps the model by reference; getParcel returns this same instance.
     */
    public ModelContact$$Parcelable(ModelContact modelContact) {
        this.modelContact = modelContact;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in the Parcel constructor field for field.
        parcel.writeInt(modelContact.status);
        parcel.writeString(modelContact.message);
        parcel.writeString(modelContact.email);
        parcel.writeString(modelContact.mobile_number);
        parcel.writeString(modelContact.city);
        parcel.writeString(modelContact.area);
        parcel.writeString(modelContact.pincode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ModelContact getParcel() {
        return modelContact;
    }

    /**
     * Android looks up this field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ModelContact$$Parcelable> {
        public ModelContact$$Parcelable createFromParcel(Parcel parcel) {
            return new ModelContact$$Parcelable(parcel);
        }

        public ModelContact$$Parcelable[] newArray(int size) {
            return new ModelContact$$Parcelable[size];
        }
    }
}
