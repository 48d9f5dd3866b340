package com.solmetia.redquantairctc.Training.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One training question: its data (type, text, choices) and the choice text that counts as the
 * right answer.
 */
@Parcel
public class TainingQuestionSet {

    @SerializedName("data")
    TrainingQuestionData data;

    @SerializedName("correct_answer")
    String correct_answer;

    public TrainingQuestionData getData() {
        return data;
    }

    public void setData(TrainingQuestionData data) {
        this.data = data;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }
}
