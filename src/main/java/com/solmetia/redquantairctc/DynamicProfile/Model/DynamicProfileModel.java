/*
 * Holds one field of a dynamic profile form as Gson fills it from the keys given in
 * SerializedName: a section id, an int field_type, a header, a name and an array of ArrayObject
 * entries. The fields are package-private so that DynamicProfileModel$$PackageHelper can reach
 * them when DynamicProfileModel$$Parcelable copies the model into and out of a Parcel.
 */
package com.solmetia.redquantairctc.DynamicProfile.Model;

import com.google.gson.annotations.SerializedName;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;

import org.parceler.Parcel;

/**
 * Dynamic profile model
 * </br>
 * contains structure of dynamic profile
 */
@Parcel
public class DynamicProfileModel {
    @SerializedName("field_type")
    int field_type;
    public int getField_type() {
        return field_type;
    }

    public void setField_type(int field_type) {
        this.field_type = field_type;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_header() {
        return field_header;
    }

    public void setField_header(String field_header) {
        this.field_header = field_header;
    }



    @SerializedName("section_id")
    int section_id;

    @SerializedName("field_name")
    String field_name;

    @SerializedName("field_header")
    String field_header;

    /**
     * May be null; the parcel wrapper writes -1 for a null array and reads it back as null rather
     * than as an empty array.
     */
    @SerializedName("field_array")
    ArrayObject[] field_array;

    public ArrayObject[] getField_array() {
        return field_array;
    }

    public void setField_array(ArrayObject[] field_array) {
        this.field_array = field_array;
    }
}
