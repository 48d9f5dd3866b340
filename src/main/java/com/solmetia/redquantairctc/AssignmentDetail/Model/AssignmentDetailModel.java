/*
 * Holds the details of one assignment, filled from JSON by Gson and written to and read from a
 * Parcel by AssignmentDetailModel$$Parcelable. Each @SerializedName gives the JSON key a field is
 * filled from, and for several fields that key differs from the Java name. The fields are
 * package-private so the wrapper in the same package can read and write them directly, while other
 * code uses the getters and setters. The nested arrays of instruction, view-more, dynamic-profile
 * and city objects are stored and returned by reference.
 */
package com.solmetia.redquantairctc.AssignmentDetail.Model;

import com.google.gson.annotations.SerializedName;
import com.solmetia.redquantairctc.DynamicProfile.Model.DynamicProfileModel;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress;

import org.parceler.Parcel;

@Parcel
public class AssignmentDetailModel {

    /**
     * The wrapper's Parcel constructor calls this no-argument constructor, which leaves every
     * field at its Java default until values are assigned.
     */
    public AssignmentDetailModel() {

    }

    /**
     * Keys missing from the JSON leave their field at its default: 0 for ints, false for booleans,
     * and null for strings and arrays.
     */
    @SerializedName("shop_id")
    int shop_id;

    @SerializedName("customer_name")
    String customer_name;

    @SerializedName("location_address")
    String location_address;

    /**
     * lat and lng are kept as strings exactly as received; nothing in this class parses them into
     * numbers.
     */
    @SerializedName("lat")
    String lat;

    @SerializedName("lng")
    String lng;

    @SerializedName("shop_status")
    int shop_status;

    @SerializedName("small_desc")
    String small_desc;

    @SerializedName("long_desc")
    String long_desc;

    @SerializedName("reimbursement")
    String reimbursement;

    @SerializedName("start_date")
    String start_date;

    @SerializedName("end_date")
    String end_date;

    @SerializedName("imagePath")
    String imagePath;

    @SerializedName("key_points")
    String key_points;

    @SerializedName("before_visit_req")
    String before_visit_req;

    @SerializedName("during_visit_req")
    String during_visit_req;

    @SerializedName("after_visit_req")
    String after_visit_req;

    @SerializedName("open_hours")
    String open_hours;

    @SerializedName("open_days")
    String open_days;

    /**
     * The JSON key is facebook_share, not show_share; share_tag_line and share_text below are
     * renamed the same way, so a lookup by JSON key must use the annotation value.
     */
    @SerializedName("facebook_share")
    boolean show_share;

    @SerializedName("facebook_tag_line")
    String share_tag_line;

    @SerializedName("facebook_description")
    String share_text;

    @SerializedName("training_rejection_message")
    String training_rejection_message;

    @SerializedName("instructions")
    String instructions;

    /**
     * Filled from instructions_fields_array and kept apart from the plain instructions string
     * above.
     */
    @SerializedName("instructions_fields_array")
    Shop_instruction_object[] instructions_array;

    @SerializedName("training_required")
    boolean training_required;

    @SerializedName("photo_required")
    boolean photo_required;

    @SerializedName("is_training_allow")
    boolean is_training_allow;

    @SerializedName("is_self_assigned")
    boolean is_self_assigned;

    @SerializedName("shop_fee")
    int shop_fee;

    @SerializedName("total_amount")
    int total_amount;

    /**
     * Read from amount_to_be_shown and kept as a string, unlike the int fields shop_fee and
     * total_amount.
     */
    @SerializedName("amount_to_be_shown")
    String amount_to_show;

    /**
     * Read from new_notification_count.
     */
    @SerializedName("new_notification_count")
    int notfn_count;

    @SerializedName("message")
    String message;

    @SerializedName("status")
    int status;

    /**
     * Read from user_type.
     */
    @SerializedName("user_type")
    String userType;

    @SerializedName("more")
    View_more_object[] more;

    @SerializedName("terms_conditions_page")
    String terms_conditions_page;

    /**
     * Read from acc_token.
     */
    @SerializedName("acc_token")
    String access_token;

    @SerializedName("uid")
    int uid;

    @SerializedName("fields")
    DynamicProfileModel[] fields;

    @SerializedName("fb_login")
    boolean fb_login;

    @SerializedName("cities")
    GetLatLongAddress[] cities;

    /**
     * Returns the stored array itself, so a caller that changes its entries changes this model;
     * the other array getters behave the same way.
     */
    public GetLatLongAddress[] getCities() {
        return cities;
    }

