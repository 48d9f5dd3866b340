/*
 * Converts a LocationModel to and from an Android Parcel so it can travel in a Bundle or Intent,
 * and hands the rebuilt model back through getParcel for Parcels.unwrap. writeToParcel and the
 * Parcel constructor walk the same fields in the same order: the top cities array, the
 * notification count, the status, then the states array, with each state carrying its own cities
 * array. Arrays are written as a length, or -1 for null, followed by one flag per element: 1
 * before an element's fields, or -1 for a null slot. Any change to the write order must be
 * mirrored in the read order, or every later field is read from the wrong place.
 */
package com.solmetia.redquantairctc.LocationSelect.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LocationModel$$Parcelable implements Parcelable, ParcelWrapper<LocationModel> {
    private LocationModel locationModel;

    public LocationModel$$Parcelable(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    /**
     * Rebuilds a fresh model by reading back exactly what writeToParcel wrote; for example,
     * topcities holding two entries with the second null arrives as 2, then 1 and six city fields,
     * then -1, giving an array whose second slot is null.
     */
    public LocationModel$$Parcelable(Parcel in) { locationModel = new LocationModel();
        int locationModelTopcitiesLength = in.readInt();
        CityModel[] locationModelTopcities;
        // Any negative length, including the -1 written for a null array, restores null rather
        // than an empty array, so null and empty stay distinct.
        if(locationModelTopcitiesLength < 0){
            locationModelTopcities = null;
        } else {
            locationModelTopcities = new CityModel[locationModelTopcitiesLength];

            for (int i = 0; i < locationModelTopcitiesLength; i++) {
                int locationModelTopcitiesIsNull = in.readInt();
                CityModel locationModelTopcitiesElem;
                // Only -1 marks a null slot; the writer's 1, or any other value, is taken as a
                // city whose fields follow.
                if(locationModelTopcitiesIsNull == -1){
                    locationModelTopcitiesElem = null;
                } else {

                    locationModelTopcitiesElem = readCityModel(in);
                }

                locationModelTopcities[i] = locationModelTopcitiesElem;
            }
        }
        locationModel.topcities = locationModelTopcities;
        int locationModelNotfnCount = in.readInt();
        locationModel.notfn_count = locationModelNotfnCount;
        int locationModelStatus = in.readInt();
        locationModel.status = locationModelStatus;
        int locationModelStatesLength = in.readInt();
        StateModel[] locationModelStates;
        if(locationModelStatesLength < 0){
            locationModelStates = null;
        } else {
            locationModelStates = new StateModel[locationModelStatesLength];

            for (int i = 0; i < locationModelStatesLength; i++) {
                int locationModelStatesIsNull = in.readInt();
                StateModel locationModelStatesElem;
                if(locationModelStatesIsNull == -1){
                    locationModelStatesElem = null;
                } else {

                    locationModelStatesElem = readStateModel(in);
                }

                locationModelStates[i] = locationModelStatesElem;
            }
        }
        locationModel.states = locationModelStates;
    }

    public void writeToParcel(Parcel dest, int flags) { if(locationModel.topcities == null){
            dest.writeInt(-1);
        } else {
            dest.writeInt(locationModel.topcities.length);
            for(CityModel elem : locationModel.topcities){
                if(elem != null){ dest.writeInt(1); writeCityModel(elem, dest, flags); } else { dest.writeInt(-1); }
            }
        }
        dest.writeInt(locationModel.notfn_count);
        dest.writeInt(locationModel.status);
        if(locationModel.states == null){
            dest.writeInt(-1);
        } else {
            dest.writeInt(locationModel.states.length);
            for(StateModel elem : locationModel.states){
                if(elem != null){ dest.writeInt(1); writeStateModel(elem, dest, flags); } else { dest.writeInt(-1); }
            }
        }
    }

    /**
     * Reads the six city fields in the order writeCityModel writes them: stateId, latitude, name,
     * count, id, longitude.
     */
    private CityModel readCityModel(Parcel in) { CityModel locationModelTopcitiesElem = new CityModel();
        locationModelTopcitiesElem.stateId = in.readInt();
        locationModelTopcitiesElem.latitude = in.readString();
        locationModelTopcitiesElem.name = in.readString();
        locationModelTopcitiesElem.count = in.readInt();
        locationModelTopcitiesElem.id = in.readInt();
        locationModelTopcitiesElem.longitude = in.readString();
        return locationModelTopcitiesElem;
    }

    /**
     * A state's cities array comes first, using the same length-and-flag scheme as the top-level
     * arrays, followed by its name and id.
     */
    private StateModel readStateModel(Parcel in) { StateModel locationModelStatesElem = new StateModel();
        int locationModelStatesElemCitiesLength = in.readInt();
        CityModel[] locationModelStatesElemCities;
        if(locationModelStatesElemCitiesLength < 0){
            locationModelStatesElemCities = null;
        } else {
            locationModelStatesElemCities = new CityModel[locationModelStatesElemCitiesLength];

            for (int i = 0; i < locationModelStatesElemCitiesLength; i++) {
                int locationModelStatesElemCitiesIsNull = in.readInt();
                CityModel locationModelStatesElemCitiesElem;
                if(locationModelStatesElemCitiesIsNull == -1){
                    locationModelStatesElemCitiesElem = null;
                } else {

                    locationModelStatesElemCitiesElem = readCityModel(in);
                }

                locationModelStatesElemCities[i] = locationModelStatesElemCitiesElem;
            }
        }
        locationModelStatesElem.cities = locationModelStatesElemCities;
        locationModelStatesElem.name = in.readString();
        locationModelStatesElem.id = in.readInt();
        return locationModelStatesElem;
    }

    private void writeCityModel(CityModel cityModel, Parcel dest, int flags) { dest.writeInt(cityModel.stateId);
        dest.writeString(cityModel.latitude);
        dest.writeString(cityModel.name);
        dest.writeInt(cityModel.count);
        dest.writeInt(cityModel.id);
        dest.writeString(cityModel.longitude);
    }

    /**
     * Must stay in step with readStateModel: cities array, then name, then id.
     */
    private void writeStateModel(StateModel stateModel, Parcel dest, int flags) { if(stateModel.cities == null){
            dest.writeInt(-1);
        } else {
            dest.writeInt(stateModel.cities.length);
            for(CityModel elem : stateModel.cities){
                if(elem != null){ dest.writeInt(1); writeCityModel(elem, dest, flags); } else { dest.writeInt(-1); }
            }
        }
        dest.writeString(stateModel.name);
        dest.writeInt(stateModel.id);
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    private static final class ParcelCreator implements Parcelable.Creator<LocationModel$$Parcelable> { public LocationModel$$Parcelable createFromParcel(Parcel in) {
        return new LocationModel$$Parcelable(in);
    }

        public LocationModel$$Parcelable[] newArray(int size) {
            return new LocationModel$$Parcelable[size];
        }

    }

    /**
     * Android looks up this static field by name to recreate the wrapper from a Parcel, and it
     * calls the reading constructor.
     */
    public static final Parcelable.Creator<LocationModel$$Parcelable> CREATOR = new ParcelCreator();

    @Override
    public LocationModel getParcel() {
        return locationModel;
    }


}
