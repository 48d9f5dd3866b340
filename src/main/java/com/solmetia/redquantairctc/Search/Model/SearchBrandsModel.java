/*
 * Top-level search response that Gson fills from the key named in each SerializedName, with the
 * brand list arriving under "customer_list" as a BrandObject array. The Parceler annotation lets
 * it travel in a Parcel through its wrapper.
 */
package com.solmetia.redquantairctc.Search.Model;

import com.google.gson.annotations.SerializedName;

@org.parceler.Parcel
public class SearchBrandsModel {
    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    @SerializedName("new_notification_count")
    int notfn_count;

    /**
     * getBrands and setBrands pass this array by reference, so a caller that edits the returned
     * array also changes this model.
     */
    @SerializedName("customer_list")
    BrandObject[] brands;

    public BrandObject[] getBrands() {
        return brands;
    }

    public void setBrands(BrandObject[] brands) {
        this.brands = brands;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @SerializedName("status")
    int status;
}
