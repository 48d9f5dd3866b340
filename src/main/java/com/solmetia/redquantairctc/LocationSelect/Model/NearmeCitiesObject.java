package com.solmetia.redquantairctc.LocationSelect.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One entry of "nearest_cities" in the nearByCity response. The first entry is taken as the user's
 * city; an id of 0 means none was found.
 */
@Parcel
public class NearmeCitiesObject {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
