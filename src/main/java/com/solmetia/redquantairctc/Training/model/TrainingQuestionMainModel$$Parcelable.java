/*
 * Turns the message and a whole set of training questions into Parcel data and back. Writing goes
 * through the model constructor and writeToParcel, which passes questions, their data and their
 * choices through the three write helpers. Reading goes through CREATOR.createFromParcel and the
 * parcel constructor, which call the matching read helpers in the same nesting, and getParcel
 * returns the model. Each level has its own null marker, so a null can sit at any depth and still
 * read back as null.
 */
package com.solmetia.redquantairctc.Training.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a TrainingQuestionMainModel so it can pass through a Parcel. Layout: message, then the
 * question count (-1 for null) and per question a -1 marker for null or 1 followed by its
 * correct_answer and its data (-1, or 1 then type, name and choices). Nested objects are written
 * inline here, not through their own wrappers; the read and write helpers must change together.
 */
public class TrainingQuestionMainModel$$Parcelable implements Parcelable, ParcelWrapper<TrainingQuestionMainModel> {

    /**
     * Android finds the factory for this wrapper through this static field named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private TrainingQuestionMainModel trainingQuestionMainModel;

    private static final class ParcelCreator implements Creator<TrainingQuestionMainModel$$Parcelable> {
        public TrainingQuestionMainModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TrainingQuestionMainModel$$Parcelable(parcel);
        }

        public TrainingQuestionMainModel$$Parcelable[] newArray(int size) {
            return new TrainingQuestionMainModel$$Parcelable[size];
        }
    }

    public TrainingQuestionMainModel$$Parcelable(Parcel parcel) {
        this.trainingQuestionMainModel = new TrainingQuestionMainModel();
        this.trainingQuestionMainModel.message = parcel.readString();
        int count = parcel.readInt();
        TainingQuestionSet[] question = null;
        // A negative count means question was null; 0 gives an empty array.
        if (count >= 0) {
            question = new TainingQuestionSet[count];
            for (int i = 0; i < count; i++) {
                // For one question whose data has a type, a name and one choice A, the parcel
                // holds message, 1, 1, correct_answer, 1, type, name, 1, 1, A's name.
                question[i] = (parcel.readInt() == -1) ? null : readTainingQuestionSet(parcel);
            }
        }
        this.trainingQuestionMainModel.question = question;
    }

    public TrainingQuestionMainModel$$Parcelable(TrainingQuestionMainModel model) {
        this.trainingQuestionMainModel = model;
    }

    /**
     * correct_answer is read before the data marker, the reverse of the field order in
     * TainingQuestionSet, because writeTainingQuestionSet writes it first.
     */
    private TainingQuestionSet readTainingQuestionSet(Parcel parcel) {
        TainingQuestionSet set = new TainingQuestionSet();
        set.correct_answer = parcel.readString();
        set.data = (parcel.readInt() == -1) ? null : readTrainingQuestionData(parcel);
        return set;
    }

    /**
     * Makes the same reads as the parcel constructor of TrainingQuestionData$$Parcelable, so the
     * two must change together.
     */
    private TrainingQuestionData readTrainingQuestionData(Parcel parcel) {
        TrainingQuestionData data = new TrainingQuestionData();
        data.type = parcel.readString();
        data.name = parcel.readString();
        int count = parcel.readInt();
        TrainingQuestionChoice[] choices = null;
        if (count >= 0) {
            choices = new TrainingQuestionChoice[count];
            for (int i = 0; i < count; i++) {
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

    /**
     * Writes the answer, then -1 for a null data, or 1 followed by the data.
     */
    private void writeTainingQuestionSet(TainingQuestionSet set, Parcel parcel, int flags) {
        parcel.writeString(set.correct_answer);
        if (set.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTrainingQuestionData(set.data, parcel, flags);
        }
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
     * The question count goes before the entries so that the reader can size its array before it
     * reads them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.trainingQuestionMainModel.message);
        if (this.trainingQuestionMainModel.question == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.trainingQuestionMainModel.question.length);
            for (TainingQuestionSet set : this.trainingQuestionMainModel.question) {
                if (set == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTainingQuestionSet(set, parcel, flags);
                }
            }
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public TrainingQuestionMainModel getParcel() {
        return this.trainingQuestionMainModel;
    }
}
