package com.solmetia.redquantairctc.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an HTTP 400 reply, read by Errorhandler; only the message is shown.
 */
public class ErrorModel {

    @SerializedName("message")
    String message;

    public ErrorModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
