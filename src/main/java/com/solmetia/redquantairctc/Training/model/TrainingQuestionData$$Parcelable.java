/*
 * Turns a TrainingQuestionData and its choices into Parcel data and back. Writing goes through the
 * model constructor and writeToParcel. Reading goes through CREATOR.createFromParcel and the
 * parcel constructor, which fills a fresh model, and getParcel returns the model. Choices are
 * written inline by writeTrainingQuestionChoice, which must stay in step with
 * readTrainingQuestionChoice and with the single name string of
 * TrainingQuestionChoice$$Parcelable.
 */
package com.solmetia.redquantairctc.Training.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a TrainingQuestionData so it can pass through a Parcel. Layout: type, name, then the
 * choice count (-1 for null) and per choice a -1 marker for null or 1 followed by its name.
 */
public class TrainingQuestionData$$Parcelable implements Parcelable, ParcelWrapper<TrainingQuestionData> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private TrainingQuestionData trainingQuestionData;

    private static final class ParcelCreator implements Creator<TrainingQuestionData$$Parcelable> {
        public TrainingQuestionData$$Parcelable createFromParcel(Parcel parcel) {
            return new TrainingQuestionData$$Parcelable(parcel);
        }

        public TrainingQuestionData$$Parcelable[] newArray(int size) {
            return new TrainingQuestionData$$Parcelable[size];
        }
    }

    public TrainingQuestionData$$Parcelable(Parcel parcel) {
        this.trainingQuestionData = new TrainingQuestionData();
        this.trainingQuestionData.type = parcel.readString();
        this.trainingQuestionData.name = parcel.readString();
        int count = parcel.readInt();
        TrainingQuestionChoice[] choices = null;
        // A negative count leaves choices null and 0 gives an empty array, so null and empty stay
        // apart through the round trip.
        if (count >= 0) {
            choices = new TrainingQuestionChoice[count];
            for (int i = 0; i < count; i++) {
                // Each slot reads its own marker first, and -1 leaves the slot null. Choices [A,
                // B] travel as 2, 1, A's name, 1, B's name.
                choices[i] = (parcel.readInt() == -1) ? null : readTrainingQuestionChoice(parcel);
            }
        }
        this.trainingQuestionData.choices = choices;
    }

    public TrainingQuestionData$$Parcelable(TrainingQuestionData model) {
        this.trainingQuestionData = model;
    }

    private TrainingQuestionChoice readTrainingQuestionChoice(Parcel parcel) {
        TrainingQuestionChoice choice = new TrainingQuestionChoice();
        choice.name = parcel.readString();
        return choice;
    }

    private void writeTrainingQuestionChoice(TrainingQuestionChoice choice, Parcel parcel, int flags) {
        parcel.writeString(choice.name);
    }

    /**
     * type and name go before the choice count, in the order the parcel constructor reads them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.trainingQuestionData.type);
        parcel.writeString(this.trainingQuestionData.name);
        if (this.trainingQuestionData.choices == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.trainingQuestionData.choices.length);
            for (TrainingQuestionChoice choice : this.trainingQuestionData.choices) {
                if (choice == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTrainingQuestionChoice(choice, parcel, flags);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public TrainingQuestionData getParcel() {
        return this.trainingQuestionData;
    }
}
