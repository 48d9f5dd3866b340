/*
 * Holds a map response decoded from JSON: Gson fills each field from the key named in its
 * SerializedName. The Parceler @Parcel annotation pairs the class with
 * MapResponseModel$$Parcelable, which reads and writes these package-private fields directly.
 */
package com.solmetia.redquantairctc.Maps.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MapResponseModel {

    @SerializedName("new_notification_count")
    int notfn_count;

    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    /**
     * assignments stays null when the JSON has no such key, and the parcel wrapper keeps that null
     * distinct from an empty array.
     */
    @SerializedName("assignments")
    MapAssignmentModel [] assignments;

    @SerializedName("message")
    String message;

    @SerializedName("status")
    int status;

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

    public MapAssignmentModel[] getAssignments() {
        return assignments;
    }

    public void setAssignments(MapAssignmentModel[] assignments) {
        this.assignments = assignments;
    }
}
