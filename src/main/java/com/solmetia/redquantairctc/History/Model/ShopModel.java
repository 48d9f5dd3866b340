/*
 * Holds one shop record parsed from JSON. Gson fills each field from the key named in its
 * SerializedName annotation, and Parceler's @Parcel marks the class for the Parcel wrapper in this
 * package. The fields are package-private, so besides the public accessors below,
 * ShopModel$$PackageHelper and ShopModel$$Parcelable read and write them directly. A few keys
 * differ from the field names: notification_type fills notfn_type, and facebook_share,
 * facebook_description and facebook_tag_line fill show_share, share_text and share_tag_line. No
 * method computes anything; each accessor returns or assigns a single field, and any key missing
 * from the JSON leaves the Java default of 0, 0.0, false or null.
 */
package com.solmetia.redquantairctc.History.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Model class for shop
 */

@Parcel
public class ShopModel {
    /**
     * The key matches the field name, and the value is stored as given, not summed from
     * amount_due, shop_fee or bonus.
     */
    @SerializedName("total_amount")
    int total_amount;
    @SerializedName("city_id")
    int city_id;
    @SerializedName("customer_id")
    int customer_id;
    /**
     * Holds the JSON key type as an int, and no allowed set of values is enforced here.
     */
    @SerializedName("type")
    int type;
    @SerializedName("activity_id")
    int activity_id;
    /**
     * Filled from JSON key notification_type, so renaming that key in the annotation changes what
     * Gson reads while the field name stays the same.
     */
    @SerializedName("notification_type")
    int notfn_type;
    /**
     * Read from facebook_share. When the key is absent, the field stays false and isShow_share
     * reports false.
     */
    @SerializedName("facebook_share")
    boolean show_share;
    /**
     * Gson puts the facebook_description text here, not in a field named after that key.
     */
    @SerializedName("facebook_description")
    String share_text;
    /**
     * Filled from facebook_tag_line and kept separate from tag_line further down, which has its
     * own key.
     */
    @SerializedName("facebook_tag_line")
    String share_tag_line;
    @SerializedName("short_desc")
    String short_desc;
    @SerializedName("narration")
    String narration;
    @SerializedName("rating_story_detail")
    String rating_story_detail;
    @SerializedName("rating_answer_detail")
    String rating_answer_detail;
    @SerializedName("rating_comment_detail")
    String rating_comment_detail;
    @SerializedName("rating_spelling_detail")
    String rating_spelling_detail;
    @SerializedName("rating_delay_detail")
    String rating_delay_detail;
    @SerializedName("rating_answer_methodology")
    String rating_answer_methodology;
    @SerializedName("rating_comment_methodology")
    String rating_comment_methodology;
    @SerializedName("rating_spelling_methodology")
    String rating_spelling_methodology;
    @SerializedName("rating_delay_methodology")
    String rating_delay_methodology;
    /**
     * A JSON array of strings is mapped here. A missing key leaves null, which the Parcel wrapper
     * keeps as null by writing length -1 rather than turning it into an empty array.
     */
    @SerializedName("shop_last_done")
    String[] shop_last_done;

    /**
     * An int, so a JSON value with a fractional part will not fit this field as it would the float
     * ratings.
     */
    @SerializedName("payment_time")
    int payment_time;

    @SerializedName("before_visit_req")
    String before_visit_req;

    @SerializedName("during_visit_req")
    String during_visit_req;

    @SerializedName("after_visit_req")
    String after_visit_req;

    @SerializedName("report_approval_date")
    String report_approval_date;

    @SerializedName("instructions")
    String instructions;

    @SerializedName("expected_review_date")
    String expected_review_date;

    /**
     * Readable through two getters, is_self_assigned() and isIs_self_assigned(), which both return
     * this field.
     */
    @SerializedName("is_self_assigned")
    boolean is_self_assigned;

    @SerializedName("date_of_submission")
    String date_of_submission;

    @SerializedName("bonus")
    int bonus;

    @SerializedName("rejection_category")
    String rejection_category;

    /**
     * Likewise exposed through both is_paid() and isIs_paid(), each returning this field.
     */
    @SerializedName("is_paid")
    boolean is_paid;

    @SerializedName("mode_of_payment")
    String mode_of_payment;

    @SerializedName("amount_due")
    int amount_due;

    /**
     * This and the three floats below keep whatever fractional value the JSON carries, e.g. 4.5
     * stays 4.5, and no code in this class rounds or clamps them.
     */
    @SerializedName("rating_answer_change")
    float rating_answer_change;

    @SerializedName("rating_comment_change")
    float rating_comment_change;

    @SerializedName("rating_spelling")
    float rating_spelling;

    @SerializedName("rating_delay")
    float rating_delay;

    @SerializedName("expected_payment_date")
    String expected_payment_date;

