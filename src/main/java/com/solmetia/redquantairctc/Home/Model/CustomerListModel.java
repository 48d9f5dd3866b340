/*
 * Pairs a shop's details with its customer's details. Gson fills both from the JSON keys shop_info
 * and customer_info, and either may be null, which the Parcel wrapper records with a marker.
 */
package com.solmetia.redquantairctc.Home.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CustomerListModel {

    @SerializedName("shop_info")
    ShopInfoModel shop_info;

    @SerializedName("customer_info")
    CustomerInfoModel customer_info;

    public CustomerInfoModel getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(CustomerInfoModel customer_info) {
        this.customer_info = customer_info;
    }

    public ShopInfoModel getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoModel shop_info) {
        this.shop_info = shop_info;
    }
}
