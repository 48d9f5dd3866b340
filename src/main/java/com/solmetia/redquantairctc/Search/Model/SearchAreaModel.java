package com.solmetia.redquantairctc.Search.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One area matched by getAllAreas. Search uses city_id, lat and lng of the picked area; the referral
 * form keeps area_id. area_name is what the lists show.
 */
@Parcel
public class SearchAreaModel {

    @SerializedName("area_id")
    int area_id;

    @SerializedName("area_name")
    String area_name;

    @SerializedName("city_id")
    int city_id;

    @SerializedName("lat")
    double lat;

    @SerializedName("lng")
    double lng;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
