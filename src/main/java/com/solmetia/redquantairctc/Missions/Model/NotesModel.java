package com.solmetia.redquantairctc.Missions.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reply of the notes calls, also used for the other replies that carry only a status and a
 * message. A status of 0 means failure.
 */
@Parcel
public class NotesModel {

    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    @SerializedName("notes")
    String notes;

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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
