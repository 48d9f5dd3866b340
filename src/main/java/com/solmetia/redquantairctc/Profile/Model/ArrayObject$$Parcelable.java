/*
 * Carries one ArrayObject through an Android Parcel, so a single choice option can be passed
 * between screens on its own. Larger wrappers such as ModelBank$$Parcelable write the same two
 * fields inline with their own helpers instead of using this class, so a change to the field order
 * has to be made in each place.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets an ArrayObject travel in a Bundle or Intent. Name is written first, then id; the Parcel
 * constructor reads them in the same order.
 */
public class ArrayObject$$Parcelable implements Parcelable, ParcelWrapper<ArrayObject> {

    private ArrayObject arrayObject;

    /**
     * The reads must follow the write order; reading id first would take the string's bytes as the
     * int and misread name.
     */
    public ArrayObject$$Parcelable(Parcel parcel) {
        arrayObject = new ArrayObject();
        arrayObject.name = parcel.readString();
        arrayObject.id = parcel.readInt();
    }

    /**
     * Keeps the option by reference for writing, and getParcel returns this same instance.
     */
    public ArrayObject$$Parcelable(ArrayObject arrayObject) {
        this.arrayObject = arrayObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(arrayObject.name);
        parcel.writeInt(arrayObject.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ArrayObject getParcel() {
        return arrayObject;
    }

    /**
     * Android looks up this field by name when it rebuilds the wrapper on the receiving side.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ArrayObject$$Parcelable> {
        public ArrayObject$$Parcelable createFromParcel(Parcel parcel) {
            return new ArrayObject$$Parcelable(parcel);
        }

        public ArrayObject$$Parcelable[] newArray(int size) {
            return new ArrayObject$$Parcelable[size];
        }
    }
}
