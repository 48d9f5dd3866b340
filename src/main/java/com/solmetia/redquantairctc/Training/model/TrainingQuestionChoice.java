package com.solmetia.redquantairctc.Training.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One choice of a training question; its name is the text shown and compared with the correct
 * answer.
 */
@Parcel
public class TrainingQuestionChoice {

    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
