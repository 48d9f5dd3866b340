/*
 * Holds the status, message and income entries of a server reply. Gson maps these fields from the
 * JSON keys status, message and income_lists, and Parceler makes the class parcelable.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

/**
 * Reply of getIncomeList. submitReferralData replies with the same shape, where only status and
 * message are filled.
 */
@Parcel
public class IncomeModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;
    /**
     * This field stays null when the JSON reply has no income_lists key.
     */
    @SerializedName("income_lists")
    List<IncomeList> incomeLists;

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
     * Returns the stored list itself, so changes the caller makes to it change this model.
     */
    public List<IncomeList> getIncomeLists() {
        return incomeLists;
    }

    public void setIncomeLists(List<IncomeList> incomeLists) {
        this.incomeLists = incomeLists;
    }
}
