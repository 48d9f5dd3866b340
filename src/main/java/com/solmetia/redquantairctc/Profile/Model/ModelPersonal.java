package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Personal section of the profile (ProfileDetails, section_id 1). The keys are the ones the save
 * request posts (firstName, email, gender, idProofType, dob), as in the other sections.
 */
@Parcel
public class ModelPersonal {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    @SerializedName("firstName")
    String name;

    @SerializedName("email")
    String email;

    /**
     * URL of the profile picture; "" when none has been uploaded.
     */
    @SerializedName("pic_url")
    String pic_url;

    /**
     * Position in gender_array.
     */
    @SerializedName("gender")
    int gender;

    @SerializedName("id_proof_array")
    ArrayObject[] id_proof_array;

    /**
     * Id of the chosen entry of id_proof_array.
     */
    @SerializedName("idProofType")
    int idProofType;

    /**
     * URL of the uploaded id proof image; "" when none has been uploaded.
     */
    @SerializedName("idProofUrl")
    String idProofUrl;

    /**
     * Date of birth as yyyy-MM-dd'T'HH:mm:ss.
     */
    @SerializedName("dob")
    String dob;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public ArrayObject[] getId_proof_array() {
        return id_proof_array;
    }

    public void setId_proof_array(ArrayObject[] id_proof_array) {
        this.id_proof_array = id_proof_array;
    }

    public int getIdProofType() {
        return idProofType;
    }

    public void setIdProofType(int idProofType) {
        this.idProofType = idProofType;
    }

    public String getIdProofUrl() {
        return idProofUrl;
    }

    public void setIdProofUrl(String idProofUrl) {
        this.idProofUrl = idProofUrl;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
