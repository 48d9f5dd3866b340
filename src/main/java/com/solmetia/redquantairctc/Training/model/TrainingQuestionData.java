/*
 * Gson fills the three fields from the type, name and choices keys. The Parcel wrappers in this
 * package read and write these package-private fields directly, so a new field needs matching
 * changes in each of them.
 */
package com.solmetia.redquantairctc.Training.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The question itself: its answer type (e.g. "radiobutton", "yes_no", "checkbox_group"), its text
 * and its choices.
 */
@Parcel
public class TrainingQuestionData {

    @SerializedName("type")
    String type;

    @SerializedName("name")
    String name;

    /**
     * Null when the key is absent; the wrappers write -1 for null, which keeps it apart from an
     * empty array.
     */
    @SerializedName("choices")
    TrainingQuestionChoice[] choices;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TrainingQuestionChoice[] getChoices() {
        return choices;
    }

    public void setChoices(TrainingQuestionChoice[] choices) {
        this.choices = choices;
    }
}
