package com.solmetia.redquantairctc.More.Notifications.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One page of getAllNotifications. Status 0 means there are no (more) notifications.
 */
@Parcel
public class NotificationModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;
    /**
     * Count of unread notifications, as in the other replies that carry it.
     */
    @SerializedName("new_notification_count")
    int notfn_count;
    @SerializedName("results")
    NotificationObject[] results;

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

    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    public NotificationObject[] getResults() {
        return results;
    }

    public void setResults(NotificationObject[] results) {
        this.results = results;
    }
}
