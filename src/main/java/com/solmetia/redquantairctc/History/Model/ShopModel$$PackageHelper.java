/*
 * Exposes each package-private field of ShopModel through public static methods, so code outside
 * this package can read or overwrite a ShopModel's state without going through its bean getters
 * and setters. Methods marked FG return the named field and methods marked FS assign it. There is
 * one of each for every field the model declares, and each touches only the instance passed in.
 * The class keeps no state of its own, and nothing is checked or converted on the way in or out. A
 * null ShopModel throws NullPointerException at the field access, and reads see whatever Gson, the
 * Parcel constructor or an earlier setter last stored.
 */
package com.solmetia.redquantairctc.History.Model;

public class ShopModel$$PackageHelper {
    /**
     * Returns the stored reference unchanged, so a tag_line that neither JSON nor any setter
     * supplied comes back as null.
     */
    public static String accessShopModel$FG$tag_line(ShopModel shopModel) {
        return shopModel.tag_line;
    }

    /**
     * Reads the primitive directly and agrees with ShopModel.is_paid() and isIs_paid(). It gives
     * false on an instance whose field was never assigned.
     */
    public static boolean accessShopModel$FG$is_paid(ShopModel shopModel) {
        return shopModel.is_paid;
    }

    public static String accessShopModel$FG$narration(ShopModel shopModel) {
        return shopModel.narration;
    }

    public static String accessShopModel$FG$before_visit_req(ShopModel shopModel) {
        return shopModel.before_visit_req;
    }

    /**
     * Hands back the raw string from the model, with no trimming and no mapping to a known set of
     * categories.
     */
    public static String accessShopModel$FG$rejection_category(ShopModel shopModel) {
        return shopModel.rejection_category;
    }

    public static String accessShopModel$FG$share_text(ShopModel shopModel) {
        return shopModel.share_text;
    }

