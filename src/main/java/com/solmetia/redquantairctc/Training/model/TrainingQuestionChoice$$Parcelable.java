/*
 * Turns a TrainingQuestionChoice into Parcel data and back. writeToParcel writes the model given
 * to the model constructor. CREATOR.createFromParcel runs the parcel constructor to build a fresh
 * choice, and getParcel returns that choice.
 */
package com.solmetia.redquantairctc.Training.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a TrainingQuestionChoice so it can pass through a Parcel. Its only field is name.
 */
public class TrainingQuestionChoice$$Parcelable implements Parcelable, ParcelWrapper<TrainingQuestionChoice> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private TrainingQuestionChoice trainingQuestionChoice;

    private static final class ParcelCreator implements Creator<TrainingQuestionChoice$$Parcelable> {
        public TrainingQuestionChoice$$Parcelable createFromParcel(Parcel parcel) {
            return new TrainingQuestionChoice$$Parcelable(parcel);
        }

        public TrainingQuestionChoice$$Parcelable[] newArray(int size) {
            return new TrainingQuestionChoice$$Parcelable[size];
        }
    }

    /**
     * Reads the one string that writeToParcel writes; a name written as null comes back as null.
     */
    public TrainingQuestionChoice$$Parcelable(Parcel parcel) {
        this.trainingQuestionChoice = new TrainingQuestionChoice();
        this.trainingQuestionChoice.name = parcel.readString();
    }

    /**
     * Keeps the given choice itself, so later changes to it show in what writeToParcel writes.
     */
    public TrainingQuestionChoice$$Parcelable(TrainingQuestionChoice model) {
        this.trainingQuestionChoice = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.trainingQuestionChoice.name);
    }

    public int describeContents() {
        return 0;
    }

    public TrainingQuestionChoice getParcel() {
        return this.trainingQuestionChoice;
    }
}
