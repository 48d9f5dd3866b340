/*
 * Holds the education section as Gson maps it between JSON and these fields, with a getter and
 * setter for each. All three section values are Strings, so the year is sent as typed and not
 * checked here. ModelEducation$$Parcelable writes status, message, college, passing_year and
 * course in that order.
 */
package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Education section of the profile (ProfileDetails, section_id 4). The keys are the ones the save
 * request posts.
 */
@Parcel
public class ModelEducation {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    @SerializedName("collegeName")
    String college;

    /**
     * A String, so an empty or partial year passes through unchanged.
     */
    @SerializedName("studentYear")
    String passing_year;

    /**
     * Sent under studentCourse, which does not match the field name.
     */
    @SerializedName("studentCourse")
    String course;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getPassing_year() {
        return passing_year;
    }

    public void setPassing_year(String passing_year) {
        this.passing_year = passing_year;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }
}
