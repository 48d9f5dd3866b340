/*
 * Holds one mission assignment as read from JSON by Gson and passed between Android components
 * through the Parceler wrapper in this package. Each field carries @SerializedName, so Gson
 * matches the JSON key given there and not the field name. A key missing from the JSON leaves its
 * field at Java's default: null, 0 or false. The fields are package-private so that wrapper can
 * read and write them directly, while the getters and setters serve other code.
 */
package com.solmetia.redquantairctc.Missions.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MissionAssgnModel {
    @SerializedName("application_id")
    int application_id;
    @SerializedName("city")
    String city;
    @SerializedName("customer_name")
    String customer_name;
    @SerializedName("end_date")
    String end_date;
    @SerializedName("header_title")
    String header_title;
    @SerializedName("instruction_file_path")
    String instruction_file_path;
    @SerializedName("instructions")
    String instructions;
    @SerializedName("is_checkin_done")
    boolean is_checkin_done;
    @SerializedName("is_checkout_done")
    boolean is_checkout_done;
    @SerializedName("is_instruction_read")
    boolean is_instruction_read;
    /**
     * The JSON key is is_questionnaire_completed, not the field name. Renaming the field keeps the
     * mapping, but changing this string breaks it.
     */
    @SerializedName("is_questionnaire_completed")
    boolean is_questionnaire_done;
    @SerializedName("is_training_done")
    boolean is_training_done;
    /**
     * Kept separate from is_training_done. Nothing in this class ties the two flags together.
     */
    @SerializedName("is_training_required")
    boolean is_training_required;
    @SerializedName("location")
    String location;
    /**
     * shop_id and application_id are 0 when the JSON omits them, so a 0 here cannot be told apart
     * from a missing id.
     */
    @SerializedName("shop_id")
    int shop_id;
    /**
     * start_date, end_date and visit_date stay as the raw strings from the JSON. Nothing in this
     * class parses them or checks their format.
     */
    @SerializedName("start_date")
    String start_date;
    @SerializedName("type")
    String type;
    @SerializedName("visit_date")
    String visit_date;

    public String getInstructions() {
        return this.instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getVisit_date() {
        return this.visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    /**
     * Boolean getters are named isIs_, the is prefix followed by the field name.
     */
    public boolean isIs_training_required() {
        return this.is_training_required;
    }

    public void setIs_training_required(boolean is_training_required) {
        this.is_training_required = is_training_required;
    }

    public String getInstruction_file_path() {
        return this.instruction_file_path;
    }

    public void setInstruction_file_path(String instruction_file_path) {
        this.instruction_file_path = instruction_file_path;
    }

    public boolean isIs_instruction_read() {
        return this.is_instruction_read;
    }

    public void setIs_instruction_read(boolean is_instruction_read) {
        this.is_instruction_read = is_instruction_read;
    }

    public boolean isIs_training_done() {
        return this.is_training_done;
    }

    public void setIs_training_done(boolean is_training_done) {
        this.is_training_done = is_training_done;
    }

    public boolean isIs_checkin_done() {
        return this.is_checkin_done;
    }

    public void setIs_checkin_done(boolean is_checkin_done) {
        this.is_checkin_done = is_checkin_done;
    }

    public boolean isIs_checkout_done() {
        return this.is_checkout_done;
    }

    public void setIs_checkout_done(boolean is_checkout_done) {
        this.is_checkout_done = is_checkout_done;
    }

    /**
     * Returns the value that came from the is_questionnaire_completed key.
     */
    public boolean isIs_questionnaire_done() {
        return this.is_questionnaire_done;
    }

    public void setIs_questionnaire_done(boolean is_questionnaire_done) {
        this.is_questionnaire_done = is_questionnaire_done;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeader_title() {
        return this.header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public String getCustomer_name() {
        return this.customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getShop_id() {
        return this.shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return this.end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getApplication_id() {
        return this.application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
