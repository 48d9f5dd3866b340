/*
 * Holds one brand entry of a search response. Gson fills the package-private fields from the JSON
 * keys named in each SerializedName. The Parceler annotation pairs this class with a wrapper that
 * reads and writes those same fields directly, bypassing the getters and setters.
 */
package com.solmetia.redquantairctc.Search.Model;

import com.google.gson.annotations.SerializedName;

@org.parceler.Parcel
public class BrandObject {
    /**
     * The fields are package-private rather than private because the Parcel wrappers in this
     * package assign them directly.
     */
    @SerializedName("shop_id")
    int shop_id;
    @SerializedName("lat")
    double lat;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    @SerializedName("lng")

    double lng;
    @SerializedName("assignment_count")
    int assignment_count;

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

    public int getAssignment_count() {
        return assignment_count;
    }

    public void setAssignment_count(int assignment_count) {
        this.assignment_count = assignment_count;
    }

    @SerializedName("brand_name")
    String brand_name;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    @SerializedName("customer_id")
    int customer_id;

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

}
