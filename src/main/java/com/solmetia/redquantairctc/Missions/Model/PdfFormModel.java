package com.solmetia.redquantairctc.Missions.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reply of the questionnaire form call: the link of the form document and, optionally, a fresh
 * access token (key "acc_token", as in AssignmentDetailModel).
 */
@Parcel
public class PdfFormModel {

    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    @SerializedName("acc_token")
    String access_token;

    @SerializedName("questionnaireLink")
    String questionnaireLink;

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

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getQuestionnaireLink() {
        return questionnaireLink;
    }

    public void setQuestionnaireLink(String questionnaireLink) {
        this.questionnaireLink = questionnaireLink;
    }
}
