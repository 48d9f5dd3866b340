package com.solmetia.redquantairctc.SignIn.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One city entry of a "cities" list. Gson fills the fields by their keys (the field names). The
 * Parcelable wrappers of other packages reach the package-private fields through
 * GetLatLongAddress$$PackageHelper, so a new field needs a pair there too.
 */
@Parcel
public class GetLatLongAddress {

    public GetLatLongAddress() {
    }

    @SerializedName("area_name")
    int area_name;

    @SerializedName("formatted_address")
    int formatted_address;

    @SerializedName("distance")
    int distance;

    @SerializedName("lng")
    int lng;

    @SerializedName("accuracy")
    int accuracy;

    @SerializedName("area_pin_code")
    int area_pin_code;

    @SerializedName("countryId")
    int countryId;

    @SerializedName("city_name")
    String city_name;

    @SerializedName("state_name")
    String state_name;

    @SerializedName("countryName")
    String countryName;

    @SerializedName("state_id")
    int state_id;

    @SerializedName("id")
    int id;

    @SerializedName("lat")
    int lat;

    @SerializedName("city_id")
    int city_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
