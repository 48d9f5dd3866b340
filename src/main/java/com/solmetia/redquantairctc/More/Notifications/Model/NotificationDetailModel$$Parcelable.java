/*
 * Moves a NotificationDetailModel through a Parcel in three steps: status, message, then the shop.
 * writeToParcel and writeShopModel form the writing path; the Parcel constructor, CREATOR and
 * readShopModel form the reading path, and the two paths must consume the same sequence of ints,
 * floats and strings. The model constructor is the one used before writing; the Parcel constructor
 * always builds a new NotificationDetailModel and, when the shop is present, a new ShopModel.
 * getParcel returns whichever model the wrapper holds.
 */
package com.solmetia.redquantairctc.More.Notifications.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.History.Model.ShopModel$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * Lets a NotificationDetailModel travel in a Bundle or Intent; Parcels.unwrap returns the wrapped
 * model. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * The shop is written inline, -1 for null or 1 followed by its fields in the order
 * ShopModel$$Parcelable uses; ShopModel lives in another package, so its fields go through
 * ShopModel$$PackageHelper.
 */
public class NotificationDetailModel$$Parcelable implements Parcelable, ParcelWrapper<NotificationDetailModel> {

    /**
     * The wrapped model; set once by a constructor and never replaced.
     */
    private NotificationDetailModel notificationDetailModel;

    /**
     * Reads status, message, then a marker int: -1 yields a null shop, and any other value makes
     * readShopModel read the shop fields.
     */
    public NotificationDetailModel$$Parcelable(Parcel parcel) {
        notificationDetailModel = new NotificationDetailModel();
        notificationDetailModel.status = parcel.readInt();
        notificationDetailModel.message = parcel.readString();
        // Only -1 counts as null; the writer emits 1 for a present shop, but a 0 would also be
        // taken as present.
        notificationDetailModel.shop = (parcel.readInt() == -1) ? null : readShopModel(parcel);
    }

    /**
     * The model must be non-null before writeToParcel runs, since that method reads its fields
     * without a check.
     */
    public NotificationDetailModel$$Parcelable(NotificationDetailModel notificationDetailModel) {
        this.notificationDetailModel = notificationDetailModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Status and message go first, in the same order the Parcel constructor reads them back.
        parcel.writeInt(notificationDetailModel.status);
        parcel.writeString(notificationDetailModel.message);
        // A null shop costs a single int; a present shop is the marker 1 plus every ShopModel
        // field, so the two cases differ greatly in Parcel size.
        if (notificationDetailModel.shop == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeShopModel(notificationDetailModel.shop, parcel, flags);
        }
    }