    /**
     * Stores the given array by reference without copying; a null array is accepted and goes
     * through the Parcel as a -1 length.
     */
    public void setCities(GetLatLongAddress[] cities) {
        this.cities = cities;
    }

    public Shop_instruction_object[] getInstructions_array() {
        return instructions_array;
    }

    public void setInstructions_array(Shop_instruction_object[] instructions_array) {
        this.instructions_array = instructions_array;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isShow_share() {
        return show_share;
    }

    public void setShow_share(boolean show_share) {
        this.show_share = show_share;
    }

    public String getShare_tag_line() {
        return share_tag_line;
    }

    public void setShare_tag_line(String share_tag_line) {
        this.share_tag_line = share_tag_line;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    /**
     * Returns the same field as isIs_self_assigned, so either accessor gives the same answer.
     */
    public boolean is_self_assigned() {
        return is_self_assigned;
    }

    /**
     * Returns the same field as isIs_training_allow.
     */
    public boolean is_training_allow() {
        return is_training_allow;
    }

    public DynamicProfileModel[] getFields() {
        return fields;
    }

    public void setFields(DynamicProfileModel[] fields) {
        this.fields = fields;
    }

    /**
     * Gson fills this count from new_notification_count, and it is 0 when that key is absent.
     */
    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    public String getAmount_to_show() {
        return amount_to_show;
    }

    public void setAmount_to_show(String amount_to_show) {
        this.amount_to_show = amount_to_show;
    }

    public String getTraining_rejection_message() {
        return training_rejection_message;
    }

    public void setTraining_rejection_message(String training_rejection_message) {
        this.training_rejection_message = training_rejection_message;
    }

    public boolean isIs_training_allow() {
        return is_training_allow;
    }

    public void setIs_training_allow(boolean is_training_allow) {
        this.is_training_allow = is_training_allow;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public View_more_object[] getMore() {
        return more;
    }

    public void setMore(View_more_object[] more) {
        this.more = more;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getShop_status() {
        return shop_status;
    }

    public void setShop_status(int shop_status) {
        this.shop_status = shop_status;
    }

    public String getOpen_days() {
        return open_days;
    }

    public void setOpen_days(String open_days) {
        this.open_days = open_days;
    }

    public String getOpen_hours() {
        return open_hours;
    }

    public void setOpen_hours(String open_hours) {
        this.open_hours = open_hours;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isIs_self_assigned() {
        return is_self_assigned;
    }

    public void setIs_self_assigned(boolean is_self_assigned) {
        this.is_self_assigned = is_self_assigned;
    }

    public int getShop_fee() {
        return shop_fee;
    }

    public void setShop_fee(int shop_fee) {
        this.shop_fee = shop_fee;
    }

    public String getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(String reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getSmall_desc() {
        return small_desc;
    }

    public void setSmall_desc(String small_desc) {
        this.small_desc = small_desc;
    }

    public String getLong_desc() {
        return long_desc;
    }

    public void setLong_desc(String long_desc) {
        this.long_desc = long_desc;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public boolean isTraining_required() {
        return training_required;
    }

    public void setTraining_required(boolean training_required) {
        this.training_required = training_required;
    }

    public boolean isPhoto_required() {
        return photo_required;
    }

    public void setPhoto_required(boolean photo_required) {
        this.photo_required = photo_required;
    }

    public String getBefore_visit_req() {
        return before_visit_req;
    }

    public void setBefore_visit_req(String before_visit_req) {
        this.before_visit_req = before_visit_req;
    }

    public String getDuring_visit_req() {
        return during_visit_req;
    }

    public void setDuring_visit_req(String during_visit_req) {
        this.during_visit_req = during_visit_req;
    }

    public String getAfter_visit_req() {
        return after_visit_req;
    }

    public void setAfter_visit_req(String after_visit_req) {
        this.after_visit_req = after_visit_req;
    }

    public String getKey_points() {
        return key_points;
    }

    public void setKey_points(String key_points) {
        this.key_points = key_points;
    }

    public String getTerms_conditions_page() {
        return terms_conditions_page;
    }

    public void setTerms_conditions_page(String terms_conditions_page) {
        this.terms_conditions_page = terms_conditions_page;
    }

    /**
     * fb_login stays false when its key is missing from the JSON, like every other boolean here.
     */
    public boolean isFb_login() {
        return fb_login;
    }

    public void setFb_login(boolean fb_login) {
        this.fb_login = fb_login;
    }

}
