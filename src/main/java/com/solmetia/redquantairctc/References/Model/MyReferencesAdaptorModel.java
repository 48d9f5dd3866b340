/*
 * Carries the same five values as MyReference, but with private fields and no @SerializedName or
 * @Parcel annotations, so the values go in through the setters.
 */
package com.solmetia.redquantairctc.References.Model;

/**
 * Plain holder for one row of MyReferencesAdaptor. dateofReference holds the date already
 * formatted for display.
 */
public class MyReferencesAdaptorModel {
    private String name;
    private String dateofReference;
    /**
     * Boxed like MyReference.referralFees1, so a null fee passes through unchanged when it is
     * copied over.
     */
    private Integer referralFees1;
    private String status;
    private String statusDescription;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateofReference() {
        return dateofReference;
    }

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