    /**
     * Stored separately from question_answer_count, and nothing here requires one to be at least
     * the other.
     */
    @SerializedName("question_count")
    int question_count;

    @SerializedName("question_answer_count")
    int question_answer_count;

    @SerializedName("time_to_fill")
    String time_to_fill;

    @SerializedName("header_title")
    String header_title;

    /**
     * Kept as an int from the JSON, and 0 when the key is missing.
     */
    @SerializedName("shop_id")
    int shop_id;

    @SerializedName("message")
    String message;

    /**
     * The JSON key is camel-case, unlike most keys in this class, so it must be spelled imagePath
     * exactly.
     */
    @SerializedName("imagePath")
    String imagePath;

    @SerializedName("customer_name")
    String customer_name;

    @SerializedName("start_date")
    String start_date;

    @SerializedName("end_date")
    String end_date;

    /**
     * Any int from the JSON is accepted, since this class defines no list of valid status codes.
     */
    @SerializedName("shop_status")
    int shop_status;

    @SerializedName("open_days")
    String open_days;

    @SerializedName("open_hours")
    String open_hours;

    @SerializedName("location_address")
    String location_address;

    @SerializedName("shop_fee")
    int shop_fee;

    @SerializedName("reimbursement")
    String reimbursement;

    @SerializedName("visit_date")
    String visit_date;

    @SerializedName("reason_for_rejection")
    String reason_for_rejection;

    @SerializedName("rating_story")
    String rating_story;

    @SerializedName("feedback")
    String feedback;

    @SerializedName("date_of_audit")
    String date_of_audit;

    @SerializedName("tag_line")
    String tag_line;

    /**
     * Last field. The Parcel wrapper does not follow this declaration order; it uses its own fixed
     * order.
     */
    @SerializedName("payment_date")
    String payment_date;

    /**
     * Returns the same field as isIs_self_assigned(), so the two getters can be used
     * interchangeably.
     */
    public boolean is_self_assigned() {
        return is_self_assigned;
    }

    /**
     * Returns the same field as isIs_paid(), so either getter gives the parsed or last set value.
     */
    public boolean is_paid() {
        return is_paid;
    }

    /**
     * Reports the value Gson read from facebook_share, or false if the key was absent.
     */
    public boolean isShow_share() {
        return show_share;
    }

    public void setShow_share(boolean show_share) {
        this.show_share = show_share;
    }

    /**
     * Returns the text parsed from facebook_tag_line, or null when that key was missing.
     */
    public String getShare_tag_line() {
        return share_tag_line;
    }

    public void setShare_tag_line(String share_tag_line) {
        this.share_tag_line = share_tag_line;
    }

    /**
     * Returns the text parsed from facebook_description, or null when that key was missing.
     */
    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    /**
     * Returns the value Gson read from notification_type, or 0 when that key was missing.
     */
    public int getNotfn_type() {
        return notfn_type;
    }

