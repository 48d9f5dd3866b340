/*
 * Holds an activity-types response: an array of activity entries, a new-notification count, a
 * message and a status code. Gson fills the fields from the JSON keys named in @SerializedName.
 * Parceler's @Parcel pairs it with the generated wrapper, which reads and writes the
 * package-private fields directly.
 */
package com.solmetia.redquantairctc.History.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ActivityTypesModel {
    @SerializedName("activities")
    ActivitiesModel[] activities;
    @SerializedName("new_notification_count")
    int ntfn_count;
    @SerializedName("message")
    String message;
    @SerializedName("status")
    int status;

    public int getNtfn_count() {
        return ntfn_count;
    }

    public void setNtfn_count(int ntfn_count) {
        this.ntfn_count = ntfn_count;
    }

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

    /**
     * Returns the stored array itself, so changes made by the caller alter this model.
     */
    public ActivitiesModel[] getActivities() {
        return activities;
    }

    public void setActivities(ActivitiesModel[] activities) {
        this.activities = activities;
    }
}
