/*
 * Holds the home list response. Gson fills it from JSON keys named by @SerializedName, and
 * Parceler sends it between components through HomeListModel$$Parcelable, which reads and writes
 * the package-private fields directly.
 */
package com.solmetia.redquantairctc.Home.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeListModel {

    @SerializedName("prompt_to_rate")
    boolean prompt_to_rate;

    /**
     * Gson maps the JSON key new_notification_count to this field, so the field can be renamed but
     * the key string must stay as it is.
     */
    @SerializedName("new_notification_count")
    int notfn_count;

    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    /**
     * Stays null if the JSON has no customer_list key, and the parcel wrapper keeps that null as a
     * -1 count.
     */
    @SerializedName("customer_list")
    CustomerListModel[] customer_list;


    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    /**
     * Declared after its accessors, but Gson matches it by its key and the parcel wrapper by its
     * name, so position does not matter.
     */
    @SerializedName("version_code")
    int version_code;
    public boolean isPrompt_to_rate() {
        return prompt_to_rate;
    }

    public void setPrompt_to_rate(boolean prompt_to_rate) {
        this.prompt_to_rate = prompt_to_rate;
    }

    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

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

    public CustomerListModel[] getCustomer_list() {
        return customer_list;
    }

    public void setCustomer_list(CustomerListModel[] customer_list) {
        this.customer_list = customer_list;
    }
}
