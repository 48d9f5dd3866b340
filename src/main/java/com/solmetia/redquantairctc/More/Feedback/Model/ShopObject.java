/*
 * Holds one shop's id and name, mapped from the JSON keys shop_id and shop_name; the fields stay
 * package-private so the Parcelable wrappers in this package can read and write them directly.
 */
package com.solmetia.redquantairctc.More.Feedback.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One shop the shopper can write to from email assistance.
 */
@Parcel
public class ShopObject {

    @SerializedName("shop_id")
    int shop_id;
    @SerializedName("shop_name")
    String shop_name;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
