/*
 * Gson fills the three fields from the JSON keys named in their SerializedName annotations. The
 * Parcel annotation pairs the class with NearMeCityModel$$Parcelable, which reads and writes these
 * fields directly.
 */
package com.solmetia.redquantairctc.LocationSelect.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * nearByCity response. Status 0 means no city near the fix, and message says why.
 */
@Parcel
public class NearMeCityModel {

    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    /**
     * Stays null if the key is absent from the JSON; the Parcel wrapper keeps that null by writing
     * a -1 length.
     */
    @SerializedName("nearest_cities")
    NearmeCitiesObject[] nearest_cities;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NearmeCitiesObject[] getNearest_cities() {
        return nearest_cities;
    }

    public void setNearest_cities(NearmeCitiesObject[] nearest_cities) {
        this.nearest_cities = nearest_cities;
    }
}
