package com.solmetia.redquantairctc.SignUp.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One area of a pincode lookup: its name, its pincode (text, as typed into the pincode field) and
 * its city.
 */
@Parcel
public class AreaModel {

    public AreaModel() {
    }

    @SerializedName("areaName")
    String areaName;

    @SerializedName("areaPinCode")
    String areaPinCode;

    @SerializedName("cityName")
    String cityName;

    public String getAreaName() {
        return areaName;
    }

    public String getAreaPinCode() {
        return areaPinCode;
    }

    public String getCityName() {
        return cityName;
    }
}
