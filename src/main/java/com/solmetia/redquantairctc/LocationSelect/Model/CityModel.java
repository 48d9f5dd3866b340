package com.solmetia.redquantairctc.LocationSelect.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A city of the AllCities response, in "top_cities" and in each state's "cities". latitude and
 * longitude are strings, stored as they are in the preferences when the city is picked.
 */
@Parcel
public class CityModel {

    @SerializedName("stateId")
    int stateId;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("name")
    String name;

    @SerializedName("count")
    int count;

    @SerializedName("id")
    int id;

    @SerializedName("longitude")
    String longitude;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