    /**
     * Builds a new ShopModel and fills it field by field in a fixed sequence. Each read's type
     * matters as much as its position: ints, floats and strings occupy different slots, so reading
     * a float where writeShopModel wrote an int would shift every field after it.
     */
    private ShopModel readShopModel(Parcel parcel) {
        ShopModel shopModel = new ShopModel();
        // Strings such as this may be null; Parcel encodes a null string itself, so no -1/1 marker
        // is needed here, unlike for the shop or the array.
        ShopModel$$PackageHelper.accessShopModel$FS$rating_delay_methodology(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$instructions(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$imagePath(shopModel, parcel.readString());
        // bonus and payment_time are plain ints here, so they carry no null marker.
        ShopModel$$PackageHelper.accessShopModel$FS$bonus(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$payment_time(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_delay_detail(shopModel, parcel.readString());
        // Booleans travel as ints: 1 means true and any other value false, matching the 1/0 that
        // writeShopModel writes for show_share.
        ShopModel$$PackageHelper.accessShopModel$FS$show_share(shopModel, parcel.readInt() == 1);
        ShopModel$$PackageHelper.accessShopModel$FS$type(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$tag_line(shopModel, parcel.readString());
        // rating_spelling is the first float; readFloat must pair with the writeFloat at the same
        // position in writeShopModel.
        ShopModel$$PackageHelper.accessShopModel$FS$rating_spelling(shopModel, parcel.readFloat());
        ShopModel$$PackageHelper.accessShopModel$FS$share_tag_line(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$open_days(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$feedback(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$activity_id(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$after_visit_req(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$amount_due(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$reimbursement(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$time_to_fill(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$question_answer_count(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$payment_date(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$date_of_submission(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$location_address(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_story_detail(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$header_title(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$shop_status(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$report_approval_date(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_spelling_methodology(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$expected_review_date(shopModel, parcel.readString());
        // shop_last_done is the only array in the shop: a length int, then that many strings. A
        // negative length, as the writer's -1 for null, leaves the field null; a length of 3 reads
        // three strings into a new array, and 0 gives an empty array.
        int length = parcel.readInt();
        String[] array;
        if (length < 0) {
            array = null;
        } else {
            array = new String[length];
            // Each element may itself be a null string, since the writer passes elements straight
            // to writeString.
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readString();
            }
        }
        ShopModel$$PackageHelper.accessShopModel$FS$shop_last_done(shopModel, array);
        // After the array, reading resumes with expected_payment_date, the field writeShopModel
        // writes right after the array's last element.
        ShopModel$$PackageHelper.accessShopModel$FS$expected_payment_date(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_delay(shopModel, parcel.readFloat());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_comment_change(shopModel, parcel.readFloat());
        // is_self_assigned, like show_share and is_paid, is restored from an int by comparing with
        // 1.
        ShopModel$$PackageHelper.accessShopModel$FS$is_self_assigned(shopModel, parcel.readInt() == 1);
        ShopModel$$PackageHelper.accessShopModel$FS$question_count(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$shop_id(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$total_amount(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$notfn_type(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$short_desc(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$mode_of_payment(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_answer_change(shopModel, parcel.readFloat());
        ShopModel$$PackageHelper.accessShopModel$FS$city_id(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$end_date(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_spelling_detail(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$during_visit_req(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$open_hours(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$shop_fee(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$before_visit_req(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$is_paid(shopModel, parcel.readInt() == 1);
        ShopModel$$PackageHelper.accessShopModel$FS$start_date(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$share_text(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$date_of_audit(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rejection_category(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_comment_methodology(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$message(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_answer_methodology(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_answer_detail(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_story(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$reason_for_rejection(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$narration(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$customer_name(shopModel, parcel.readString());
        // customer_id is the last int and visit_date the last field; writeShopModel ends with the
        // same two.
        ShopModel$$PackageHelper.accessShopModel$FS$customer_id(shopModel, parcel.readInt());
        ShopModel$$PackageHelper.accessShopModel$FS$rating_comment_detail(shopModel, parcel.readString());
        ShopModel$$PackageHelper.accessShopModel$FS$visit_date(shopModel, parcel.readString());
        // The returned shop is new on every read, so changes to it do not reach the object that
        // was written.
        return shopModel;
    }

    /**
     * Writes the shop's fields through the $FG$ getters in the exact sequence readShopModel reads
     * them. To add a ShopModel field, add one write here and one read at the same position there,
     * using the matching Parcel type.
     */
    private void writeShopModel(ShopModel shopModel, Parcel parcel, int flags) {
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_delay_methodology(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$instructions(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$imagePath(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$bonus(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$payment_time(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_delay_detail(shopModel));
        // Booleans are stored as 1 for true and 0 for false, because this path writes them with
        // writeInt.
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$show_share(shopModel) ? 1 : 0);
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$type(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$tag_line(shopModel));
        // rating_spelling goes out with writeFloat so readShopModel's readFloat at the same step
        // gets the exact value.
        parcel.writeFloat(ShopModel$$PackageHelper.accessShopModel$FG$rating_spelling(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$share_tag_line(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$open_days(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$feedback(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$activity_id(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$after_visit_req(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$amount_due(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$reimbursement(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$time_to_fill(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$question_answer_count(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$payment_date(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$date_of_submission(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$location_address(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_story_detail(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$header_title(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$shop_status(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$report_approval_date(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_spelling_methodology(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$expected_review_date(shopModel));
        // The array is fetched once into a local so its null check and its length use the same
        // reference.
        String[] shopLastDone = ShopModel$$PackageHelper.accessShopModel$FG$shop_last_done(shopModel);
        // A null array writes only -1; otherwise the length precedes the elements. For example
        // {"a", null} is written as 2, "a", null.
        if (shopLastDone == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(shopLastDone.length);
            // Elements are written with writeString, so a null element is kept as null by Parcel's
            // own string encoding.
            for (String value : shopLastDone) {
                parcel.writeString(value);
            }
        }
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$expected_payment_date(shopModel));
        parcel.writeFloat(ShopModel$$PackageHelper.accessShopModel$FG$rating_delay(shopModel));
        parcel.writeFloat(ShopModel$$PackageHelper.accessShopModel$FG$rating_comment_change(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$is_self_assigned(shopModel) ? 1 : 0);
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$question_count(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$shop_id(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$total_amount(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$notfn_type(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$short_desc(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$mode_of_payment(shopModel));
        parcel.writeFloat(ShopModel$$PackageHelper.accessShopModel$FG$rating_answer_change(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$city_id(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$end_date(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_spelling_detail(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$during_visit_req(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$open_hours(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$shop_fee(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$before_visit_req(shopModel));
        // is_paid follows the same 1/0 encoding as show_share and is_self_assigned.
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$is_paid(shopModel) ? 1 : 0);
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$start_date(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$share_text(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$date_of_audit(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rejection_category(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_comment_methodology(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$message(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_answer_methodology(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_answer_detail(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_story(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$reason_for_rejection(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$narration(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$customer_name(shopModel));
        parcel.writeInt(ShopModel$$PackageHelper.accessShopModel$FG$customer_id(shopModel));
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$rating_comment_detail(shopModel));
        // visit_date is the last write, so anything appended to ShopModel must be added after it
        // here and after the matching read in readShopModel.
        parcel.writeString(ShopModel$$PackageHelper.accessShopModel$FG$visit_date(shopModel));
    }

    @Override
    public int describeContents() {
        // Returns 0: the Parcel holds only ints, floats and strings, no file descriptors.
        return 0;
    }

    @Override
    public NotificationDetailModel getParcel() {
        // Returns the held model itself, not a copy, so edits by the caller change the wrapped
        // object.
        return notificationDetailModel;
    }

    /**
     * Android reads this static field by name to turn Parcel data back into a wrapper.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<NotificationDetailModel$$Parcelable> {
        /**
         * Each call produces a new wrapper with a new model built by the Parcel constructor.
         */
        public NotificationDetailModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationDetailModel$$Parcelable(parcel);
        }

        /**
         * Returns an array of null slots of the requested size, used when a Parcel holds an array
         * of these wrappers.
         */
        public NotificationDetailModel$$Parcelable[] newArray(int size) {
            return new NotificationDetailModel$$Parcelable[size];
        }
    }
}