    public void setNotfn_type(int notfn_type) {
        this.notfn_type = notfn_type;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    /**
     * Returns the stored total as is; this class does not derive it from the other amounts.
     */
    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getRating_story_detail() {
        return rating_story_detail;
    }

    public void setRating_story_detail(String rating_story_detail) {
        this.rating_story_detail = rating_story_detail;
    }

    public String getRating_answer_detail() {
        return rating_answer_detail;
    }

    public void setRating_answer_detail(String rating_answer_detail) {
        this.rating_answer_detail = rating_answer_detail;
    }

    public String getRating_comment_detail() {
        return rating_comment_detail;
    }

    public void setRating_comment_detail(String rating_comment_detail) {
        this.rating_comment_detail = rating_comment_detail;
    }

    public String getRating_spelling_detail() {
        return rating_spelling_detail;
    }

    public void setRating_spelling_detail(String rating_spelling_detail) {
        this.rating_spelling_detail = rating_spelling_detail;
    }

    public String getRating_delay_detail() {
        return rating_delay_detail;
    }

    public void setRating_delay_detail(String rating_delay_detail) {
        this.rating_delay_detail = rating_delay_detail;
    }

    public String getRating_answer_methodology() {
        return rating_answer_methodology;
    }

    public void setRating_answer_methodology(String rating_answer_methodology) {
        this.rating_answer_methodology = rating_answer_methodology;
    }

    public String getRating_comment_methodology() {
        return rating_comment_methodology;
    }

    public void setRating_comment_methodology(String rating_comment_methodology) {
        this.rating_comment_methodology = rating_comment_methodology;
    }

    public String getRating_spelling_methodology() {
        return rating_spelling_methodology;
    }

    public void setRating_spelling_methodology(String rating_spelling_methodology) {
        this.rating_spelling_methodology = rating_spelling_methodology;
    }

    public String getRating_delay_methodology() {
        return rating_delay_methodology;
    }

    public void setRating_delay_methodology(String rating_delay_methodology) {
        this.rating_delay_methodology = rating_delay_methodology;
    }

    /**
     * Returns the stored array itself, so edits to its elements change this model directly.
     */
    public String[] getShop_last_done() {
        return shop_last_done;
    }

    /**
     * Keeps the caller's array without copying it. Null is accepted and comes back as null after
     * parceling.
     */
    public void setShop_last_done(String[] shop_last_done) {
        this.shop_last_done = shop_last_done;
    }

    public int getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(int payment_time) {
        this.payment_time = payment_time;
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

    public String getReport_approval_date() {
        return report_approval_date;
    }

    public void setReport_approval_date(String report_approval_date) {
        this.report_approval_date = report_approval_date;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getExpected_review_date() {
        return expected_review_date;
    }

    public void setExpected_review_date(String expected_review_date) {
        this.expected_review_date = expected_review_date;
    }

    public String getDate_of_submission() {
        return date_of_submission;
    }

    public void setDate_of_submission(String date_of_submission) {
        this.date_of_submission = date_of_submission;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public String getRejection_category() {
        return rejection_category;
    }

    public void setRejection_category(String rejection_category) {
        this.rejection_category = rejection_category;
    }

    /**
     * Same field as is_paid(); which getter to call is only a matter of naming.
     */
    public boolean isIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public String getMode_of_payment() {
        return mode_of_payment;
    }

    public void setMode_of_payment(String mode_of_payment) {
        this.mode_of_payment = mode_of_payment;
    }

    public int getAmount_due() {
        return amount_due;
    }

    /**
     * Overwrites amount_due only; total_amount is left as it was.
     */
    public void setAmount_due(int amount_due) {
        this.amount_due = amount_due;
    }

    /**
     * Returns the raw float exactly as parsed or set, with no formatting.
     */
    public float getRating_answer_change() {
        return rating_answer_change;
    }

    public void setRating_answer_change(float rating_answer_change) {
        this.rating_answer_change = rating_answer_change;
    }

    public float getRating_comment_change() {
        return rating_comment_change;
    }

    public void setRating_comment_change(float rating_comment_change) {
        this.rating_comment_change = rating_comment_change;
    }

    public float getRating_spelling() {
        return rating_spelling;
    }

    public void setRating_spelling(float rating_spelling) {
        this.rating_spelling = rating_spelling;
    }

    public float getRating_delay() {
        return rating_delay;
    }

    public void setRating_delay(float rating_delay) {
        this.rating_delay = rating_delay;
    }

    public String getExpected_payment_date() {
        return expected_payment_date;
    }

    public void setExpected_payment_date(String expected_payment_date) {
        this.expected_payment_date = expected_payment_date;
    }

    public int getQuestion_count() {
        return question_count;
    }

    /**
     * Changes only question_count, leaving question_answer_count as it was.
     */
    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getQuestion_answer_count() {
        return question_answer_count;
    }

    public void setQuestion_answer_count(int question_answer_count) {
        this.question_answer_count = question_answer_count;
    }

    public String getTime_to_fill() {
        return time_to_fill;
    }

    public void setTime_to_fill(String time_to_fill) {
        this.time_to_fill = time_to_fill;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    /**
     * Returns 0 if the JSON had no shop_id key.
     */
    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Returns the string parsed from the camel-case imagePath key, unchanged.
     */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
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

    /**
     * Stores any int without checking it against known status values.
     */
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

    /**
     * Same field as is_self_assigned(); both getters read it directly.
     */
    public boolean isIs_self_assigned() {
        return is_self_assigned;
    }

    public void setIs_self_assigned(boolean is_self_assigned) {
        this.is_self_assigned = is_self_assigned;
    }

    public int getShop_fee() {
        return shop_fee;
    }

    /**
     * Overwrites shop_fee only; total_amount is not recalculated.
     */
    public void setShop_fee(int shop_fee) {
        this.shop_fee = shop_fee;
    }

    public String getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(String reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    public String getReason_for_rejection() {
        return reason_for_rejection;
    }

    public void setReason_for_rejection(String reason_for_rejection) {
        this.reason_for_rejection = reason_for_rejection;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getDate_of_audit() {
        return date_of_audit;
    }

    public void setDate_of_audit(String date_of_audit) {
        this.date_of_audit = date_of_audit;
    }

    /**
     * Returns the value from the JSON key tag_line, distinct from getShare_tag_line.
     */
    public String getTag_line() {
        return tag_line;
    }

    public void setTag_line(String tag_line) {
        this.tag_line = tag_line;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getRating_story() {
        return rating_story;
    }

    public void setRating_story(String rating_story) {
        this.rating_story = rating_story;
    }

    public String getFeedback() {
        return feedback;
    }

    /**
     * Last setter; like the others, it assigns the field with no check and accepts null.
     */
    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
