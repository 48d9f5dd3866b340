/*
 * Gives code outside this package a static getter and setter for each field of GetLatLongAddress,
 * without those fields being public. Each method is a single field read or assignment on the given
 * target with no checks, so a null target throws NullPointerException. The parameter and return
 * types match the field types one for one: eleven int fields and three String fields.
 */
package com.solmetia.redquantairctc.SignIn.Model;

/**
 * The $FG$ methods read and the $FS$ methods set each package-private field of GetLatLongAddress
 * for Parcelable wrappers in other packages.
 */
public class GetLatLongAddress$$PackageHelper {
    /**
     * The getters follow the same field order that GetLatLongAddress$$Parcelable writes, from
     * area_name through city_id.
     */
    public static int accessGetLatLongAddress$FG$area_name(GetLatLongAddress target) {
        return target.area_name;
    }
    public static int accessGetLatLongAddress$FG$formatted_address(GetLatLongAddress target) {
        return target.formatted_address;
    }
    public static int accessGetLatLongAddress$FG$distance(GetLatLongAddress target) {
        return target.distance;
    }
    public static int accessGetLatLongAddress$FG$lng(GetLatLongAddress target) {
        return target.lng;
    }
    public static int accessGetLatLongAddress$FG$accuracy(GetLatLongAddress target) {
        return target.accuracy;
    }
    public static int accessGetLatLongAddress$FG$area_pin_code(GetLatLongAddress target) {
        return target.area_pin_code;
    }
    public static int accessGetLatLongAddress$FG$countryId(GetLatLongAddress target) {
        return target.countryId;
    }
    public static String accessGetLatLongAddress$FG$city_name(GetLatLongAddress target) {
        return target.city_name;
    }
    public static String accessGetLatLongAddress$FG$state_name(GetLatLongAddress target) {
        return target.state_name;
    }
    public static String accessGetLatLongAddress$FG$countryName(GetLatLongAddress target) {
        return target.countryName;
    }
    public static int accessGetLatLongAddress$FG$state_id(GetLatLongAddress target) {
        return target.state_id;
    }
    public static int accessGetLatLongAddress$FG$id(GetLatLongAddress target) {
        return target.id;
    }
    /**
     * lat and lng are int fields here, so they carry whole numbers only. Changing a field's type
     * means changing these signatures as well.
     */
    public static int accessGetLatLongAddress$FG$lat(GetLatLongAddress target) {
        return target.lat;
    }
    public static int accessGetLatLongAddress$FG$city_id(GetLatLongAddress target) {
        return target.city_id;
    }
    /**
     * The setters follow the same order. Each one overwrites the field with no validation, so any
     * int, including a negative one, is stored as given.
     */
    public static void accessGetLatLongAddress$FS$area_name(GetLatLongAddress target,int value) {
        target.area_name=value;
    }
    public static void accessGetLatLongAddress$FS$formatted_address(GetLatLongAddress target,int value) {
        target.formatted_address=value;
    }
    public static void accessGetLatLongAddress$FS$distance(GetLatLongAddress target,int value) {
        target.distance=value;
    }
    public static void accessGetLatLongAddress$FS$lng(GetLatLongAddress target,int value) {
        target.lng=value;
    }
    public static void accessGetLatLongAddress$FS$accuracy(GetLatLongAddress target,int value) {
        target.accuracy=value;
    }
    public static void accessGetLatLongAddress$FS$area_pin_code(GetLatLongAddress target,int value) {
        target.area_pin_code=value;
    }
    public static void accessGetLatLongAddress$FS$countryId(GetLatLongAddress target,int value) {
        target.countryId=value;
    }
    /**
     * The String setters accept null and store it as is.
     */
    public static void accessGetLatLongAddress$FS$city_name(GetLatLongAddress target,String value) {
        target.city_name=value;
    }
    public static void accessGetLatLongAddress$FS$state_name(GetLatLongAddress target,String value) {
        target.state_name=value;
    }
    public static void accessGetLatLongAddress$FS$countryName(GetLatLongAddress target,String value) {
        target.countryName=value;
    }
    public static void accessGetLatLongAddress$FS$state_id(GetLatLongAddress target,int value) {
        target.state_id=value;
    }
    public static void accessGetLatLongAddress$FS$id(GetLatLongAddress target,int value) {
        target.id=value;
    }
    public static void accessGetLatLongAddress$FS$lat(GetLatLongAddress target,int value) {
        target.lat=value;
    }
    public static void accessGetLatLongAddress$FS$city_id(GetLatLongAddress target,int value) {
        target.city_id=value;
    }
}
