/*
 * Exposes each package-private field of ShopInfoModel through a pair of public static methods. The
 * getter takes the instance and returns the field, and the setter takes the instance and the new
 * value. Each method touches only its own field, with no checks or conversion, so a null target
 * throws NullPointerException. A wrapper outside the package reads a model field by field through
 * the getters and rebuilds one through the setters. A field added to ShopInfoModel needs a new
 * pair here before such a wrapper can carry it.
 */
package com.solmetia.redquantairctc.Home.Model;

/**
 * Static accessors for the package-private fields of ShopInfoModel, for Parcelable wrappers in other
 * packages (MoreAssgnModel$$Parcelable). $FG$ reads a field, $FS$ sets it.
 */
public class ShopInfoModel$$PackageHelper {
    /**
     * The getters follow the same field order as ShopInfoModel$$Parcelable's writeToParcel, so a
     * writer can call them from top to bottom.
     */
    public static String accessShopInfoModel$FG$date_to_show(ShopInfoModel target) {
        return target.date_to_show;
    }

    /**
     * Returns the stored float unchanged, in the model's units (miles).
     */
    public static float accessShopInfoModel$FG$distance(ShopInfoModel target) {
        return target.distance;
    }

    public static String accessShopInfoModel$FG$latitude(ShopInfoModel target) {
        return target.latitude;
    }

    public static String accessShopInfoModel$FG$type(ShopInfoModel target) {
        return target.type;
    }

    public static String accessShopInfoModel$FG$shop_fee(ShopInfoModel target) {
        return target.shop_fee;
    }

    /**
     * Returns the raw boolean. Turning it into a 1 or 0 for a Parcel is left to the caller.
     */
    public static boolean accessShopInfoModel$FG$self_assign(ShopInfoModel target) {
        return target.self_assign;
    }

    public static int accessShopInfoModel$FG$shop_id(ShopInfoModel target) {
        return target.shop_id;
    }

    public static String accessShopInfoModel$FG$shop_start_date(ShopInfoModel target) {
        return target.shop_start_date;
    }

    public static String accessShopInfoModel$FG$shop_end_date(ShopInfoModel target) {
        return target.shop_end_date;
    }

    public static int accessShopInfoModel$FG$total_amount(ShopInfoModel target) {
        return target.total_amount;
    }

    public static String accessShopInfoModel$FG$location(ShopInfoModel target) {
        return target.location;
    }

    public static String accessShopInfoModel$FG$reimbursement(ShopInfoModel target) {
        return target.reimbursement;
    }

    public static String accessShopInfoModel$FG$customer_name(ShopInfoModel target) {
        return target.customer_name;
    }

    public static String accessShopInfoModel$FG$longitude(ShopInfoModel target) {
        return target.longitude;
    }

    /**
     * The setters repeat the getters' field order, so a reader that takes values off a Parcel in
     * sequence can call them from top to bottom.
     */
    public static void accessShopInfoModel$FS$date_to_show(ShopInfoModel target, String value) {
        target.date_to_show = value;
    }

    public static void accessShopInfoModel$FS$distance(ShopInfoModel target, float value) {
        target.distance = value;
    }

    public static void accessShopInfoModel$FS$latitude(ShopInfoModel target, String value) {
        target.latitude = value;
    }

    public static void accessShopInfoModel$FS$type(ShopInfoModel target, String value) {
        target.type = value;
    }

    public static void accessShopInfoModel$FS$shop_fee(ShopInfoModel target, String value) {
        target.shop_fee = value;
    }

    /**
     * Accepts any boolean. Converting a parcelled int back to a boolean is the caller's job.
     */
    public static void accessShopInfoModel$FS$self_assign(ShopInfoModel target, boolean value) {
        target.self_assign = value;
    }

    public static void accessShopInfoModel$FS$shop_id(ShopInfoModel target, int value) {
        target.shop_id = value;
    }

    public static void accessShopInfoModel$FS$shop_start_date(ShopInfoModel target, String value) {
        target.shop_start_date = value;
    }

    public static void accessShopInfoModel$FS$shop_end_date(ShopInfoModel target, String value) {
        target.shop_end_date = value;
    }

    public static void accessShopInfoModel$FS$total_amount(ShopInfoModel target, int value) {
        target.total_amount = value;
    }

    public static void accessShopInfoModel$FS$location(ShopInfoModel target, String value) {
        target.location = value;
    }

    public static void accessShopInfoModel$FS$reimbursement(ShopInfoModel target, String value) {
        target.reimbursement = value;
    }

    public static void accessShopInfoModel$FS$customer_name(ShopInfoModel target, String value) {
        target.customer_name = value;
    }

    public static void accessShopInfoModel$FS$longitude(ShopInfoModel target, String value) {
        target.longitude = value;
    }
}
