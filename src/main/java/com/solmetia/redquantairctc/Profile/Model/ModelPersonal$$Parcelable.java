/*
 * Converts a ModelPersonal to and from a Parcel. The sending side wraps a model through the model
 * constructor and calls writeToParcel. The receiving side gets a wrapper from CREATOR, whose
 * Parcel constructor builds a new ModelPersonal, and reads it back with getParcel. The id proof
 * entries are ArrayObject values written inline by writeArrayObject and read by readArrayObject,
 * and both must keep the same order: name, then id.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a ModelPersonal travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ModelPersonal$$Parcelable implements Parcelable, ParcelWrapper<ModelPersonal> {

    /**
     * The model being carried. The wrapping constructor keeps the caller's own instance, so any
     * changes made to it before writeToParcel are what get written.
     */
    private ModelPersonal modelPersonal;

    public ModelPersonal$$Parcelable(Parcel parcel) {
        modelPersonal = new ModelPersonal();
        modelPersonal.status = parcel.readInt();
        modelPersonal.message = parcel.readString();
        modelPersonal.name = parcel.readString();
        modelPersonal.email = parcel.readString();
        modelPersonal.pic_url = parcel.readString();
        modelPersonal.gender = parcel.readInt();
        // This is the array length as written, with -1 for a null array. Any negative value leaves
        // the array null, and 0 gives an empty one. Example: 2, then 1 with a name and an id, then
        // -1 yields a two-slot array whose second slot is null.
        int size = parcel.readInt();
        ArrayObject[] array = null;
        if (size >= 0) {
            array = new ArrayObject[size];
            for (int i = 0; i < size; i++) {
                array[i] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
        }
        modelPersonal.id_proof_array = array;
        // Read right after the array. If the array's markers or entries were miscounted, this
        // value and the two strings after it would come from the wrong positions.
        modelPersonal.idProofType = parcel.readInt();
        modelPersonal.idProofUrl = parcel.readString();
        modelPersonal.dob = parcel.readString();
    }

    public ModelPersonal$$Parcelable(ModelPersonal modelPersonal) {
        this.modelPersonal = modelPersonal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(modelPersonal.status);
        parcel.writeString(modelPersonal.message);
        parcel.writeString(modelPersonal.name);
        parcel.writeString(modelPersonal.email);
        parcel.writeString(modelPersonal.pic_url);
        parcel.writeInt(modelPersonal.gender);
        if (modelPersonal.id_proof_array == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modelPersonal.id_proof_array.length);
            for (ArrayObject arrayObject : modelPersonal.id_proof_array) {
                // A per-slot marker keeps null entries in place, so the reader rebuilds an array
                // of the same length.
                if (arrayObject == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArrayObject(arrayObject, parcel, flags);
                }
            }
        }
        parcel.writeInt(modelPersonal.idProofType);
        parcel.writeString(modelPersonal.idProofUrl);
        parcel.writeString(modelPersonal.dob);
    }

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
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public ModelPersonal getParcel() {
        return modelPersonal;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ModelPersonal$$Parcelable> {
        public ModelPersonal$$Parcelable createFromParcel(Parcel parcel) {
            return new ModelPersonal$$Parcelable(parcel);
        }

        public ModelPersonal$$Parcelable[] newArray(int size) {
            return new ModelPersonal$$Parcelable[size];
        }
    }
}
