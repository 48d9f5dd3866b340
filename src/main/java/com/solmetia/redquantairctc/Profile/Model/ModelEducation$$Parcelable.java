package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a ModelEducation travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ModelEducation$$Parcelable implements Parcelable, ParcelWrapper<ModelEducation> {

    private ModelEducation modelEducation;

    public ModelEducation$$Parcelable(Parcel parcel) {
        modelEducation = new ModelEducation();
        modelEducation.status = parcel.readInt();
        modelEducation.message = parcel.readString();
        modelEducation.college = parcel.readString();
        modelEducation.passing_year = parcel.readString();
        modelEducation.course = parcel.readString();
    }

    public ModelEducation$$Parcelable(ModelEducation modelEducation) {
        this.modelEducation = modelEducation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(modelEducation.status);
        parcel.writeString(modelEducation.message);
        parcel.writeString(modelEducation.college);
        parcel.writeString(modelEducation.passing_year);
        parcel.writeString(modelEducation.course);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ModelEducation getParcel() {
        return modelEducation;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ModelEducation$$Parcelable> {
        public ModelEducation$$Parcelable createFromParcel(Parcel parcel) {
            return new ModelEducation$$Parcelable(parcel);
        }

        public ModelEducation$$Parcelable[] newArray(int size) {
            return new ModelEducation$$Parcelable[size];
        }
    }
}
