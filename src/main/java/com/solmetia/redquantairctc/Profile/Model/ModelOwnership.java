package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ModelOwnership {
    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    @SerializedName("carRcUrl")
    String car_rc_url;

    /**
     * The JSON key carModel_lists fills the field named income_array.
     */
    @SerializedName("carModel_lists")
    ArrayObject[] income_array;

    public String getCar_rc_url() {
        return car_rc_url;
    }

    public void setCar_rc_url(String car_rc_url) {
        this.car_rc_url = car_rc_url;
    }

    public ArrayObject[] getIncome_array() {
        return income_array;
    }

    public void setIncome_array(ArrayObject[] income_array) {
        this.income_array = income_array;
    }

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

    /**
     * The carName key fills car_model. It is declared below the accessors but is still parcelled
     * like the other fields.
     */
    @SerializedName("carName")
    String car_model;


    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }
}
