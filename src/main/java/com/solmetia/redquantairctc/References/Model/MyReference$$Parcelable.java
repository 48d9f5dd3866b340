/*
 * Turns one MyReference into a flat Parcel record and back. writeToParcel emits the name, the
 * date, an optional fee and two status strings, and the Parcel constructor rebuilds a fresh
 * MyReference from them. Android reaches that constructor through CREATOR when unparceling.
 */
package com.solmetia.redquantairctc.References.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a MyReference travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class MyReference$$Parcelable implements Parcelable, ParcelWrapper<MyReference> {

    /**
     * The wrapping constructor stores the caller's own instance, so later edits to it show up in
     * what gets written.
     */
    private MyReference myReference;

    public MyReference$$Parcelable(Parcel parcel) {
        myReference = new MyReference();
        myReference.name = parcel.readString();
        myReference.dateofReference = parcel.readString();
        // A negative marker means the fee was null and no value follows. For example, -1 gives
        // null, while 1 is followed by the fee itself.
        int tmpReferralFees1 = parcel.readInt();
        myReference.referralFees1 = tmpReferralFees1 < 0 ? null : parcel.readInt();
        myReference.status = parcel.readString();
        myReference.statusDescription = parcel.readString();
    }

    public MyReference$$Parcelable(MyReference myReference) {
        this.myReference = myReference;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(myReference.name);
        parcel.writeString(myReference.dateofReference);
        if (myReference.referralFees1 == null) {
            parcel.writeInt(-1);
        } else {
            // Any non-negative marker works for the reader, since it only tests for a value below
            // zero.
            parcel.writeInt(1);
            parcel.writeInt(myReference.referralFees1);
        }
        parcel.writeString(myReference.status);
        parcel.writeString(myReference.statusDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MyReference getParcel() {
        return myReference;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<MyReference$$Parcelable> {
        public MyReference$$Parcelable createFromParcel(Parcel parcel) {
            return new MyReference$$Parcelable(parcel);
        }

        public MyReference$$Parcelable[] newArray(int size) {
            return new MyReference$$Parcelable[size];
        }
    }
}
