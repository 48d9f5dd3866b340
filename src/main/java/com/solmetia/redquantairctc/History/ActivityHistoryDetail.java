/*
 * Builds a read-only detail page for one ShopModel handed in through the intent. onCreate reads
 * the extras, sets the toolbar title from the customer name and binds the views. populate_data
 * then fills a fixed header and appends one inflated label-value row to ll_details for each value
 * that is present. add_row drops null or blank values, format_date turns missing or unparseable
 * dates into null, and add_rating drops zero ratings, so a row appears only when its data is
 * there. The type and activity_id extras decide whether payment rows are shown.
 */
package com.solmetia.redquantairctc.History;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.Calendar;

import org.parceler.Parcels;

/**
 * Shows one shop's history or progress entry, passed as the "shop" extra together with the list's
 * "type" (1 history, 2 progress) and "activity_id". Only the values the entry carries are listed.
 */
public class ActivityHistoryDetail extends ActionBarActivity {
    private Toolbar toolbar;
    private ShopModel shop;
    private int type;
    private int activity_id;

    private Textview_Lato_Regular tv_header_title;
    private Textview_Lato_Regular tv_shop_name;
    private Textview_Lato_Regular tv_shop_location;
    private Textview_Lato_Medium tv_shop_id;
    private LinearLayout ll_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);

        type = getIntent().getExtras().getInt("type");
        activity_id = getIntent().getExtras().getInt("activity_id");
        // Parcels.unwrap takes the ShopModel back out of the wrapper the caller put in the "shop"
        // extra.
        shop = Parcels.unwrap(getIntent().getExtras().getParcelable("shop"));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A null customer name becomes an empty title instead of being passed to RQUtil.set_title.
        getSupportActionBar().setTitle(RQUtil.set_title(shop.getCustomer_name() == null ? "" : shop.getCustomer_name()));

        tv_header_title = (Textview_Lato_Regular) findViewById(R.id.tv_header_title);
        tv_shop_name = (Textview_Lato_Regular) findViewById(R.id.tv_shop_name);
        tv_shop_location = (Textview_Lato_Regular) findViewById(R.id.tv_shop_location);
        tv_shop_id = (Textview_Lato_Medium) findViewById(R.id.tv_shop_id);
        ll_details = (LinearLayout) findViewById(R.id.ll_details);

        // Runs last because it writes into the views bound just above.
        populate_data();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void populate_data() {
        if (!is_empty(shop.getHeader_title())) {
            tv_header_title.setText(shop.getHeader_title());
            tv_header_title.setVisibility(View.VISIBLE);
        } else {
            tv_header_title.setVisibility(View.GONE);
        }
        tv_shop_name.setText(shop.getCustomer_name());
        tv_shop_location.setText(shop.getLocation_address());
        // shop_id is an int, and String.valueOf keeps setText from treating it as a resource id.
        tv_shop_id.setText(String.valueOf(shop.getShop_id()));

        // Both ends must parse. If either is missing, no dates row is added at all, rather than a
        // half range.
        String start_date = format_date(shop.getStart_date());
        String end_date = format_date(shop.getEnd_date());
        if (start_date != null && end_date != null) {
            add_row(R.string.history_detail_audit_dates, start_date + "-" + end_date);
        }
        add_row(R.string.history_detail_visit_date, format_date(shop.getVisit_date()));
        add_row(R.string.history_detail_date_of_audit, format_date(shop.getDate_of_audit()));
        add_row(R.string.history_detail_date_of_submission, format_date(shop.getDate_of_submission()));
        add_row(R.string.history_detail_expected_review_date, format_date(shop.getExpected_review_date()));
        add_row(R.string.history_detail_report_approval_date, format_date(shop.getReport_approval_date()));
        add_row(R.string.history_detail_time_to_fill, format_date(shop.getTime_to_fill()));
        // The same rule as the list: 7 of 9 answered shows "77 %".
        if (shop.getQuestion_count() != 0) {
            // Float division keeps the fraction, and the int cast then truncates, so 8 of 9 (88.9)
            // shows 88, not 89.
            float completed_count_percent = ((float) shop.getQuestion_answer_count() / (float) shop.getQuestion_count()) * 100;
            add_row(R.string.history_detail_completed, String.valueOf((int) completed_count_percent) + " %");
        }
        // A total of 0 means the value of the audit is given as text in reimbursement.
        if (shop.getTotal_amount() != 0) {
            add_row(R.string.history_detail_amount, String.valueOf(shop.getTotal_amount()));
        } else {
            add_row(R.string.history_detail_amount, shop.getReimbursement());
        }
        if (shop.getBonus() != 0) {
            add_row(R.string.history_detail_bonus, String.valueOf(shop.getBonus()));
        }
        // Payment details belong to accepted audits of the history list.
        if (type == 1 && activity_id == 1) {
            // These two rows show for every accepted history entry, paid or not. The amount due
            // appears even when it is 0, since "0" is not blank.
            add_row(R.string.history_detail_payment_status, getString(shop.isIs_paid() ? R.string.history_detail_paid : R.string.history_detail_unpaid));
            add_row(R.string.history_detail_amount_due, String.valueOf(shop.getAmount_due()));
            if (shop.isIs_paid()) {
                add_row(R.string.history_detail_payment_date, format_date(shop.getPayment_date()));
                add_row(R.string.history_detail_mode_of_payment, shop.getMode_of_payment());
            }
        }
        // This is the exact opposite of the paid branch above. A paid, accepted entry shows its
        // payment date instead, and every other entry shows the expected payment date.
        if (!(type == 1 && activity_id == 1 && shop.isIs_paid())) {
            add_row(R.string.history_detail_expected_payment_date, format_date(shop.getExpected_payment_date()));
        }
        add_row(R.string.history_detail_rejection_category, shop.getRejection_category());
        add_row(R.string.history_detail_reason_for_rejection, shop.getReason_for_rejection());
        add_row(R.string.history_detail_feedback, shop.getFeedback());
        add_row(R.string.history_detail_narration, shop.getNarration());
        add_row(R.string.history_detail_rating_story, shop.getRating_story());
        // Each rating row is added only for a non-zero rating, in this fixed order.
        add_rating(R.string.history_detail_rating_answer_change, shop.getRating_answer_change(), shop.getRating_answer_detail());
        add_rating(R.string.history_detail_rating_comment_change, shop.getRating_comment_change(), shop.getRating_comment_detail());
        add_rating(R.string.history_detail_rating_spelling, shop.getRating_spelling(), shop.getRating_spelling_detail());
        add_rating(R.string.history_detail_rating_delay, shop.getRating_delay(), shop.getRating_delay_detail());

    }

    /**
     * A rating of 0 is taken as not rated. The detail text, when present, follows the rating.
     */
    private void add_rating(int label, float rating, String detail) {
        // This is an exact float comparison, so only a rating of exactly 0 is skipped. For rating
        // 4.5 with detail "Late upload" the row reads "4.5 - Late upload"; a rating of 4 shows as
        // "4.0".
        if (rating != 0) {
            String value = String.valueOf(rating);
            if (!is_empty(detail)) {
                value = value + " - " + detail;
            }
            add_row(label, value);
        }
    }

    /**
     * Adds one label and value row; a null or blank value adds nothing.
     */
    private void add_row(int label, String value) {
        if (is_empty(value)) {
            return;
        }
        // Inflating with the container as parent but without attaching gives the row ll_details'
        // layout params. addView below then attaches it, so rows appear in the order of the
        // add_row calls.
        View row = LayoutInflater.from(this).inflate(R.layout.listitem_history_detail, ll_details, false);
        ((Textview_Lato_Regular) row.findViewById(R.id.tv_label)).setText(getString(label));
        ((Textview_Lato_Medium) row.findViewById(R.id.tv_value)).setText(value);
        ll_details.addView(row);
    }

    /**
     * Dates come as yyyy-MM-dd'T'HH:mm:ss and are shown like the list shows them, e.g. 5 Mar
     * 2017. Null when absent or in another format.
     */
    private String format_date(String date) {
        if (date == null) {
            return null;
        }
        // A null from RQUtil.parse_date is passed on as null, which makes add_row skip the row.
        Calendar cal = RQUtil.parse_date(date);
        if (cal == null) {
            return null;
        }
        return RQUtil.get_simple_date(cal);
    }

    private boolean is_empty(String value) {
        // Whitespace-only text counts as empty, so "  " adds no row.
        return value == null || value.trim().length() == 0;
    }
}
