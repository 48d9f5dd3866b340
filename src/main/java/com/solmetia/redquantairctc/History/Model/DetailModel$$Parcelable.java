/*
 * Carries a DetailModel, with its whole array of ShopModel entries, through an Android Parcel and
 * rebuilds it. writeToParcel writes the array length, then for each shop a presence marker
 * followed by writeShopModel's field sequence, then notfn_count and status. The Parcel constructor
 * reads the same stream back, calling readShopModel for each present shop, and getParcel returns
 * the rebuilt model. readShopModel and writeShopModel form one contract. Any field added, removed
 * or reordered in one must change identically in the other, or every value after it is read from
 * the wrong place.
 */
package com.solmetia.redquantairctc.History.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Read order must mirror write order exactly: shops array, notfn_count, status. Each shop is
 * written inline, field by field, in the order of the model's declarations.
 */
public class DetailModel$$Parcelable implements Parcelable, ParcelWrapper<com.solmetia.redquantairctc.History.Model.DetailModel> {

    /**
     * Holds the wrapped or rebuilt model that writeToParcel and getParcel use.
     */
    private com.solmetia.redquantairctc.History.Model.DetailModel detailModel$$0;

    /**
     * Android finds this public static CREATOR by name to recreate the wrapper from a parcel.
     */
    public static final Creator<com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable> CREATOR = new Creator<com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable>() {
        @Override
        public com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable(parcel$$2);
        }

