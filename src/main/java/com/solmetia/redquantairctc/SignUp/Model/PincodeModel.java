package com.solmetia.redquantairctc.SignUp.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reply of the pincode lookup: status (0 = not found, with the reason in the message) and the
 * areas that carry the pincode.
 */
@Parcel
public class PincodeModel {

    public PincodeModel() {
    }

    @SerializedName("status")
    int status;

    /**
     * Filled from message; the field and getter keep the triple-s spelling the callers use.
     */
    @SerializedName("message")
    String messsage;

    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("locationDetails")
    AreaModel[] locationDetails;

    public int getStatus() {
        return status;
    }

    public String getMesssage() {
        return messsage;
    }

    public AreaModel[] getLocationDetails() {
        return locationDetails;
    }
}
