/*
 * Holds one referral row from the myReferences reply as Gson decodes it. Both parcel wrappers copy
 * these fields directly, so renaming or retyping a field means changing their read and write paths
 * too.
 */
package com.solmetia.redquantairctc.References.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One referral the shopper has submitted, with its current status.
 */
@Parcel
public class MyReference {

    @SerializedName("name")
    String name;
    /**
     * UTC time stamp as yyyy-MM-dd'T'HH:mm:ss.
     */
    @SerializedName("date_of_reference")
    String dateofReference;
    /**
     * Boxed so that a missing or null referral_fees stays null instead of becoming 0. The parcel
     * wrappers carry that null with a marker int.
     */
    @SerializedName("referral_fees")
    Integer referralFees1;
    @SerializedName("status")
    String status;
    @SerializedName("status_description")
    String statusDescription;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateofReference() {
        return dateofReference;
    }

    /**
     * Stores the raw string as given, with no parsing or format check here.
     */
    public void setDateofReference(String dateofReference) {
        this.dateofReference = dateofReference;
    }

    public Integer getReferralFees1() {
        return referralFees1;
    }

    public void setReferralFees1(Integer referralFees1) {
        this.referralFees1 = referralFees1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
}
