/*
 * Parcels a whole myReferences reply: first status and message, then the reference list. Each
 * MyReference is written inline by writeMyReference and rebuilt by readMyReference, not through
 * MyReference$$Parcelable. These two private helpers must keep the same field order as each other.
 */
package com.solmetia.redquantairctc.References.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Lets a MyReferencesModel travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class MyReferencesModel$$Parcelable implements Parcelable, ParcelWrapper<MyReferencesModel> {

    private MyReferencesModel myReferencesModel;

    public MyReferencesModel$$Parcelable(Parcel parcel) {
        myReferencesModel = new MyReferencesModel();
        myReferencesModel.status = parcel.readInt();
        myReferencesModel.message = parcel.readString();
        // The list header decides what follows. A value of -1 restores a null list and 0 an empty
        // one. For a size of 2, the loop reads two markers, each followed by a record only when
        // the marker is not -1.
        int size = parcel.readInt();
        ArrayList<MyReference> list = null;
        if (size >= 0) {
            list = new ArrayList<MyReference>();
            for (int i = 0; i < size; i++) {
                // An element marker of -1 yields a null entry, so the list keeps the same size and
                // positions it had when written.
                list.add((parcel.readInt() == -1) ? null : readMyReference(parcel));
            }
        }
        // The rebuilt list is always an ArrayList, whatever List type was written.
        myReferencesModel.myReferences = list;
    }

    public MyReferencesModel$$Parcelable(MyReferencesModel myReferencesModel) {
        this.myReferencesModel = myReferencesModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(myReferencesModel.status);
        parcel.writeString(myReferencesModel.message);
        if (myReferencesModel.myReferences == null) {
            parcel.writeInt(-1);
        } else {
            // The size comes before the elements so the reader knows how many marker-and-record
            // pairs to consume.
            parcel.writeInt(myReferencesModel.myReferences.size());
            for (MyReference myReference : myReferencesModel.myReferences) {
                if (myReference == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeMyReference(myReference, parcel, flags);
                }
            }
        }
    }

    private MyReference readMyReference(Parcel parcel) {
        MyReference myReference = new MyReference();
        myReference.name = parcel.readString();
        myReference.dateofReference = parcel.readString();
        int tmpReferralFees1 = parcel.readInt();
        // Uses the same null scheme as the list elements: a negative marker means no fee int
        // follows.
        myReference.referralFees1 = tmpReferralFees1 < 0 ? null : parcel.readInt();
        myReference.status = parcel.readString();
        myReference.statusDescription = parcel.readString();
        return myReference;
    }

    /**
     * Writes the five values in the order readMyReference reads them. An extra or reordered write
     * would shift every later read in the parcel.
     */
    private void writeMyReference(MyReference myReference, Parcel parcel, int flags) {
        parcel.writeString(myReference.name);
        parcel.writeString(myReference.dateofReference);
        if (myReference.referralFees1 == null) {
            parcel.writeInt(-1);
        } else {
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
    public MyReferencesModel getParcel() {
        return myReferencesModel;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<MyReferencesModel$$Parcelable> {
        public MyReferencesModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MyReferencesModel$$Parcelable(parcel);
        }

        public MyReferencesModel$$Parcelable[] newArray(int size) {
            return new MyReferencesModel$$Parcelable[size];
        }
    }
}