        @Override
        public com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable[] newArray(int size) {
            return new com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable[size];
        }
    };

    /**
     * Traced example: shops [s0, null], notfn_count 3 and status 1 were written as 2, 1, s0's
     * fields, -1, 3, 1. This constructor reads 2 and makes a two-slot array. It reads 1 and so
     * reads s0, then reads -1 and so stores null, then reads 3 and 1.
     */
    public DetailModel$$Parcelable(Parcel parcel$$3) {
        com.solmetia.redquantairctc.History.Model.DetailModel detailModel$$1 = new com.solmetia.redquantairctc.History.Model.DetailModel();
        // The length prefix -1 marks a null array, and 0 gives an empty, non-null array.
        int int$$0 = parcel$$3.readInt();
        com.solmetia.redquantairctc.History.Model.ShopModel[] shops$$0;
        if (int$$0 < 0) {
            shops$$0 = null;
        } else {
            shops$$0 = new com.solmetia.redquantairctc.History.Model.ShopModel[int$$0];
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                // Each element has its own marker: -1 means null, and any other value means the
                // element's fields follow.
                shops$$0[int$$1] = (parcel$$3.readInt() == -1) ? null : readShopModel(parcel$$3);
            }
        }
        // The array is attached only after every element has been read, and the two counters
        // written last follow it.
        detailModel$$1.shops = shops$$0;
        detailModel$$1.notfn_count = parcel$$3.readInt();
        detailModel$$1.status = parcel$$3.readInt();
        detailModel$$0 = detailModel$$1;
    }

    /**
     * Wraps the model by reference; writeToParcel reads its current fields.
     */
    public DetailModel$$Parcelable(com.solmetia.redquantairctc.History.Model.DetailModel detailModel$$2) {
        detailModel$$0 = detailModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The shops array comes first in the stream, before both counters.
        if (detailModel$$0.shops == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(detailModel$$0.shops.length);
            for (com.solmetia.redquantairctc.History.Model.ShopModel shopModel$$0 : detailModel$$0.shops) {
                // A null element keeps its slot as a lone -1, so the array length and element
                // positions survive the round trip.
                if (shopModel$$0 == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    // Any value other than -1 would do, since the reader tests only for -1; 1 is
                    // written.
                    parcel$$0.writeInt(1);
                    writeShopModel(shopModel$$0, parcel$$0, flags);
                }
            }
        }
        // These two ints follow the last shop, so the reader reaches them only after consuming
        // every shop's fields.
        parcel$$0.writeInt(detailModel$$0.notfn_count);
        parcel$$0.writeInt(detailModel$$0.status);
    }

    /**
     * Reads the shop's fields in the same order writeShopModel emits them.
     */
    private com.solmetia.redquantairctc.History.Model.ShopModel readShopModel(Parcel parcel$$1) {
        // Starts from a new instance that this method fills before returning it.
        com.solmetia.redquantairctc.History.Model.ShopModel shopModel$$1 = new com.solmetia.redquantairctc.History.Model.ShopModel();
        shopModel$$1.total_amount = parcel$$1.readInt();
        shopModel$$1.city_id = parcel$$1.readInt();
        shopModel$$1.customer_id = parcel$$1.readInt();
        shopModel$$1.type = parcel$$1.readInt();
        shopModel$$1.activity_id = parcel$$1.readInt();
        shopModel$$1.notfn_type = parcel$$1.readInt();
        // Booleans travel as ints: the writer stores 1 or 0, and here only 1 reads as true.
        shopModel$$1.show_share = parcel$$1.readInt() == 1;
        // readString returns null for a string written as null, so absent text stays absent.
        shopModel$$1.share_text = parcel$$1.readString();
        shopModel$$1.share_tag_line = parcel$$1.readString();
        shopModel$$1.short_desc = parcel$$1.readString();
        shopModel$$1.narration = parcel$$1.readString();
        shopModel$$1.rating_story_detail = parcel$$1.readString();
        shopModel$$1.rating_answer_detail = parcel$$1.readString();
        shopModel$$1.rating_comment_detail = parcel$$1.readString();
        shopModel$$1.rating_spelling_detail = parcel$$1.readString();
        shopModel$$1.rating_delay_detail = parcel$$1.readString();
        shopModel$$1.rating_answer_methodology = parcel$$1.readString();
        shopModel$$1.rating_comment_methodology = parcel$$1.readString();
        shopModel$$1.rating_spelling_methodology = parcel$$1.readString();
        shopModel$$1.rating_delay_methodology = parcel$$1.readString();
        // A length of -1 marks a null array and 0 an empty one.
        int int$$2 = parcel$$1.readInt();
        if (int$$2 < 0) {
            shopModel$$1.shop_last_done = null;
        } else {
            // For shop_last_done {"x","y"} the writer put 2, "x", "y", so a length of 2 allocates
            // two slots that are filled in order.
            shopModel$$1.shop_last_done = new String[int$$2];
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                shopModel$$1.shop_last_done[int$$3] = parcel$$1.readString();
            }
        }
        // Reading resumes with payment_time right after the last array element, so the written
        // count must match the strings that follow it.
        shopModel$$1.payment_time = parcel$$1.readInt();
        shopModel$$1.before_visit_req = parcel$$1.readString();
        shopModel$$1.during_visit_req = parcel$$1.readString();
        shopModel$$1.after_visit_req = parcel$$1.readString();
        shopModel$$1.report_approval_date = parcel$$1.readString();
        shopModel$$1.instructions = parcel$$1.readString();
        shopModel$$1.expected_review_date = parcel$$1.readString();
        shopModel$$1.is_self_assigned = parcel$$1.readInt() == 1;
        shopModel$$1.date_of_submission = parcel$$1.readString();
        shopModel$$1.bonus = parcel$$1.readInt();
        shopModel$$1.rejection_category = parcel$$1.readString();
        // is_paid uses the same 1-or-0 rule; ActivityHistoryDetail reads it back to choose the
        // payment rows.
        shopModel$$1.is_paid = parcel$$1.readInt() == 1;
        shopModel$$1.mode_of_payment = parcel$$1.readString();
        shopModel$$1.amount_due = parcel$$1.readInt();
        // Ratings are floats on both sides; reading them with readInt would shift every following
        // field.
        shopModel$$1.rating_answer_change = parcel$$1.readFloat();
        shopModel$$1.rating_comment_change = parcel$$1.readFloat();
        shopModel$$1.rating_spelling = parcel$$1.readFloat();
        shopModel$$1.rating_delay = parcel$$1.readFloat();
        shopModel$$1.expected_payment_date = parcel$$1.readString();
        shopModel$$1.question_count = parcel$$1.readInt();
        shopModel$$1.question_answer_count = parcel$$1.readInt();
        shopModel$$1.time_to_fill = parcel$$1.readString();
        shopModel$$1.header_title = parcel$$1.readString();
        shopModel$$1.shop_id = parcel$$1.readInt();
        shopModel$$1.message = parcel$$1.readString();
        shopModel$$1.imagePath = parcel$$1.readString();
        shopModel$$1.customer_name = parcel$$1.readString();
        shopModel$$1.start_date = parcel$$1.readString();
        shopModel$$1.end_date = parcel$$1.readString();
        shopModel$$1.shop_status = parcel$$1.readInt();
        shopModel$$1.open_days = parcel$$1.readString();
        shopModel$$1.open_hours = parcel$$1.readString();
        shopModel$$1.location_address = parcel$$1.readString();
        shopModel$$1.shop_fee = parcel$$1.readInt();
        shopModel$$1.reimbursement = parcel$$1.readString();
        shopModel$$1.visit_date = parcel$$1.readString();
        shopModel$$1.reason_for_rejection = parcel$$1.readString();
        shopModel$$1.rating_story = parcel$$1.readString();
        shopModel$$1.feedback = parcel$$1.readString();
        shopModel$$1.date_of_audit = parcel$$1.readString();
        shopModel$$1.tag_line = parcel$$1.readString();
        shopModel$$1.payment_date = parcel$$1.readString();
        // This leaves the parcel positioned at the next shop's marker or at notfn_count.
        return shopModel$$1;
    }

    /**
     * Writes one shop's fields in the exact sequence readShopModel reads them. It writes no marker
     * of its own, because writeToParcel writes the marker just before calling it.
     */
    private void writeShopModel(com.solmetia.redquantairctc.History.Model.ShopModel shopModel$$2, Parcel parcel$$2, int flags$$0) {
        parcel$$2.writeInt(shopModel$$2.total_amount);
        parcel$$2.writeInt(shopModel$$2.city_id);
        parcel$$2.writeInt(shopModel$$2.customer_id);
        parcel$$2.writeInt(shopModel$$2.type);
        parcel$$2.writeInt(shopModel$$2.activity_id);
        parcel$$2.writeInt(shopModel$$2.notfn_type);
        // Stored as 1 or 0 to match the == 1 test in readShopModel.
        parcel$$2.writeInt(shopModel$$2.show_share ? 1 : 0);
        parcel$$2.writeString(shopModel$$2.share_text);
        parcel$$2.writeString(shopModel$$2.share_tag_line);
        parcel$$2.writeString(shopModel$$2.short_desc);
        parcel$$2.writeString(shopModel$$2.narration);
        parcel$$2.writeString(shopModel$$2.rating_story_detail);
        parcel$$2.writeString(shopModel$$2.rating_answer_detail);
        parcel$$2.writeString(shopModel$$2.rating_comment_detail);
        parcel$$2.writeString(shopModel$$2.rating_spelling_detail);
        parcel$$2.writeString(shopModel$$2.rating_delay_detail);
        parcel$$2.writeString(shopModel$$2.rating_answer_methodology);
        parcel$$2.writeString(shopModel$$2.rating_comment_methodology);
        parcel$$2.writeString(shopModel$$2.rating_spelling_methodology);
        parcel$$2.writeString(shopModel$$2.rating_delay_methodology);
        // Only the length is written for a null (-1) or empty (0) array; element strings follow
        // only for a positive length.
        if (shopModel$$2.shop_last_done == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(shopModel$$2.shop_last_done.length);
            for (String string$$0 : shopModel$$2.shop_last_done) {
                parcel$$2.writeString(string$$0);
            }
        }
        parcel$$2.writeInt(shopModel$$2.payment_time);
        parcel$$2.writeString(shopModel$$2.before_visit_req);
        parcel$$2.writeString(shopModel$$2.during_visit_req);
        parcel$$2.writeString(shopModel$$2.after_visit_req);
        parcel$$2.writeString(shopModel$$2.report_approval_date);
        parcel$$2.writeString(shopModel$$2.instructions);
        parcel$$2.writeString(shopModel$$2.expected_review_date);
        parcel$$2.writeInt(shopModel$$2.is_self_assigned ? 1 : 0);
        parcel$$2.writeString(shopModel$$2.date_of_submission);
        parcel$$2.writeInt(shopModel$$2.bonus);
        parcel$$2.writeString(shopModel$$2.rejection_category);
        parcel$$2.writeInt(shopModel$$2.is_paid ? 1 : 0);
        parcel$$2.writeString(shopModel$$2.mode_of_payment);
        parcel$$2.writeInt(shopModel$$2.amount_due);
        // Written as floats to match the four readFloat calls at the same place in readShopModel.
        parcel$$2.writeFloat(shopModel$$2.rating_answer_change);
        parcel$$2.writeFloat(shopModel$$2.rating_comment_change);
        parcel$$2.writeFloat(shopModel$$2.rating_spelling);
        parcel$$2.writeFloat(shopModel$$2.rating_delay);
        parcel$$2.writeString(shopModel$$2.expected_payment_date);
        parcel$$2.writeInt(shopModel$$2.question_count);
        parcel$$2.writeInt(shopModel$$2.question_answer_count);
        parcel$$2.writeString(shopModel$$2.time_to_fill);
        parcel$$2.writeString(shopModel$$2.header_title);
        parcel$$2.writeInt(shopModel$$2.shop_id);
        parcel$$2.writeString(shopModel$$2.message);
        parcel$$2.writeString(shopModel$$2.imagePath);
        parcel$$2.writeString(shopModel$$2.customer_name);
        parcel$$2.writeString(shopModel$$2.start_date);
        parcel$$2.writeString(shopModel$$2.end_date);
        parcel$$2.writeInt(shopModel$$2.shop_status);
        parcel$$2.writeString(shopModel$$2.open_days);
        parcel$$2.writeString(shopModel$$2.open_hours);
        parcel$$2.writeString(shopModel$$2.location_address);
        parcel$$2.writeInt(shopModel$$2.shop_fee);
        parcel$$2.writeString(shopModel$$2.reimbursement);
        parcel$$2.writeString(shopModel$$2.visit_date);
        parcel$$2.writeString(shopModel$$2.reason_for_rejection);
        parcel$$2.writeString(shopModel$$2.rating_story);
        parcel$$2.writeString(shopModel$$2.feedback);
        parcel$$2.writeString(shopModel$$2.date_of_audit);
        parcel$$2.writeString(shopModel$$2.tag_line);
        // This is the last shop field. After it comes the next element's marker or the
        // DetailModel's notfn_count.
        parcel$$2.writeString(shopModel$$2.payment_date);
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the model that was wrapped or rebuilt, as Parcels.unwrap expects.
     */
    @Override
    public com.solmetia.redquantairctc.History.Model.DetailModel getParcel() {
        return detailModel$$0;
    }
}
