/*
 * Gives static read and write access to the five package-private fields of DynamicProfileModel,
 * one FG method to read and one FS method to write each field. DynamicProfileModel$$Parcelable
 * goes through these methods whenever it copies a model into or out of a Parcel, so a field added
 * to the model needs a pair here too before it can travel in a parcel.
 */
package com.solmetia.redquantairctc.DynamicProfile.Model;

import com.solmetia.redquantairctc.Profile.Model.ArrayObject;

public class DynamicProfileModel$$PackageHelper {
    /**
     * None of these methods checks target for null, so passing null throws a NullPointerException
     * on the field access.
     */
    public static int accessDynamicProfileModel$FG$section_id(DynamicProfileModel target) {
        return target.section_id;
    }
    public static int accessDynamicProfileModel$FG$field_type(DynamicProfileModel target) {
        return target.field_type;
    }
    public static String accessDynamicProfileModel$FG$field_header(DynamicProfileModel target) {
        return target.field_header;
    }
    public static String accessDynamicProfileModel$FG$field_name(DynamicProfileModel target) {
        return target.field_name;
    }
    public static ArrayObject[] accessDynamicProfileModel$FG$field_array(DynamicProfileModel target) {
        return target.field_array;
    }
    public static void accessDynamicProfileModel$FS$section_id(DynamicProfileModel target,int value) {
        target.section_id=value;
    }
    public static void accessDynamicProfileModel$FS$field_type(DynamicProfileModel target,int value) {
        target.field_type=value;
    }
    public static void accessDynamicProfileModel$FS$field_header(DynamicProfileModel target,String value) {
        target.field_header=value;
    }
    public static void accessDynamicProfileModel$FS$field_name(DynamicProfileModel target,String value) {
        target.field_name=value;
    }
    public static void accessDynamicProfileModel$FS$field_array(DynamicProfileModel target,ArrayObject[] value) {
        target.field_array=value;
    }
}
