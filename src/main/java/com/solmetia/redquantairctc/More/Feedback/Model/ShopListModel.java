package com.solmetia.redquantairctc.More.Feedback.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reply of ShopList. sendMail replies with the same shape, where only status and message are
 * filled.
 */
@Parcel
public class ShopListModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;
    @SerializedName("result")
    ShopObject[] result;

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

    public ShopObject[] getResult() {
        return result;
    }

    public void setResult(ShopObject[] result) {
        this.result = result;
    }
}
