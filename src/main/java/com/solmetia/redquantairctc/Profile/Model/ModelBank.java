/*
 * Holds the bank section as Gson maps it between JSON and these fields, with a getter and setter
 * for each. The request keys use camel case, while the Java fields use snake-case names that do
 * not match them, so the SerializedName marks carry the mapping. banks_array supplies the choices
 * for the picker, and bank_id holds the id of the chosen one. ModelBank$$Parcelable writes the
 * fields in declaration order, so adding a field means updating both of its methods.
 */
package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Bank section of the profile (ProfileDetails, section_id 3). The keys are the ones the save
 * request posts; "bankName" holds the id of the chosen entry of banks_array.
 */
@Parcel
public class ModelBank {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    /**
     * The field name does not match the key; Gson uses accountHolderName both ways.
     */
    @SerializedName("accountHolderName")
    String account_holder;

    /**
     * Kept as a String, so leading zeros and long digit runs pass through without any number
     * parsing.
     */
    @SerializedName("accountNumber")
    String account_number;

    @SerializedName("branchName")
    String branch;

    /**
     * Only one address line is sent, under address1.
     */
    @SerializedName("address1")
    String address;

    @SerializedName("neftCode")
    String neft_code;

    /**
     * Holds an id, not a name. It is 0 when the key is missing, which is how a reply with no
     * chosen bank decodes.
     */
    @SerializedName("bankName")
    int bank_id;

    /**
     * Each entry pairs a display name with the id that bank_id must hold; null when the reply has
     * no list.
     */
    @SerializedName("banks_array")
    ArrayObject[] banks_array;

    /**
     * False once the server no longer accepts changes; the screen is then read-only.
     */
    @SerializedName("is_editable")
    boolean is_editable;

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

    public String getAccount_holder() {
        return account_holder;
    }

    public void setAccount_holder(String account_holder) {
        this.account_holder = account_holder;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNeft_code() {
        return neft_code;
    }

    public void setNeft_code(String neft_code) {
        this.neft_code = neft_code;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public ArrayObject[] getBanks_array() {
        return banks_array;
    }

    public void setBanks_array(ArrayObject[] banks_array) {
        this.banks_array = banks_array;
    }

    public boolean isIs_editable() {
        return is_editable;
    }

    public void setIs_editable(boolean is_editable) {
        this.is_editable = is_editable;
    }
}
