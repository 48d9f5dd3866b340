/*
 * Holds one reply that Gson decodes from the JSON keys status, message and shop, with a getter and
 * setter for each field. The @Parcel mark lets Parceler pass it between screens.
 */
package com.solmetia.redquantairctc.More.Notifications.Model;

import com.google.gson.annotations.SerializedName;
import com.solmetia.redquantairctc.History.Model.ShopModel;

import org.parceler.Parcel;

/**
 * Reply of getNotificationDetails: the assignment the notification is about.
 */
@Parcel
public class NotificationDetailModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;
    /**
     * Gson leaves this null when the reply has no shop key, so callers must check it before
     * reading the shop's fields.
     */
    @SerializedName("shop")
    ShopModel shop;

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

    public ShopModel getShop() {
        return shop;
    }

    public void setShop(ShopModel shop) {
        this.shop = shop;
    }
}
