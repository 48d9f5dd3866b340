/*
 * Moves a NearMeCityModel through an Android Parcel: status and message come first, then the
 * nearest_cities array, written inline as its length followed by a marker per element and the four
 * fields of each present element. The Parcel constructor reads this same layout back and uses
 * readNearmeCitiesObject for each present element; CREATOR calls that constructor when the
 * platform rebuilds the wrapper. The private read and write helpers keep the same field order as
 * NearmeCitiesObject$$Parcelable, so an element is laid out the same way in both.
 */
package com.solmetia.redquantairctc.LocationSelect.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for NearMeCityModel. The nearest cities are written inline, each behind a 1
 * (present) or -1 (null) marker.
 */
public class NearMeCityModel$$Parcelable implements Parcelable, ParcelWrapper<NearMeCityModel> {

    public static final Parcelable.Creator<NearMeCityModel$$Parcelable> CREATOR = new Parcelable.Creator<NearMeCityModel$$Parcelable>() {
        @Override
        public NearMeCityModel$$Parcelable createFromParcel(Parcel in) {
            return new NearMeCityModel$$Parcelable(in);
        }

        @Override
        public NearMeCityModel$$Parcelable[] newArray(int size) {
            return new NearMeCityModel$$Parcelable[size];
        }
    };

    /**
     * Holds the instance given by the first constructor, or a fresh one built by the Parcel
     * constructor.
     */
    private NearMeCityModel nearMeCityModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public NearMeCityModel$$Parcelable(NearMeCityModel nearMeCityModel) {
        this.nearMeCityModel = nearMeCityModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public NearMeCityModel$$Parcelable(Parcel in) {
        nearMeCityModel = new NearMeCityModel();
        nearMeCityModel.status = in.readInt();
        nearMeCityModel.message = in.readString();
        // A length of -1 restores a null array; each element then carries a 1 (present) or
        // -1 (null) marker.
        int nearest_citiesLength = in.readInt();
        // Any negative length, not only -1, is taken as a null array.
        if (nearest_citiesLength < 0) {
            nearMeCityModel.nearest_cities = null;
        } else {
            NearmeCitiesObject[] nearest_cities = new NearmeCitiesObject[nearest_citiesLength];
            for (int i = 0; i < nearest_citiesLength; i++) {
                // Only -1 means null; any other marker, 1 as written, is followed by an element's
                // fields. Example: an array [city, null] is written as 2, 1, id, name, latitude,
                // longitude, -1.
                if (in.readInt() == -1) {
                    nearest_cities[i] = null;
                } else {
                    nearest_cities[i] = readNearmeCitiesObject(in);
                }
            }
            nearMeCityModel.nearest_cities = nearest_cities;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nearMeCityModel.status);
        dest.writeString(nearMeCityModel.message);
        // A null array is a single -1 with nothing after it, while an empty array is written as 0,
        // so the two stay distinct when read back.
        if (nearMeCityModel.nearest_cities == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(nearMeCityModel.nearest_cities.length);
            for (NearmeCitiesObject elem : nearMeCityModel.nearest_cities) {
                if (elem == null) {
                    dest.writeInt(-1);
                } else {
                    // The 1 has to come before the fields so that the reader knows to call
                    // readNearmeCitiesObject for this slot.
                    dest.writeInt(1);
                    writeNearmeCitiesObject(elem, dest, flags);
                }
            }
        }
    }

    /**
     * Must mirror writeNearmeCitiesObject field for field, in the same order.
     */
    private NearmeCitiesObject readNearmeCitiesObject(Parcel in) {
        NearmeCitiesObject nearmeCitiesObject = new NearmeCitiesObject();
        nearmeCitiesObject.id = in.readInt();
        nearmeCitiesObject.name = in.readString();
        nearmeCitiesObject.latitude = in.readString();
        nearmeCitiesObject.longitude = in.readString();
        return nearmeCitiesObject;
    }

    /**
     * Writes the four fields in the order readNearmeCitiesObject reads them; changing one means
     * changing the other.
     */
    private void writeNearmeCitiesObject(NearmeCitiesObject nearmeCitiesObject, Parcel dest, int flags) {
        dest.writeInt(nearmeCitiesObject.id);
        dest.writeString(nearmeCitiesObject.name);
        dest.writeString(nearmeCitiesObject.latitude);
        dest.writeString(nearmeCitiesObject.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NearMeCityModel getParcel() {
        return nearMeCityModel;
    }
}
