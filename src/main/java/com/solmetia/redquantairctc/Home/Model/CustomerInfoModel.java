/*
 * Holds the customer part of a list row as Gson decodes it from JSON. The @SerializedName keys fix
 * the JSON mapping, so renaming a field does not change what it reads. @Parcel lets the object be
 * passed between screens through CustomerInfoModel$$Parcelable.
 */
package com.solmetia.redquantairctc.Home.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The customer (brand) part of a brandList row ("customer_info"). total_assignment_count counts
 * this row's own assignment too, so the row offers "more" only when it is above 1.
 */
@Parcel
public class CustomerInfoModel {

    /**
     * Fields stay package-private because CustomerInfoModel$$Parcelable assigns them directly.
     * Making them private would break that wrapper.
     */
    @SerializedName("header_title")
    String header_title;

    @SerializedName("description")
    String description;

    @SerializedName("customer_name")
    String customer_name;

    /**
     * The int counts stay 0 when their keys are missing from the JSON.
     */
    @SerializedName("self_assigned_count")
    int self_assigned_count;

    @SerializedName("customer_id")
    int customer_id;

    /**
     * Example: a value of 1 means only this row's own assignment exists, so no "more" is offered.
     * A value of 3 means two other assignments exist.
     */
    @SerializedName("total_assignment_count")
    int total_assignment_count;

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getSelf_assigned_count() {
        return self_assigned_count;
    }

    public void setSelf_assigned_count(int self_assigned_count) {
        this.self_assigned_count = self_assigned_count;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getTotal_assignment_count() {
        return total_assignment_count;
    }

    public void setTotal_assignment_count(int total_assignment_count) {
        this.total_assignment_count = total_assignment_count;
    }
}
