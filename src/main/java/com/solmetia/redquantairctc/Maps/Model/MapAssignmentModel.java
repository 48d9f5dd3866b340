/*
 * Holds one assignment as Gson reads it: each field takes the JSON key named in its SerializedName
 * annotation. The Parcel annotation pairs the class with MapAssignmentModel$$Parcelable, which
 * reads and writes these fields directly. Values are kept as they arrive: dates, fee, amount,
 * reimbursement, location and coordinates stay strings, and only distance, self_assign and shop_id
 * are numbers or a boolean, so any parsing or formatting happens in the code that reads them.
 */
package com.solmetia.redquantairctc.Maps.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One assignment of the map response ("assignments" of allMapAssignments). Same keys as
 * Home.Model.ShopInfoModel, except that total_amount is a string here. latitude and longitude must
 * be numeric strings, because the map parses them with Double.parseDouble.
 */
@Parcel
public class MapAssignmentModel {

    @SerializedName("date_to_show")
    String date_to_show;

    /**
     * A float; if the key is absent from the JSON, it stays 0.
     */
    @SerializedName("distance")
    float distance;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("type")
    String type;

    /**
     * Kept as a string exactly as received; nothing here turns it into a number.
     */
    @SerializedName("shop_fee")
    String shop_fee;

    /**
     * Stays false if the key is absent; in a Parcel it travels as 1 or 0.
     */
    @SerializedName("self_assign")
    boolean self_assign;

    /**
     * An int that stays 0 if the key is absent from the JSON.
     */
    @SerializedName("shop_id")
    int shop_id;

    @SerializedName("shop_start_date")
    String shop_start_date;

    @SerializedName("shop_end_date")
    String shop_end_date;

    @SerializedName("total_amount")
    String total_amount;

    @SerializedName("location")
    String location;

    /**
     * Kept as a string, like shop_fee and total_amount.
     */
    @SerializedName("reimbursement")
    String reimbursement;

    @SerializedName("customer_name")
    String customer_name;

    @SerializedName("longitude")
    String longitude;

    /**
     * The accessors below only read or assign a field; none converts, checks or copies the value.
     */
    public String getDate_to_show() {
        return date_to_show;
    }

    public void setDate_to_show(String date_to_show) {
        this.date_to_show = date_to_show;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShop_fee() {
        return shop_fee;
    }

    public void setShop_fee(String shop_fee) {
        this.shop_fee = shop_fee;
    }

    public boolean isSelf_assign() {
        return self_assign;
    }

    public void setSelf_assign(boolean self_assign) {
        this.self_assign = self_assign;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_start_date() {
        return shop_start_date;
    }

    public void setShop_start_date(String shop_start_date) {
        this.shop_start_date = shop_start_date;
    }

    public String getShop_end_date() {
        return shop_end_date;
    }

    public void setShop_end_date(String shop_end_date) {
        this.shop_end_date = shop_end_date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(String reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
