package com.solmetia.redquantairctc.History.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One page of the shops of an activity type. A status of 0 means there are no more rows.
 */
@Parcel
public class DetailModel {
    /**
     * Fields stay package-private because the generated Parcelable wrapper in this package reads
     * and writes them directly.
     */
    @SerializedName("shops")
    ShopModel[] shops;
    @SerializedName("new_notification_count")
    int notfn_count;
    @SerializedName("status")
    int status;

    public ShopModel[] getShops() {
        return shops;
    }

    public void setShops(ShopModel[] shops) {
        this.shops = shops;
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
}
