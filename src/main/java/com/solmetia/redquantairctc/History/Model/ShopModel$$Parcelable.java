/*
 * Lets a ShopModel travel inside an Android Parcel by wrapping it in a Parcelable that Parceler's
 * ParcelWrapper interface can unwrap. writeToParcel writes every field in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order into a fresh
 * ShopModel. Strings go as strings, floats as floats and booleans as the ints 1 or 0. The
 * shop_last_done array goes as a length followed by its elements. The two sequences must stay in
 * step, because adding, removing or reordering a field on one side only makes every later read
 * pick up the wrong value or type.
 */
package com.solmetia.redquantairctc.History.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds one ShopModel, and getParcel returns that same instance rather than a copy.
 */
public class ShopModel$$Parcelable implements Parcelable, ParcelWrapper<ShopModel> {

    /**
     * Set by whichever constructor runs; writeToParcel and getParcel both read it afterwards.
     */
    private ShopModel shopModel;

    /**
     * Wraps an existing instance without copying it, so any change made to the model before
     * writeToParcel runs is what gets written.
     */
    public ShopModel$$Parcelable(ShopModel shopModel) {
        this.shopModel = shopModel;
    }

    /**
     * Builds a new ShopModel and fills it in the order writeToParcel used. The read type at each
     * step must match the write, e.g. bonus uses readInt because it was written with writeInt.
     */
    public ShopModel$$Parcelable(Parcel parcel) {
        shopModel = new ShopModel();
        shopModel.rating_delay_methodology = parcel.readString();
        shopModel.instructions = parcel.readString();
        shopModel.imagePath = parcel.readString();
        shopModel.bonus = parcel.readInt();
        shopModel.payment_time = parcel.readInt();
        shopModel.rating_delay_detail = parcel.readString();
        // Booleans travel as ints: 1 becomes true, and any other value, normally 0, becomes false.
        shopModel.show_share = parcel.readInt() == 1;
        shopModel.type = parcel.readInt();
        shopModel.tag_line = parcel.readString();
        shopModel.rating_spelling = parcel.readFloat();
        shopModel.share_tag_line = parcel.readString();
        shopModel.open_days = parcel.readString();
        shopModel.feedback = parcel.readString();
        shopModel.activity_id = parcel.readInt();
        shopModel.after_visit_req = parcel.readString();
        shopModel.amount_due = parcel.readInt();
        shopModel.reimbursement = parcel.readString();
        shopModel.time_to_fill = parcel.readString();
        shopModel.question_answer_count = parcel.readInt();
        shopModel.payment_date = parcel.readString();
        shopModel.date_of_submission = parcel.readString();
        shopModel.location_address = parcel.readString();
        shopModel.rating_story_detail = parcel.readString();
        shopModel.header_title = parcel.readString();
        shopModel.shop_status = parcel.readInt();
        shopModel.report_approval_date = parcel.readString();
        shopModel.rating_spelling_methodology = parcel.readString();
        shopModel.expected_review_date = parcel.readString();
        // Length prefix for shop_last_done. A value of -1 means the array was null, 0 gives an
        // empty array, and n means the next n strings belong to it; e.g. a prefix of 2 followed by
        // two strings yields a two-element array.
        int length = parcel.readInt();
        String[] array;
        if (length < 0) {
            array = null;
        } else {
            array = new String[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readString();
            }
        }
        shopModel.shop_last_done = array;
        // Reading resumes with the field that came right after the array on the write side.
        shopModel.expected_payment_date = parcel.readString();
        shopModel.rating_delay = parcel.readFloat();
        shopModel.rating_comment_change = parcel.readFloat();
        shopModel.is_self_assigned = parcel.readInt() == 1;
        shopModel.question_count = parcel.readInt();
        shopModel.shop_id = parcel.readInt();
        shopModel.total_amount = parcel.readInt();
        shopModel.notfn_type = parcel.readInt();
        shopModel.short_desc = parcel.readString();
        shopModel.mode_of_payment = parcel.readString();
        shopModel.rating_answer_change = parcel.readFloat();
        shopModel.city_id = parcel.readInt();
        shopModel.end_date = parcel.readString();
        shopModel.rating_spelling_detail = parcel.readString();
        shopModel.during_visit_req = parcel.readString();
        shopModel.open_hours = parcel.readString();
        shopModel.shop_fee = parcel.readInt();
        shopModel.before_visit_req = parcel.readString();
        shopModel.is_paid = parcel.readInt() == 1;
        shopModel.start_date = parcel.readString();
        shopModel.share_text = parcel.readString();
        shopModel.date_of_audit = parcel.readString();
        shopModel.rejection_category = parcel.readString();
        shopModel.rating_comment_methodology = parcel.readString();
        shopModel.message = parcel.readString();
        shopModel.rating_answer_methodology = parcel.readString();
        shopModel.rating_answer_detail = parcel.readString();
        shopModel.rating_story = parcel.readString();
        shopModel.reason_for_rejection = parcel.readString();
        shopModel.narration = parcel.readString();
        shopModel.customer_name = parcel.readString();
        shopModel.customer_id = parcel.readInt();
        shopModel.rating_comment_detail = parcel.readString();
        // visit_date was written last, so after this read nothing of this model remains in the
        // parcel.
        shopModel.visit_date = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes defines the layout that the Parcel constructor above reads
        // back step for step.
        parcel.writeString(shopModel.rating_delay_methodology);
        parcel.writeString(shopModel.instructions);
        parcel.writeString(shopModel.imagePath);
        parcel.writeInt(shopModel.bonus);
        parcel.writeInt(shopModel.payment_time);
        parcel.writeString(shopModel.rating_delay_detail);
        // true is written as 1 and false as 0, to match the readInt() == 1 test on the way back.
        parcel.writeInt(shopModel.show_share ? 1 : 0);
        parcel.writeInt(shopModel.type);
        parcel.writeString(shopModel.tag_line);
        parcel.writeFloat(shopModel.rating_spelling);
        parcel.writeString(shopModel.share_tag_line);
        parcel.writeString(shopModel.open_days);
        parcel.writeString(shopModel.feedback);
        parcel.writeInt(shopModel.activity_id);
        parcel.writeString(shopModel.after_visit_req);
        parcel.writeInt(shopModel.amount_due);
        parcel.writeString(shopModel.reimbursement);
        parcel.writeString(shopModel.time_to_fill);
        parcel.writeInt(shopModel.question_answer_count);
        parcel.writeString(shopModel.payment_date);
        parcel.writeString(shopModel.date_of_submission);
        parcel.writeString(shopModel.location_address);
        parcel.writeString(shopModel.rating_story_detail);
        parcel.writeString(shopModel.header_title);
        parcel.writeInt(shopModel.shop_status);
        parcel.writeString(shopModel.report_approval_date);
        parcel.writeString(shopModel.rating_spelling_methodology);
        parcel.writeString(shopModel.expected_review_date);
        // A null array is marked with -1 so the reader can tell it apart from an empty array,
        // which writes 0 and no elements.
        if (shopModel.shop_last_done == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(shopModel.shop_last_done.length);
            for (String value : shopModel.shop_last_done) {
                // Elements may be null; writeString records the null and readString gives it back.
                parcel.writeString(value);
            }
        }
        parcel.writeString(shopModel.expected_payment_date);
        parcel.writeFloat(shopModel.rating_delay);
        parcel.writeFloat(shopModel.rating_comment_change);
        parcel.writeInt(shopModel.is_self_assigned ? 1 : 0);
        parcel.writeInt(shopModel.question_count);
        parcel.writeInt(shopModel.shop_id);
        parcel.writeInt(shopModel.total_amount);
        parcel.writeInt(shopModel.notfn_type);
        parcel.writeString(shopModel.short_desc);
        parcel.writeString(shopModel.mode_of_payment);
        parcel.writeFloat(shopModel.rating_answer_change);
        parcel.writeInt(shopModel.city_id);
        parcel.writeString(shopModel.end_date);
        parcel.writeString(shopModel.rating_spelling_detail);
        parcel.writeString(shopModel.during_visit_req);
        parcel.writeString(shopModel.open_hours);
        parcel.writeInt(shopModel.shop_fee);
        parcel.writeString(shopModel.before_visit_req);
        parcel.writeInt(shopModel.is_paid ? 1 : 0);
        parcel.writeString(shopModel.start_date);
        parcel.writeString(shopModel.share_text);
        parcel.writeString(shopModel.date_of_audit);
        parcel.writeString(shopModel.rejection_category);
        parcel.writeString(shopModel.rating_comment_methodology);
        parcel.writeString(shopModel.message);
        parcel.writeString(shopModel.rating_answer_methodology);
        parcel.writeString(shopModel.rating_answer_detail);
        parcel.writeString(shopModel.rating_story);
        parcel.writeString(shopModel.reason_for_rejection);
        parcel.writeString(shopModel.narration);
        parcel.writeString(shopModel.customer_name);
        parcel.writeInt(shopModel.customer_id);
        parcel.writeString(shopModel.rating_comment_detail);
        parcel.writeString(shopModel.visit_date);
    }

    @Override
    public int describeContents() {
        // Only strings, ints and floats are written, with no file descriptors, so no content flags
        // are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding the wrapper from a Parcel;
     * the nested class hands off to the Parcel constructor.
     */
    public final static ParcelableCreator CREATOR = new ParcelableCreator();
    private static final class ParcelableCreator implements Parcelable.Creator<ShopModel$$Parcelable> {
        @Override
        public ShopModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopModel$$Parcelable(parcel);
        }

        @Override
        public ShopModel$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, as Parcelable.Creator
            // expects.
            return new ShopModel$$Parcelable[size];
        }
    }

    @Override
    public ShopModel getParcel() {
        return shopModel;
    }

}
