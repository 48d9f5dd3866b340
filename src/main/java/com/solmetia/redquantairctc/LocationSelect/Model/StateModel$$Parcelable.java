package com.solmetia.redquantairctc.LocationSelect.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for StateModel. Cities are written inline (length, then a marker and the six
 * city fields per element), then name and id, as in LocationModel$$Parcelable.
 */
public class StateModel$$Parcelable implements Parcelable, ParcelWrapper<StateModel> {

    public static final Parcelable.Creator<StateModel$$Parcelable> CREATOR = new Parcelable.Creator<StateModel$$Parcelable>() {
        @Override
        public StateModel$$Parcelable createFromParcel(Parcel in) {
            return new StateModel$$Parcelable(in);
        }

        @Override
        public StateModel$$Parcelable[] newArray(int size) {
            return new StateModel$$Parcelable[size];
        }
    };

    private StateModel stateModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public StateModel$$Parcelable(StateModel stateModel) {
        this.stateModel = stateModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public StateModel$$Parcelable(Parcel in) {
        stateModel = new StateModel();
        // A length of -1 restores a null array; each element then carries a 1 (present) or
        // -1 (null) marker.
        int citiesLength = in.readInt();
        if (citiesLength < 0) {
            stateModel.cities = null;
        } else {
            CityModel[] cities = new CityModel[citiesLength];
            for (int i = 0; i < citiesLength; i++) {
                if (in.readInt() == -1) {
                    cities[i] = null;
                } else {
                    cities[i] = readCityModel(in);
                }
            }
            stateModel.cities = cities;
        }
        stateModel.name = in.readString();
        stateModel.id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (stateModel.cities == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(stateModel.cities.length);
            for (CityModel elem : stateModel.cities) {
                if (elem == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeCityModel(elem, dest, flags);
                }
            }
        }
        dest.writeString(stateModel.name);
        dest.writeInt(stateModel.id);
    }

    /**
     * Must mirror writeCityModel field for field, in the same order.
     */
    private CityModel readCityModel(Parcel in) {
        CityModel cityModel = new CityModel();
        cityModel.stateId = in.readInt();
        cityModel.latitude = in.readString();
        cityModel.name = in.readString();
        cityModel.count = in.readInt();
        cityModel.id = in.readInt();
        cityModel.longitude = in.readString();
        return cityModel;
    }

    private void writeCityModel(CityModel cityModel, Parcel dest, int flags) {
        dest.writeInt(cityModel.stateId);
        dest.writeString(cityModel.latitude);
        dest.writeString(cityModel.name);
        dest.writeInt(cityModel.count);
        dest.writeInt(cityModel.id);
        dest.writeString(cityModel.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StateModel getParcel() {
        return stateModel;
    }
}
