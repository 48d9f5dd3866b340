package com.solmetia.redquantairctc.Training.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reply of trainingQuestions: the questions to answer, in screen order, and a message. Fields are
 * package-private because the wrappers in this package read and write them directly.
 */
@Parcel
public class TrainingQuestionMainModel {

    @SerializedName("question")
    TainingQuestionSet[] question;

    @SerializedName("message")
    String message;

    public TainingQuestionSet[] getQuestion() {
        return question;
    }

    public void setQuestion(TainingQuestionSet[] question) {
        this.question = question;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
