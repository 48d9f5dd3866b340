package com.solmetia.redquantairctc.AssignmentDetail.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One block of "instructions_fields_array": a heading (key) and its points (value), each point an
 * HTML string. Fields are package-private because the wrappers in this package read and write
 * them directly.
 */
@Parcel
public class Shop_instruction_object {

    @SerializedName("key")
    String key;

    @SerializedName("value")
    String[] value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String[] getValue() {
        return value;
    }

    public void setValue(String[] value) {
        this.value = value;
    }
}
