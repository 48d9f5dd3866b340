/*
 * Holds one referral item as it arrives in JSON, with Gson mapping each field through its
 * snake_case key such as referral_item_id or share_text. The @Parcel annotation pairs it with
 * ReferralList$$Parcelable, which reads and writes the package-private fields directly. For that
 * reason the fields are not private. The getters and setters simply expose them.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReferralList {

    /**
     * Integer rather than int, so a missing JSON key leaves null, which the parcel wrapper carries
     * with its -1 flag.
     */
    @SerializedName("referral_item_id")
    Integer referralItemId;
    @SerializedName("city")
    String city;
    /**
     * Age is kept as text, unlike income and referral fees, which are Integers.
     */
    @SerializedName("age")
    String age;
    @SerializedName("gender")
    String gender;
    @SerializedName("brands")
    String brands;
    /**
     * Integer here, while ReferralListsAdapterModel keeps income as a String, so copying between
     * the two needs a conversion.
     */
    @SerializedName("income")
    Integer income;
    @SerializedName("referral_fees")
    Integer referralFees;
    @SerializedName("purpose")
    String purpose;
    @SerializedName("info_text")
    String infoText;
    @SerializedName("share_text")
    String shareText;


    public Integer getReferralItemId() {
        return referralItemId;
    }

    public void setReferralItemId(Integer referralItemId) {
        this.referralItemId = referralItemId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public Integer getReferralFees() {
        return referralFees;
    }

    public void setReferralFees(Integer referralFees) {
        this.referralFees = referralFees;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
