/*
 * Turns one training question into Parcel data and back. Writing goes through the model
 * constructor and writeToParcel. Reading goes through CREATOR.createFromParcel and the parcel
 * constructor, which builds the nested TrainingQuestionData and its choices with the private read
 * helpers, and getParcel returns the model. The nested objects are handled by helpers that repeat
 * those in TrainingQuestionData$$Parcelable and TrainingQuestionMainModel$$Parcelable, so a field
 * change in the question classes must be made in all three files.
 */
package com.solmetia.redquantairctc.Training.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a TainingQuestionSet so it can pass through a Parcel. Layout: correct_answer, then -1 for
 * a null data or 1 followed by the data's type, name and choices (count or -1, then per choice a
 * -1 or 1 marker and its name).
 */
public class TainingQuestionSet$$Parcelable implements Parcelable, ParcelWrapper<TainingQuestionSet> {

    /**
     * Android finds the factory through this static field named CREATOR; here it holds an instance
     * of the private ParcelCreator class.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private TainingQuestionSet tainingQuestionSet;

    private static final class ParcelCreator implements Creator<TainingQuestionSet$$Parcelable> {
        public TainingQuestionSet$$Parcelable createFromParcel(Parcel parcel) {
            return new TainingQuestionSet$$Parcelable(parcel);
        }

        public TainingQuestionSet$$Parcelable[] newArray(int size) {
            return new TainingQuestionSet$$Parcelable[size];
        }
    }

    public TainingQuestionSet$$Parcelable(Parcel parcel) {
        this.tainingQuestionSet = new TainingQuestionSet();
        this.tainingQuestionSet.correct_answer = parcel.readString();
        // The -1 marker keeps a null data from being read as a question; any other marker means
        // type, name and choices follow.
        this.tainingQuestionSet.data = (parcel.readInt() == -1) ? null : readTrainingQuestionData(parcel);
    }

    public TainingQuestionSet$$Parcelable(TainingQuestionSet model) {
        this.tainingQuestionSet = model;
    }

    private TrainingQuestionData readTrainingQuestionData(Parcel parcel) {
        TrainingQuestionData data = new TrainingQuestionData();
        data.type = parcel.readString();
        data.name = parcel.readString();
        int count = parcel.readInt();
        TrainingQuestionChoice[] choices = null;
        // A negative count means choices was null; 0 gives an empty array, so null and empty stay
        // apart.
        if (count >= 0) {
            choices = new TrainingQuestionChoice[count];
            for (int i = 0; i < count; i++) {
                // For choices [A, null] the parcel holds 2, 1, A's name, -1, and this loop
                // rebuilds the same two slots.
                choices[i] = (parcel.readInt() == -1) ? null : readTrainingQuestionChoice(parcel);
            }
        }
        data.choices = choices;
        return data;
    }

    private TrainingQuestionChoice readTrainingQuestionChoice(Parcel parcel) {
        TrainingQuestionChoice choice = new TrainingQuestionChoice();
        choice.name = parcel.readString();
        return choice;
    }

    private void writeTrainingQuestionData(TrainingQuestionData data, Parcel parcel, int flags) {
        parcel.writeString(data.type);
        parcel.writeString(data.name);
        if (data.choices == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.choices.length);
            for (TrainingQuestionChoice choice : data.choices) {
                if (choice == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTrainingQuestionChoice(choice, parcel, flags);
                }
            }
        }
    }

    private void writeTrainingQuestionChoice(TrainingQuestionChoice choice, Parcel parcel, int flags) {
        parcel.writeString(choice.name);
    }

    /**
     * correct_answer goes first, before the data marker, matching the parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.tainingQuestionSet.correct_answer);
        if (this.tainingQuestionSet.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTrainingQuestionData(this.tainingQuestionSet.data, parcel, flags);
        }
    }

    public int describeContents() {
        return 0;
    }

    public TainingQuestionSet getParcel() {
        return this.tainingQuestionSet;
    }
}
