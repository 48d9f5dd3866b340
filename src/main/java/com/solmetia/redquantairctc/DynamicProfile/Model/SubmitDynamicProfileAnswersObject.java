package com.solmetia.redquantairctc.DynamicProfile.Model;

/**
 * One answer of the dynamic profile, serialised by Gson inside SubmitDynamicProfileModel under
 * the field names: field_name and section_id come from the answered DynamicProfileModel,
 * field_answer is the entered value (an option id for dropdown and autofill fields).
 */
public class SubmitDynamicProfileAnswersObject {
    String field_name;
    String field_answer;
    int section_id;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_answer() {
        return field_answer;
    }

    public void setField_answer(String field_answer) {
        this.field_answer = field_answer;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }
}
