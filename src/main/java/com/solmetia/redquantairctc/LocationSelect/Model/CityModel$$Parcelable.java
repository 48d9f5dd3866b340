/*
 * Moves a CityModel through an Android Parcel. writeToParcel writes its six fields as ints and
 * strings, and the Parcel constructor reads them back in the same order into a new CityModel.
 * CREATOR is what the platform calls to rebuild the wrapper from a Parcel, and getParcel then
 * hands back the wrapped or rebuilt model.
 */
package com.solmetia.redquantairctc.LocationSelect.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for CityModel, in the field order LocationModel$$Parcelable uses.
 */
public class CityModel$$Parcelable implements Parcelable, ParcelWrapper<CityModel> {

    public static final Parcelable.Creator<CityModel$$Parcelable> CREATOR = new Parcelable.Creator<CityModel$$Parcelable>() {
        @Override
        public CityModel$$Parcelable createFromParcel(Parcel in) {
            return new CityModel$$Parcelable(in);
        }

        @Override
        public CityModel$$Parcelable[] newArray(int size) {
            return new CityModel$$Parcelable[size];
        }
    };

    /**
     * The model being carried; writeToParcel reads its fields directly, so it has to be set before
     * the wrapper is written.
     */
    private CityModel cityModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public CityModel$$Parcelable(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public CityModel$$Parcelable(Parcel in) {
        // Assigns the package-private fields directly, which works because this class is in
        // CityModel's package.
        cityModel = new CityModel();
        cityModel.stateId = in.readInt();
        cityModel.latitude = in.readString();
        cityModel.name = in.readString();
        cityModel.count = in.readInt();
        cityModel.id = in.readInt();
        cityModel.longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay the same as in the constructor, and as in the inline city writer in
        // StateModel$$Parcelable, or every later value is read into the wrong field.
        dest.writeInt(cityModel.stateId);
        dest.writeString(cityModel.latitude);
        dest.writeString(cityModel.name);
        dest.writeInt(cityModel.count);
        dest.writeInt(cityModel.id);
        dest.writeString(cityModel.longitude);
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public CityModel getParcel() {
        return cityModel;
    }
}
