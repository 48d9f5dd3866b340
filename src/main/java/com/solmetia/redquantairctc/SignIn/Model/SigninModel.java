package com.solmetia.redquantairctc.SignIn.Model;

import com.google.gson.annotations.SerializedName;
import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList;

import org.parceler.Parcel;

/**
 * Generic reply of the account, profile and feedback calls: status (0 = failed), message, the
 * session fields (uid, acc_token, user_type) and, for the patron and train lookups, the train and
 * patron details. Keys missing from a reply keep Java defaults (0, false, null).
 */
@Parcel
public class SigninModel {

    public SigninModel() {
    }

    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    @SerializedName("uid")
    int uid;

    /**
     * Filled from acc_token.
     */
    @SerializedName("acc_token")
    String access_token;

    @SerializedName("user_type")
    String userType;

    /**
     * Filled from facebook_share, as in AssignmentDetailModel.
     */
    @SerializedName("facebook_share")
    boolean show_share;

    @SerializedName("train_list")
    ArrayObjectTrainList[] train_list;

    /**
     * Train and patron details are text here; a numeric JSON value is read as its digits.
     */
    @SerializedName("train_number")
    String train_number;

    @SerializedName("train_name")
    String train_name;

    @SerializedName("coach_number")
    String coach_number;

    @SerializedName("seat_number")
    String seat_number;

    @SerializedName("mobile")
    String mobile;

    @SerializedName("name")
    String name;

    @SerializedName("zone")
    String zone;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getUid() {
        return uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isShow_share() {
        return show_share;
    }

    public ArrayObjectTrainList[] getTrain_list() {
        return train_list;
    }

    public String getTrain_number() {
        return train_number;
    }

    public String getTrain_name() {
        return train_name;
    }

    public String getCoach_number() {
        return coach_number;
    }

    public String getSeat_number() {
        return seat_number;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getZone() {
        return zone;
    }
}
