/*
 * Holds profession data that Gson fills from JSON using the @SerializedName keys. The @Parcel
 * annotation pairs the class with ModelProfession$$Parcelable, which reads and writes the
 * package-private fields directly rather than through the accessors. Ints that are absent from the
 * JSON stay 0, and strings and arrays stay null.
 */
package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ModelProfession {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    @SerializedName("linkedinId")
    String linkedinId;

    @SerializedName("linkedinUrl")
    String linkedinUrl;

    /**
     * Filled from the JSON key employmentStatus.
     */
    @SerializedName("employmentStatus")
    int employmentstatus;

    @SerializedName("income")
    int income;

    /**
     * The JSON key family_income_array fills this field. The parcel wrapper may hold null entries
     * in it.
     */
    @SerializedName("family_income_array")
    ArrayObject[] income_array;

    /**
     * Filled from the JSON key employ_status_type. It is parcelled separately, after linkedinId.
     */
    @SerializedName("employ_status_type")
    ArrayObject[] employment_status_array;




    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLinkedinId() {
        return linkedinId;
    }

    public void setLinkedinId(String linkedinId) {
        this.linkedinId = linkedinId;
    }

    public String getLinkedinUrl() {
        return linkedinUrl;
    }

    public void setLinkedinUrl(String linkedinUrl) {
        this.linkedinUrl = linkedinUrl;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getEmploymentstatus() {
        return employmentstatus;
    }

    public void setEmploymentstatus(int employmentstatus) {
        this.employmentstatus = employmentstatus;
    }

    public ArrayObject[] getIncome_array() {
        return income_array;
    }

    /**
     * Stores the caller's array reference, so later changes to that array are visible through this
     * model.
     */
    public void setIncome_array(ArrayObject[] income_array) {
        this.income_array = income_array;
    }

    public ArrayObject[] getEmployment_status_array() {
        return employment_status_array;
    }

    /**
     * Keeps the passed array itself rather than a copy.
     */
    public void setEmployment_status_array(ArrayObject[] employment_status_array) {
        this.employment_status_array = employment_status_array;
    }
}
