/*
 * Decoded reply listing the shopper's referrals. Gson fills status, message and the my_references
 * array, and @Parcel lets the reply be handed between screens through
 * MyReferencesModel$$Parcelable.
 */
package com.solmetia.redquantairctc.References.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

/**
 * Reply of myReferences.
 */
@Parcel
public class MyReferencesModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;
    /**
     * Null when the reply omits my_references; otherwise each element is a MyReference.
     */
    @SerializedName("my_references")
    List<MyReference> myReferences;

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

    public List<MyReference> getMyReferences() {
        return myReferences;
    }

    public void setMyReferences(List<MyReference> myReferences) {
        this.myReferences = myReferences;
    }
}