    public static String accessShopModel$FG$after_visit_req(ShopModel shopModel) {
        return shopModel.after_visit_req;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into its slots changes the ShopModel
     * and what ShopModel$$Parcelable later writes out. The result may be null, which the wrapper
     * encodes as length -1.
     */
    public static String[] accessShopModel$FG$shop_last_done(ShopModel shopModel) {
        return shopModel.shop_last_done;
    }

    public static String accessShopModel$FG$expected_payment_date(ShopModel shopModel) {
        return shopModel.expected_payment_date;
    }

    public static String accessShopModel$FG$message(ShopModel shopModel) {
        return shopModel.message;
    }

    public static boolean accessShopModel$FG$is_self_assigned(ShopModel shopModel) {
        return shopModel.is_self_assigned;
    }

    /**
     * Gson fills this field from the JSON key notification_type, not notfn_type, so this is where
     * that key's value is read.
     */
    public static int accessShopModel$FG$notfn_type(ShopModel shopModel) {
        return shopModel.notfn_type;
    }

    public static String accessShopModel$FG$visit_date(ShopModel shopModel) {
        return shopModel.visit_date;
    }

    /**
     * Returns 0 when the JSON lacked amount_due or the instance came from new ShopModel() and was
     * never filled.
     */
    public static int accessShopModel$FG$amount_due(ShopModel shopModel) {
        return shopModel.amount_due;
    }

    public static String accessShopModel$FG$location_address(ShopModel shopModel) {
        return shopModel.location_address;
    }

    public static String accessShopModel$FG$rating_spelling_methodology(ShopModel shopModel) {
        return shopModel.rating_spelling_methodology;
    }

    public static String accessShopModel$FG$date_of_audit(ShopModel shopModel) {
        return shopModel.date_of_audit;
    }

    /**
     * Returns the raw float with no rounding or range check, so a stored 3.5 or a negative value
     * comes back exactly as it was set.
     */
    public static float accessShopModel$FG$rating_delay(ShopModel shopModel) {
        return shopModel.rating_delay;
    }

    public static int accessShopModel$FG$customer_id(ShopModel shopModel) {
        return shopModel.customer_id;
    }

    public static String accessShopModel$FG$rating_comment_methodology(ShopModel shopModel) {
        return shopModel.rating_comment_methodology;
    }

    public static String accessShopModel$FG$reimbursement(ShopModel shopModel) {
        return shopModel.reimbursement;
    }

    public static int accessShopModel$FG$shop_fee(ShopModel shopModel) {
        return shopModel.shop_fee;
    }

    /**
     * Gives the same value as getType(). Both read the field Gson fills from the JSON key type.
     */
    public static int accessShopModel$FG$type(ShopModel shopModel) {
        return shopModel.type;
    }

    public static String accessShopModel$FG$customer_name(ShopModel shopModel) {
        return shopModel.customer_name;
    }

    public static String accessShopModel$FG$start_date(ShopModel shopModel) {
        return shopModel.start_date;
    }

    public static String accessShopModel$FG$rating_delay_methodology(ShopModel shopModel) {
        return shopModel.rating_delay_methodology;
    }

    public static String accessShopModel$FG$open_days(ShopModel shopModel) {
        return shopModel.open_days;
    }

    public static String accessShopModel$FG$reason_for_rejection(ShopModel shopModel) {
        return shopModel.reason_for_rejection;
    }

    public static String accessShopModel$FG$rating_story(ShopModel shopModel) {
        return shopModel.rating_story;
    }

    /**
     * This boolean comes from the JSON key facebook_share, so a model parsed without that key
     * reads false here.
     */
    public static boolean accessShopModel$FG$show_share(ShopModel shopModel) {
        return shopModel.show_share;
    }

    public static String accessShopModel$FG$rating_story_detail(ShopModel shopModel) {
        return shopModel.rating_story_detail;
    }

    public static String accessShopModel$FG$report_approval_date(ShopModel shopModel) {
        return shopModel.report_approval_date;
    }

    /**
     * Unlike most fields, this one maps to a camel-case JSON key, imagePath, so its spelling must
     * match that key exactly.
     */
    public static String accessShopModel$FG$imagePath(ShopModel shopModel) {
        return shopModel.imagePath;
    }

    public static int accessShopModel$FG$bonus(ShopModel shopModel) {
        return shopModel.bonus;
    }

    /**
     * Returns whatever int was stored. Neither the model nor this helper limits the status to a
     * fixed set of codes.
     */
    public static int accessShopModel$FG$shop_status(ShopModel shopModel) {
        return shopModel.shop_status;
    }

    public static String accessShopModel$FG$mode_of_payment(ShopModel shopModel) {
        return shopModel.mode_of_payment;
    }

    public static String accessShopModel$FG$during_visit_req(ShopModel shopModel) {
        return shopModel.during_visit_req;
    }

    public static String accessShopModel$FG$expected_review_date(ShopModel shopModel) {
        return shopModel.expected_review_date;
    }

    public static String accessShopModel$FG$instructions(ShopModel shopModel) {
        return shopModel.instructions;
    }

    public static int accessShopModel$FG$activity_id(ShopModel shopModel) {
        return shopModel.activity_id;
    }

    public static String accessShopModel$FG$rating_answer_methodology(ShopModel shopModel) {
        return shopModel.rating_answer_methodology;
    }

    public static String accessShopModel$FG$payment_date(ShopModel shopModel) {
        return shopModel.payment_date;
    }

    /**
     * question_count is read independently of question_answer_count, and no code here keeps the
     * two consistent.
     */
    public static int accessShopModel$FG$question_count(ShopModel shopModel) {
        return shopModel.question_count;
    }

    public static int accessShopModel$FG$payment_time(ShopModel shopModel) {
        return shopModel.payment_time;
    }

    public static int accessShopModel$FG$city_id(ShopModel shopModel) {
        return shopModel.city_id;
    }

    public static String accessShopModel$FG$rating_spelling_detail(ShopModel shopModel) {
        return shopModel.rating_spelling_detail;
    }

    public static String accessShopModel$FG$rating_answer_detail(ShopModel shopModel) {
        return shopModel.rating_answer_detail;
    }

    public static String accessShopModel$FG$time_to_fill(ShopModel shopModel) {
        return shopModel.time_to_fill;
    }

    /**
     * One of four float fields, and the only ones read with readFloat in the Parcel wrapper; the
     * value is returned untouched.
     */
    public static float accessShopModel$FG$rating_answer_change(ShopModel shopModel) {
        return shopModel.rating_answer_change;
    }

    /**
     * Backed by the JSON key facebook_tag_line, which is distinct from the plain tag_line field
     * read at the top of this class.
     */
    public static String accessShopModel$FG$share_tag_line(ShopModel shopModel) {
        return shopModel.share_tag_line;
    }

    public static String accessShopModel$FG$short_desc(ShopModel shopModel) {
        return shopModel.short_desc;
    }

    public static int accessShopModel$FG$shop_id(ShopModel shopModel) {
        return shopModel.shop_id;
    }

    public static String accessShopModel$FG$end_date(ShopModel shopModel) {
        return shopModel.end_date;
    }

    public static String accessShopModel$FG$header_title(ShopModel shopModel) {
        return shopModel.header_title;
    }

    public static String accessShopModel$FG$open_hours(ShopModel shopModel) {
        return shopModel.open_hours;
    }

    public static String accessShopModel$FG$rating_delay_detail(ShopModel shopModel) {
        return shopModel.rating_delay_detail;
    }

    public static float accessShopModel$FG$rating_spelling(ShopModel shopModel) {
        return shopModel.rating_spelling;
    }

    public static float accessShopModel$FG$rating_comment_change(ShopModel shopModel) {
        return shopModel.rating_comment_change;
    }

    public static String accessShopModel$FG$date_of_submission(ShopModel shopModel) {
        return shopModel.date_of_submission;
    }

    public static int accessShopModel$FG$total_amount(ShopModel shopModel) {
        return shopModel.total_amount;
    }

    /**
     * A separate counter from question_count, so a caller comparing them must handle any ordering,
     * including answers above questions.
     */
    public static int accessShopModel$FG$question_answer_count(ShopModel shopModel) {
        return shopModel.question_answer_count;
    }

    public static String accessShopModel$FG$rating_comment_detail(ShopModel shopModel) {
        return shopModel.rating_comment_detail;
    }

    /**
     * Last of the field readers; the matching writers follow in the same field order.
     */
    public static String accessShopModel$FG$feedback(ShopModel shopModel) {
        return shopModel.feedback;
    }

    /**
     * Each FS method overwrites one field with no validation. The change is visible to every
     * holder of the same ShopModel, including a ShopModel$$Parcelable that already wraps it.
     */
    public static void accessShopModel$FS$tag_line(ShopModel shopModel, String value) {
        shopModel.tag_line = value;
    }

    /**
     * Writes the same field that setIs_paid writes, so either route leaves the model in the same
     * state.
     */
    public static void accessShopModel$FS$is_paid(ShopModel shopModel, boolean value) {
        shopModel.is_paid = value;
    }

    public static void accessShopModel$FS$narration(ShopModel shopModel, String value) {
        shopModel.narration = value;
    }

    public static void accessShopModel$FS$before_visit_req(ShopModel shopModel, String value) {
        shopModel.before_visit_req = value;
    }

    public static void accessShopModel$FS$rejection_category(ShopModel shopModel, String value) {
        shopModel.rejection_category = value;
    }

    public static void accessShopModel$FS$share_text(ShopModel shopModel, String value) {
        shopModel.share_text = value;
    }

    public static void accessShopModel$FS$after_visit_req(ShopModel shopModel, String value) {
        shopModel.after_visit_req = value;
    }

    /**
     * Stores the caller's array reference, so later edits to that array show through in the model.
     * Null is allowed and survives the Parcel round trip as null.
     */
    public static void accessShopModel$FS$shop_last_done(ShopModel shopModel, String[] value) {
        shopModel.shop_last_done = value;
    }

    public static void accessShopModel$FS$expected_payment_date(ShopModel shopModel, String value) {
        shopModel.expected_payment_date = value;
    }

    public static void accessShopModel$FS$message(ShopModel shopModel, String value) {
        shopModel.message = value;
    }

    public static void accessShopModel$FS$is_self_assigned(ShopModel shopModel, boolean value) {
        shopModel.is_self_assigned = value;
    }

    /**
     * Sets the field that JSON key notification_type normally fills, so this overrides whatever
     * Gson parsed.
     */
    public static void accessShopModel$FS$notfn_type(ShopModel shopModel, int value) {
        shopModel.notfn_type = value;
    }

    public static void accessShopModel$FS$visit_date(ShopModel shopModel, String value) {
        shopModel.visit_date = value;
    }

    public static void accessShopModel$FS$amount_due(ShopModel shopModel, int value) {
        shopModel.amount_due = value;
    }

    public static void accessShopModel$FS$location_address(ShopModel shopModel, String value) {
        shopModel.location_address = value;
    }

    public static void accessShopModel$FS$rating_spelling_methodology(ShopModel shopModel, String value) {
        shopModel.rating_spelling_methodology = value;
    }

    public static void accessShopModel$FS$date_of_audit(ShopModel shopModel, String value) {
        shopModel.date_of_audit = value;
    }

    /**
     * Any float is stored as is, including NaN or negatives, because nothing here or in the model
     * range-checks it.
     */
    public static void accessShopModel$FS$rating_delay(ShopModel shopModel, float value) {
        shopModel.rating_delay = value;
    }

    public static void accessShopModel$FS$customer_id(ShopModel shopModel, int value) {
        shopModel.customer_id = value;
    }

    public static void accessShopModel$FS$rating_comment_methodology(ShopModel shopModel, String value) {
        shopModel.rating_comment_methodology = value;
    }

    public static void accessShopModel$FS$reimbursement(ShopModel shopModel, String value) {
        shopModel.reimbursement = value;
    }

    public static void accessShopModel$FS$shop_fee(ShopModel shopModel, int value) {
        shopModel.shop_fee = value;
    }

    /**
     * Assigns the field behind getType(), with no check against a known set of types.
     */
    public static void accessShopModel$FS$type(ShopModel shopModel, int value) {
        shopModel.type = value;
    }

    public static void accessShopModel$FS$customer_name(ShopModel shopModel, String value) {
        shopModel.customer_name = value;
    }

    public static void accessShopModel$FS$start_date(ShopModel shopModel, String value) {
        shopModel.start_date = value;
    }

    public static void accessShopModel$FS$rating_delay_methodology(ShopModel shopModel, String value) {
        shopModel.rating_delay_methodology = value;
    }

    public static void accessShopModel$FS$open_days(ShopModel shopModel, String value) {
        shopModel.open_days = value;
    }

    public static void accessShopModel$FS$reason_for_rejection(ShopModel shopModel, String value) {
        shopModel.reason_for_rejection = value;
    }

    public static void accessShopModel$FS$rating_story(ShopModel shopModel, String value) {
        shopModel.rating_story = value;
    }

    /**
     * Overrides the value parsed from facebook_share; writeToParcel will then send 1 for true and
     * 0 for false.
     */
    public static void accessShopModel$FS$show_share(ShopModel shopModel, boolean value) {
        shopModel.show_share = value;
    }

    public static void accessShopModel$FS$rating_story_detail(ShopModel shopModel, String value) {
        shopModel.rating_story_detail = value;
    }

    public static void accessShopModel$FS$report_approval_date(ShopModel shopModel, String value) {
        shopModel.report_approval_date = value;
    }

    /**
     * The string is kept verbatim; this helper does not resolve or check it as a path.
     */
    public static void accessShopModel$FS$imagePath(ShopModel shopModel, String value) {
        shopModel.imagePath = value;
    }

    public static void accessShopModel$FS$bonus(ShopModel shopModel, int value) {
        shopModel.bonus = value;
    }

    public static void accessShopModel$FS$shop_status(ShopModel shopModel, int value) {
        shopModel.shop_status = value;
    }

    public static void accessShopModel$FS$mode_of_payment(ShopModel shopModel, String value) {
        shopModel.mode_of_payment = value;
    }

    public static void accessShopModel$FS$during_visit_req(ShopModel shopModel, String value) {
        shopModel.during_visit_req = value;
    }

    public static void accessShopModel$FS$expected_review_date(ShopModel shopModel, String value) {
        shopModel.expected_review_date = value;
    }

    public static void accessShopModel$FS$instructions(ShopModel shopModel, String value) {
        shopModel.instructions = value;
    }

    public static void accessShopModel$FS$activity_id(ShopModel shopModel, int value) {
        shopModel.activity_id = value;
    }

    public static void accessShopModel$FS$rating_answer_methodology(ShopModel shopModel, String value) {
        shopModel.rating_answer_methodology = value;
    }

    public static void accessShopModel$FS$payment_date(ShopModel shopModel, String value) {
        shopModel.payment_date = value;
    }

    /**
     * Sets only question_count; question_answer_count is a separate field and is not adjusted to
     * match.
     */
    public static void accessShopModel$FS$question_count(ShopModel shopModel, int value) {
        shopModel.question_count = value;
    }

    public static void accessShopModel$FS$payment_time(ShopModel shopModel, int value) {
        shopModel.payment_time = value;
    }

    public static void accessShopModel$FS$city_id(ShopModel shopModel, int value) {
        shopModel.city_id = value;
    }

    public static void accessShopModel$FS$rating_spelling_detail(ShopModel shopModel, String value) {
        shopModel.rating_spelling_detail = value;
    }

    public static void accessShopModel$FS$rating_answer_detail(ShopModel shopModel, String value) {
        shopModel.rating_answer_detail = value;
    }

    public static void accessShopModel$FS$time_to_fill(ShopModel shopModel, String value) {
        shopModel.time_to_fill = value;
    }

    /**
     * Overwrites one of the float ratings, which the Parcel wrapper later writes with writeFloat
     * in its fixed slot.
     */
    public static void accessShopModel$FS$rating_answer_change(ShopModel shopModel, float value) {
        shopModel.rating_answer_change = value;
    }

    public static void accessShopModel$FS$share_tag_line(ShopModel shopModel, String value) {
        shopModel.share_tag_line = value;
    }

    public static void accessShopModel$FS$short_desc(ShopModel shopModel, String value) {
        shopModel.short_desc = value;
    }

    public static void accessShopModel$FS$shop_id(ShopModel shopModel, int value) {
        shopModel.shop_id = value;
    }

    public static void accessShopModel$FS$end_date(ShopModel shopModel, String value) {
        shopModel.end_date = value;
    }

    public static void accessShopModel$FS$header_title(ShopModel shopModel, String value) {
        shopModel.header_title = value;
    }

    public static void accessShopModel$FS$open_hours(ShopModel shopModel, String value) {
        shopModel.open_hours = value;
    }

    public static void accessShopModel$FS$rating_delay_detail(ShopModel shopModel, String value) {
        shopModel.rating_delay_detail = value;
    }

    public static void accessShopModel$FS$rating_spelling(ShopModel shopModel, float value) {
        shopModel.rating_spelling = value;
    }

    public static void accessShopModel$FS$rating_comment_change(ShopModel shopModel, float value) {
        shopModel.rating_comment_change = value;
    }

    public static void accessShopModel$FS$date_of_submission(ShopModel shopModel, String value) {
        shopModel.date_of_submission = value;
    }

    /**
     * Stored on its own and not recomputed from amount_due, shop_fee or bonus, so a caller
     * changing those must update this too if it wants them to agree.
     */
    public static void accessShopModel$FS$total_amount(ShopModel shopModel, int value) {
        shopModel.total_amount = value;
    }

    public static void accessShopModel$FS$question_answer_count(ShopModel shopModel, int value) {
        shopModel.question_answer_count = value;
    }

    public static void accessShopModel$FS$rating_comment_detail(ShopModel shopModel, String value) {
        shopModel.rating_comment_detail = value;
    }

    /**
     * Last setter; together with the readers above, it covers every field ShopModel declares.
     */
    public static void accessShopModel$FS$feedback(ShopModel shopModel, String value) {
        shopModel.feedback = value;
    }
}
