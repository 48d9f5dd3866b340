/*
 * Carries one row of the referral list for ReferAndEarnAdapter, which reads its city, age, income
 * and referral fees. It mirrors the fields of ReferralList but keeps income as a String and adds
 * incomeId. A ReferralList must therefore be converted field by field rather than copied. Each
 * member is a private field with a getter and setter and no checks.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

public class ReferralListsAdapterModel {
    private Integer referralItemId;
    private String city;
    private String age;
    private String gender;
    private String brands;
    /**
     * Stored as text ready for display; the adapter prints it as it stands, so null shows as
     * "null".
     */
    private String income;
    /**
     * A numeric id kept beside the income text; ReferralList has no field that maps to it.
     */
    private Integer incomeId;
    /**
     * Integer, so a fee may be null; the adapter concatenates it with an empty string rather than
     * passing it to setText directly.
     */
    private Integer referralFees;
    private String purpose;
    private String infoText;
    private String shareText;

    public Integer getReferralItemId() {
        return referralItemId;
    }

    public void setReferralItemId(Integer referralItemId) {
        this.referralItemId = referralItemId;
    }

    public Integer getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(Integer incomeId) {
        this.incomeId = incomeId;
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

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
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
