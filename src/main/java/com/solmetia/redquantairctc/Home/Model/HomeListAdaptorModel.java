/*
 * Holds one home list entry: place details (country, state and city names, pin code, coordinates),
 * a shop's dates, fee, amount and distance, customer identity and assignment counts, and a set of
 * progress flags. @Parcel marks it for Parceler, and the wrapper in this package reads and sets
 * the package-private fields directly instead of going through the accessors. The accessors only
 * get or set a field, with no checks, so null strings and any int value pass through unchanged.
 * The class itself shows no JSON mapping.
 */
package com.solmetia.redquantairctc.Home.Model;

import org.parceler.Parcel;

/**
 * Parceler needs a no-argument constructor, and the wrapper calls new HomeListAdaptorModel()
 * before filling fields. Only the default constructor exists, so adding a constructor with
 * arguments means also declaring a no-argument one.
 */
@Parcel
public class HomeListAdaptorModel {


    /**
     * Fields are package-private so the wrapper in the same package can assign them directly;
     * making them private would break its direct field access.
     */
    String countryName;
    String state_name;
    String city_name;
    /**
     * Held as an int, so a code read back has no leading zeros, and one too large for an int
     * cannot be stored.
     */
    int   area_pin_code;
    /**
     * Three strings declared on one line. reimbursement is kept as text, unlike total_amount,
     * which is an int.
     */
    String   instructions,reimbursement,date_to_show;
    int  total_amount;
    String visit_date;
    int application_id;
    /**
     * Flags start false on a new instance, and the wrapper sends each one as 1 or 0.
     */
    boolean is_training_required;
    String instruction_file_path;
    boolean is_instruction_read;
    boolean is_training_done;
    boolean is_checkin_done;
    boolean is_checkout_done;
    boolean is_questionnaire_done;
    /**
     * Parcelled separately from is_questionnaire_done. It has no getter or setter here, so only
     * code in this package, such as the wrapper, can read or set it.
     */
    boolean is_questionnaire_completed;

    /**
     * Kept apart from city_name; the wrapper writes and reads both, so the two values can differ.
     */
    String city;
    String shop_fee;
    String header_title;
    int customer_id;
    String customer_name;
    String description;
    int assigment_count;
    int self_assign_count;
    /**
     * Sent through the parcel as a float, not a string.
     */
    float distance;
    int shop_id;
    String shop_start_date;
    String shop_end_date;
    boolean self_assign;
    String type;
    /**
     * Coordinates are held as strings, so code that needs numbers must parse them and handle null
     * or bad text.
     */
    String latitude;
    String longitude;
    String location;

    /**
     * The accessor names copy the field names with a get, set or is prefix, which yields forms
     * such as getState_name.
     */
    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getArea_pin_code() {
        return area_pin_code;
    }

    public void setArea_pin_code(int area_pin_code) {
        this.area_pin_code = area_pin_code;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(String reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getDate_to_show() {
        return date_to_show;
    }

    public void setDate_to_show(String date_to_show) {
        this.date_to_show = date_to_show;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    public int getApplication_id() {
        return application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    /**
     * For fields whose names already start with is_, the boolean getter prefix produces names like
     * isIs_training_required.
     */
    public boolean isIs_training_required() {
        return is_training_required;
    }

    public void setIs_training_required(boolean is_training_required) {
        this.is_training_required = is_training_required;
    }

    public String getInstruction_file_path() {
        return instruction_file_path;
    }

    public void setInstruction_file_path(String instruction_file_path) {
        this.instruction_file_path = instruction_file_path;
    }

    public boolean isIs_instruction_read() {
        return is_instruction_read;
    }

    public void setIs_instruction_read(boolean is_instruction_read) {
        this.is_instruction_read = is_instruction_read;
    }

    public boolean isIs_training_done() {
        return is_training_done;
    }

    public void setIs_training_done(boolean is_training_done) {
        this.is_training_done = is_training_done;
    }

    public boolean isIs_checkin_done() {
        return is_checkin_done;
    }

    public void setIs_checkin_done(boolean is_checkin_done) {
        this.is_checkin_done = is_checkin_done;
    }

    public boolean isIs_checkout_done() {
        return is_checkout_done;
    }

    public void setIs_checkout_done(boolean is_checkout_done) {
        this.is_checkout_done = is_checkout_done;
    }

    public boolean isIs_questionnaire_done() {
        return is_questionnaire_done;
    }

    public void setIs_questionnaire_done(boolean is_questionnaire_done) {
        this.is_questionnaire_done = is_questionnaire_done;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShop_fee() {
        return shop_fee;
    }

    public void setShop_fee(String shop_fee) {
        this.shop_fee = shop_fee;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAssigment_count() {
        return assigment_count;
    }

    public void setAssigment_count(int assigment_count) {
        this.assigment_count = assigment_count;
    }

    public int getSelf_assign_count() {
        return self_assign_count;
    }

    public void setSelf_assign_count(int self_assign_count) {
        this.self_assign_count = self_assign_count;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_start_date() {
        return shop_start_date;
    }

    public void setShop_start_date(String shop_start_date) {
        this.shop_start_date = shop_start_date;
    }

    public String getShop_end_date() {
        return shop_end_date;
    }

    public void setShop_end_date(String shop_end_date) {
        this.shop_end_date = shop_end_date;
    }

    public boolean isSelf_assign() {
        return self_assign;
    }

    public void setSelf_assign(boolean self_assign) {
        this.self_assign = self_assign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
