/*
 * Writes a ModelBank into an Android Parcel and rebuilds it from one. The scalar fields go first
 * in declaration order, then the banks_array options, each behind a presence marker, then
 * is_editable as an int. Options are written inline by readArrayObject and writeArrayObject, using
 * the same name-then-id order as ArrayObject$$Parcelable. Android calls CREATOR to build the
 * wrapper on the receiving side, and getParcel returns the rebuilt model.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a ModelBank travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ModelBank$$Parcelable implements Parcelable, ParcelWrapper<ModelBank> {

    private ModelBank modelBank;

    public ModelBank$$Parcelable(Parcel parcel) {
        modelBank = new ModelBank();
        modelBank.status = parcel.readInt();
        modelBank.message = parcel.readString();
        modelBank.account_holder = parcel.readString();
        modelBank.account_number = parcel.readString();
        modelBank.branch = parcel.readString();
        modelBank.address = parcel.readString();
        modelBank.neft_code = parcel.readString();
        modelBank.bank_id = parcel.readInt();
        // This length prefix is read after bank_id and before is_editable; moving any read breaks
        // every field after it. A -1 restores banks_array as null and 0 as an empty array.
        int size = parcel.readInt();
        ArrayObject[] array = null;
        if (size >= 0) {
            array = new ArrayObject[size];
            for (int i = 0; i < size; i++) {
                // Each option begins with a marker: -1 leaves a null slot, and any other value is
                // followed by the option's name and id. Three options written as 3, 1, ..., -1, 1,
                // ... come back with a null in the middle slot.
                array[i] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
        }
        modelBank.banks_array = array;
        // Read last because it is written last; any value other than 1 gives false, which makes
        // the bank screen read-only.
        modelBank.is_editable = parcel.readInt() == 1;
    }

    /**
     * Keeps the model by reference, so the write reflects its state when writeToParcel runs.
     */
    public ModelBank$$Parcelable(ModelBank modelBank) {
        this.modelBank = modelBank;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(modelBank.status);
        parcel.writeString(modelBank.message);
        parcel.writeString(modelBank.account_holder);
        parcel.writeString(modelBank.account_number);
        parcel.writeString(modelBank.branch);
        parcel.writeString(modelBank.address);
        parcel.writeString(modelBank.neft_code);
        parcel.writeInt(modelBank.bank_id);
        if (modelBank.banks_array == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modelBank.banks_array.length);
            for (ArrayObject arrayObject : modelBank.banks_array) {
                if (arrayObject == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArrayObject(arrayObject, parcel, flags);
                }
            }
        }
        // A boolean is stored as the int 1 or 0, matching the readInt check in the Parcel
        // constructor.
        parcel.writeInt(modelBank.is_editable ? 1 : 0);
    }

    /**
     * A fresh ArrayObject is built for each present slot, so restored options are never shared
     * with the sender's array.
     */
    private ArrayObject readArrayObject(Parcel parcel) {
        ArrayObject arrayObject = new ArrayObject();
        arrayObject.name = parcel.readString();
        arrayObject.id = parcel.readInt();
        return arrayObject;
    }

    private void writeArrayObject(ArrayObject arrayObject, Parcel parcel, int flags) {
        parcel.writeString(arrayObject.name);
        parcel.writeInt(arrayObject.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ModelBank getParcel() {
        return modelBank;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ModelBank$$Parcelable> {
        public ModelBank$$Parcelable createFromParcel(Parcel parcel) {
            return new ModelBank$$Parcelable(parcel);
        }

        public ModelBank$$Parcelable[] newArray(int size) {
            return new ModelBank$$Parcelable[size];
        }
    }
}
