/*
 * Holds the response to an assignments request: a new-notification count, a status, a message and
 * an array of ShopInfoModel. Gson maps the JSON keys through @SerializedName. Because the fields
 * are package-private, the Parcelable wrapper in this package reads and writes them directly.
 */
package com.solmetia.redquantairctc.MoreAssignments.Model;

import com.google.gson.annotations.SerializedName;
import com.solmetia.redquantairctc.Home.Model.ShopInfoModel;

import org.parceler.Parcel;

@Parcel
public class MoreAssgnModel {
    /**
     * The no-argument constructor is what the wrapper's Parcel constructor calls before filling
     * the fields.
     */
    public MoreAssgnModel(){

    }
    @SerializedName("new_notification_count")
    int notfn_count;
    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    @SerializedName("assignments")
    ShopInfoModel[] assignments;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ShopInfoModel[] getAssignments() {
        return assignments;
    }

    public void setAssignments(ShopInfoModel[] assignments) {
        this.assignments = assignments;
    }
}
