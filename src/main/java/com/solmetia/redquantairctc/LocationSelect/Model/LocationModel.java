/*
 * Holds the location lookup response: the top cities, the states with their cities, a
 * new-notification count and a status code. Gson fills the fields from the JSON keys named in
 * @SerializedName, and @Parcel lets Parceler pass the model between components. The fields are
 * package-visible, so the Parcelable wrapper in this package reads and writes them directly rather
 * than through the accessors.
 */
package com.solmetia.redquantairctc.LocationSelect.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LocationModel {
    @SerializedName("top_cities")
    CityModel[] topcities;
    @SerializedName("new_notification_count")
    int notfn_count;
    @SerializedName("status")
    int status;

    @SerializedName("states")
    StateModel[] states;

    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CityModel[] getTopcities() {
        return topcities;
    }

    public void setTopcities(CityModel[] topcities) {
        this.topcities = topcities;
    }

    public StateModel[] getStates() {
        return states;
    }

    public void setStates(StateModel[] states) {
        this.states = states;
    }
}
