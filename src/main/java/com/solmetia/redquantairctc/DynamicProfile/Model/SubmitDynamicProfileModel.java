package com.solmetia.redquantairctc.DynamicProfile.Model;

/**
 * Contains list of objects to be submitted to submit dynamic profile answers
 */
public class SubmitDynamicProfileModel {
    public SubmitDynamicProfileAnswersObject[] getAnswers() {
        return answers;
    }

    public void setAnswers(SubmitDynamicProfileAnswersObject[] answers) {
        this.answers = answers;
    }

    /**
     * Null until setAnswers is called. The getter returns the array as stored.
     */
    SubmitDynamicProfileAnswersObject[] answers;
}
