/*
 * Carries a NotesModel across a Parcel as an int status followed by the message and notes strings.
 * CREATOR calls the Parcel constructor to build a fresh model; the model constructor wraps one for
 * writing, and getParcel returns the held model.
 */
package com.solmetia.redquantairctc.Missions.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a NotesModel so it can pass through a Parcel. The read constructor and writeToParcel
 * handle status, message and notes in the same order.
 */
public class NotesModel$$Parcelable implements Parcelable, ParcelWrapper<NotesModel> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private NotesModel notesModel;

    private static final class ParcelCreator implements Creator<NotesModel$$Parcelable> {
        public NotesModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NotesModel$$Parcelable(parcel);
        }

        public NotesModel$$Parcelable[] newArray(int size) {
            return new NotesModel$$Parcelable[size];
        }
    }

    public NotesModel$$Parcelable(Parcel parcel) {
        this.notesModel = new NotesModel();
        // The int comes first because writeToParcel writes status first; reading a string here
        // instead would misalign every later field.
        this.notesModel.status = parcel.readInt();
        this.notesModel.message = parcel.readString();
        this.notesModel.notes = parcel.readString();
    }

    public NotesModel$$Parcelable(NotesModel model) {
        this.notesModel = model;
    }

    /**
     * Status is a primitive, so no null marker precedes it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.notesModel.status);
        parcel.writeString(this.notesModel.message);
        parcel.writeString(this.notesModel.notes);
    }

    public int describeContents() {
        return 0;
    }

    public NotesModel getParcel() {
        return this.notesModel;
    }
}
