package com.solmetia.redquantairctc.Gcm.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Payload of a push, carried as JSON text in the "message" extra. notification_type doubles as the
 * notification id, so a push replaces the shown one of the same type.
 */
@Parcel
public class PushNotification {

    public PushNotification() {
    }

    @SerializedName("title")
    String title;

    @SerializedName("message")
    String message;

    @SerializedName("notification_type")
    int notification_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(int notification_type) {
        this.notification_type = notification_type;
    }
}
