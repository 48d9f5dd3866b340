package com.solmetia.redquantairctc.AssignmentDetail.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One row of "more", shown in the detail screen's view-more dialog as key and value.
 */
@Parcel
public class View_more_object {

    @SerializedName("key")
    String key;

    @SerializedName("value")
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
