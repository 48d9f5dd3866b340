/*
 * Holds the contact section as Gson maps it between JSON and these fields, with a getter and
 * setter for each. All values are Strings except status, so numbers such as the phone and pincode
 * are sent exactly as typed. ModelContact$$Parcelable copies the fields in declaration order, so a
 * new field must be added to both of its methods.
 */
package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Contact section of the profile (ProfileDetails, section_id 2). The keys are the ones the save
 * request posts: the city travels as "area" and the area as "address1", the pincode as "zip".
 */
@Parcel
public class ModelContact {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    @SerializedName("email")
    String email;

    /**
     * A String keeps a leading plus sign or zeros that a number type would drop.
     */
    @SerializedName("mobilePhoneNumber")
    String mobile_number;

    /**
     * Readers must use getCity for the value sent under the area key, not getArea.
     */
    @SerializedName("area")
    String city;

    /**
     * getArea returns this value, which is sent under address1.
     */
    @SerializedName("address1")
    String area;

    /**
     * A String, so a pincode with leading zeros keeps them.
     */
    @SerializedName("zip")
    String pincode;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
