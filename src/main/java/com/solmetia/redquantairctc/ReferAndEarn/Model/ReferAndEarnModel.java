/*
 * Holds one decoded reply. Gson fills the three fields by their JSON keys, and @Parcel lets the
 * whole object, list included, be passed between screens.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

/**
 * Reply of getshopReferral: the referral items a shopper can share or refer someone for.
 */
@Parcel
public class ReferAndEarnModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;
    /**
     * Stays null when the reply has no referral_lists key, so check it before iterating.
     */
    @SerializedName("referral_lists")
    List<ReferralList> referralLists;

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

    public List<ReferralList> getReferralLists() {
        return referralLists;
    }

    public void setReferralLists(List<ReferralList> referralLists) {
        this.referralLists = referralLists;
    }
}
