/*
 * Holds one notification row as Gson decodes it from the JSON keys id, type, title, desc and
 * is_read, with a getter and setter for each field. NotificationModel$$Parcelable writes these
 * fields in the order id, type, title, desc, is_read when a page of rows crosses between screens.
 */
package com.solmetia.redquantairctc.More.Notifications.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One row of the notification list. type is 1 profile, 2 promote, 3 new assignment,
 * 4 rejected, 5 payment.
 */
@Parcel
public class NotificationObject {

    @SerializedName("id")
    int id;
    @SerializedName("type")
    int type;
    @SerializedName("title")
    String title;
    @SerializedName("desc")
    String desc;
    /**
     * Gson leaves this false when the key is absent, so such a row counts as unread.
     */
    @SerializedName("is_read")
    boolean is_read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
