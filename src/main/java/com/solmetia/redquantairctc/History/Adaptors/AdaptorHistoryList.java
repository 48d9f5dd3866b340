/*
 * Fills each row of a list with one ShopModel, choosing which sections of the row layout are shown
 * from two numbers fixed at construction: type (2 for audit progress, 1 for audit history, per the
 * code's own comments) and activity_id, which picks the sub-case within each type. getView reuses
 * row views through a ViewHolder stored in the view's tag. Because rows are recycled, each bind
 * first hides the other type's sections, then shows and fills the sections for the current case.
 * Cancel and extend taps are passed to the hosting Context through Cancel_Extend_Click, and
 * add_shops appends a further page of shops and refreshes the list.
 */
package com.solmetia.redquantairctc.History.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.TextView_Rupee;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * This adaptor is for the audit progress lists and the audit history lists
 */

public class AdaptorHistoryList extends BaseAdapter {

    /**
     * Holds the same list object the caller passed in, not a copy, so add_shops also grows the
     * caller's list, and any outside change to it needs notifyDataSetChanged before the list shows
     * it.
     */
    public ArrayList<ShopModel> shops;
    LayoutInflater inflater;
    Context context;
    /**
     * Chooses the family of sections: 2 shows the progress sections (incomplete, pending, review)
     * and 1 shows the history sections (accepted paid or unpaid, rejected shops, rejected
     * applications); with any other value only the common fields are filled.
     */
    int type;
    /**
     * Chooses the section within the family given by type; the two families read the same numbers
     * differently, so 1 means incomplete under type 2 but accepted under type 1.
     */
    int activity_id;
    /**
     * The inflater is taken from this context once and reused for every new row; the context must
     * also implement the History Interface Cancel_Extend_Click, because the button listener casts
     * to it on each tap.
     */
    public AdaptorHistoryList(Context context, ArrayList<ShopModel> shops, int type, int activity_id) {
        this.shops = shops;
        this.context = context;
        this.type = type;
        this.activity_id = activity_id;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    /**
     * Every row reports id 0, so list features that rely on stable ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds one row by filling the fields common to every row, setting the button bar and
     * listeners, and then running the type and activity_id branches, which change visibility and
     * text only for their own case.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and
        // every child is looked up once; otherwise the lookups cached in the tag are reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_historylist, null, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_shop_name = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_name);
            viewHolder.tv_percentage_completed = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_percentage_completed);
            viewHolder.tv_shop_location = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_location);
            viewHolder.tv_shop_banner = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_banner);
            viewHolder.tv_audit_date_range = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_audit_date_range);
            viewHolder.tv_unpaid_image = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_unpaid_image);
            viewHolder.tv_paid_image = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_paid_image);
            viewHolder.tv_shop_id = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_shop_id);
            viewHolder.tv_date_of_audit = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_date_of_audit);
            viewHolder.tv_pending_amount = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_pending_amount);
            viewHolder.tv_expected_payment_date = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_expected_payment_date);
            viewHolder.tv_review_amount = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_review_amount);
            viewHolder.tv_time_to_fill = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_time_to_fill);
            viewHolder.tv_incomplete_amount = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_incomplete_amount);
            viewHolder.tv_unpaid_expected_payment_date = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_unpaid_expected_payment_date);
            viewHolder.tv_paid_payment_date = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_paid_payment_date);
            viewHolder.tv_unpaid_amount_due = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_unpaid_amount_due);
            viewHolder.tv_paid_amount = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_paid_amount);
            viewHolder.tv_rejected_shop_audit_date = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_rejected_shop_audit_date);
            viewHolder.tv_rejected_shop_category = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_rejected_shop_category);
            viewHolder.tv_rejected_application_category = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_rejected_application_category);
            viewHolder.paid_rupee_symbol = (TextView_Rupee) convertView.findViewById(R.id.paid_rupee_symbol);
            viewHolder.btn_cancel = (Button_Lato_Regular) convertView.findViewById(R.id.btn_cancel);
            viewHolder.btn_extend = (Button_Lato_Regular) convertView.findViewById(R.id.btn_extend);
            viewHolder.ll_btn = (LinearLayout) convertView.findViewById(R.id.ll_btn);
            viewHolder.ll_pending = (LinearLayout) convertView.findViewById(R.id.ll_pending);
            viewHolder.ll_review = (LinearLayout) convertView.findViewById(R.id.ll_review);
            viewHolder.ll_incomplete = (LinearLayout) convertView.findViewById(R.id.ll_incomplete);
            viewHolder.ll_accepted_paid = (LinearLayout) convertView.findViewById(R.id.ll_accepted_paid);
            viewHolder.ll_accepted_unpaid = (LinearLayout) convertView.findViewById(R.id.ll_accepted_unpaid);
            viewHolder.ll_rejected_shops = (LinearLayout) convertView.findViewById(R.id.ll_rejected_shops);
            viewHolder.ll_rejected_applications = (LinearLayout) convertView.findViewById(R.id.ll_rejected_applications);
            // The holder is stored on the row so a later call that gets this view as convertView
            // can skip all the findViewById calls above.
            convertView.setTag(viewHolder);
        } else {
            // A recycled row still shows whatever the last bind left visible, which is why each
            // branch below sets the visibility of every section it depends on.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every later getItem(position) in this method returns this same object, since the list
        // does not change during a bind.
        ShopModel shop = (ShopModel)getItem(position);
        viewHolder.tv_shop_name.setText(shop.getCustomer_name());
        viewHolder.tv_shop_location.setText(shop.getLocation_address());
        viewHolder.tv_shop_id.setText(String.valueOf(shop.getShop_id()));
        // This sets the default for the button bar; the progress branches below override it per
        // activity_id, for example the review case hides it again.
        if (type == 1){   //history lists have no cancel / extend buttons
            viewHolder.ll_btn.setVisibility(View.GONE);
        }
        else {
            viewHolder.ll_btn.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, so a recycled row always reports the shop id
        // and position of the shop it now shows. The listener is set even when the button bar is
        // hidden.
        viewHolder.btn_extend.setOnClickListener(new Cancel_Extend_Click(shop.getShop_id(), position, false));
        viewHolder.btn_cancel.setOnClickListener(new Cancel_Extend_Click(shop.getShop_id(), position, true));
        if (type == 2){ //if the list is for audit progress
            // Clears all four history sections, which may still be visible if this view last
            // showed a history row.
            hide_history_layouts(viewHolder);
            if (activity_id == 1){ //if the history list is for incomplete audits
                viewHolder.ll_incomplete.setVisibility(View.VISIBLE);
                viewHolder.ll_pending.setVisibility(View.GONE);
                viewHolder.ll_review.setVisibility(View.GONE);
                viewHolder.ll_btn.setVisibility(View.VISIBLE);
                // The formatted time_to_fill value is shown as given by RQUtil, with no null check
                // here.
                String time_to_fill = RQUtil.get_simple_date(((ShopModel) getItem(position)).getTime_to_fill());
                viewHolder.tv_time_to_fill.setText(time_to_fill);
                // A total of 0 is treated as having no numeric amount, so the reimbursement text
                // is shown without a rupee sign; a nonzero total is shown as a number with the
                // sign. The same rule is repeated in the pending and review cases.
                if (((ShopModel) getItem(position)).getTotal_amount() == 0){ //if the value of audit is mentioned as a string
                    viewHolder.tv_incomplete_amount.setText(((ShopModel) getItem(position)).getReimbursement());
                    convertView.findViewById(R.id.incomplete_rupee_symbol).setVisibility(View.GONE);
                }
                else{
                    viewHolder.tv_incomplete_amount.setText(String.valueOf(((ShopModel) getItem(position)).getTotal_amount()));
                    convertView.findViewById(R.id.incomplete_rupee_symbol).setVisibility(View.VISIBLE);
                }

                // Guarding against a zero question count avoids a float division by zero, which
                // would give NaN or infinity instead of a percentage.
                if (((ShopModel) getItem(position)).getQuestion_count() != 0){
                    float completed_count = (float)((ShopModel) getItem(position)).getQuestion_answer_count();
                    float question_count = (float)((ShopModel) getItem(position)).getQuestion_count();
                    // For example, 7 answers out of 9 questions gives 7/9*100 = 77.78, which the
                    // int cast below truncates to "77 % completed". It never rounds up, so 99.9
                    // shows as 99.
                    float completed_count_percent = (completed_count/question_count)*100;
                    viewHolder.tv_percentage_completed.setText(String.valueOf((int)completed_count_percent) + " % completed");
                }
                else{
                    viewHolder.tv_percentage_completed.setText("0 % completed");
                }



            }
            // Pending rows show the audit visit date and the amount, and keep the cancel and
            // extend buttons visible.
            if (activity_id == 3){ //If the history list is for pending audits
                viewHolder.ll_incomplete.setVisibility(View.GONE);
                viewHolder.ll_pending.setVisibility(View.VISIBLE);
                viewHolder.ll_review.setVisibility(View.GONE);
                viewHolder.ll_btn.setVisibility(View.VISIBLE);
                // RQUtil.parse_date can return null, which the ternary below turns into an empty
                // date text instead of a NullPointerException.
                Calendar visit_date = RQUtil.parse_date(((ShopModel) getItem(position)).getVisit_date());
                // The date is built as day of month without a leading zero, a space, the short
                // month name in the device's default locale ("MMM"), a space, and the year. The
                // same pattern is used for every date in this adapter.
                String date_of_audit = visit_date == null ? "" : String.valueOf(visit_date.get(Calendar.DAY_OF_MONTH)) + " "
                        + new SimpleDateFormat("MMM").format(visit_date.getTime()) + " "
                        + String.valueOf(visit_date.get(Calendar.YEAR));
                viewHolder.tv_date_of_audit.setText(date_of_audit);
                if (((ShopModel) getItem(position)).getTotal_amount() == 0){//if the value of audit is mentioned as a string
                    viewHolder.tv_pending_amount.setText(((ShopModel) getItem(position)).getReimbursement());
                    convertView.findViewById(R.id.pending_rupee_symbol).setVisibility(View.GONE);
                }
                else{
                    viewHolder.tv_pending_amount.setText(String.valueOf(((ShopModel) getItem(position)).getTotal_amount()));
                    convertView.findViewById(R.id.pending_rupee_symbol).setVisibility(View.VISIBLE);
                }
            }
            // Review rows show the expected payment date and the amount, and hide the button bar
            // that was made visible earlier in this bind.
            if (activity_id == 2){ //If the history list is for review audits
                viewHolder.ll_incomplete.setVisibility(View.GONE);
                viewHolder.ll_pending.setVisibility(View.GONE);
                viewHolder.ll_review.setVisibility(View.VISIBLE);
                viewHolder.ll_btn.setVisibility(View.GONE);
                Calendar payment_date = RQUtil.parse_date(((ShopModel) getItem(position)).getExpected_payment_date());
                if (payment_date != null){
                    String expected_payment_date = String.valueOf(payment_date.get(Calendar.DAY_OF_MONTH)) + " "
                            + new SimpleDateFormat("MMM").format(payment_date.getTime()) + " "
                            + String.valueOf(payment_date.get(Calendar.YEAR));
                    viewHolder.tv_expected_payment_date.setText(expected_payment_date);
                }
                else{
                    // The text is cleared instead of left unchanged, so a recycled row cannot keep
                    // another shop's date.
                    viewHolder.tv_expected_payment_date.setText("");
                }
                if (((ShopModel) getItem(position)).getTotal_amount() == 0){ //if the value of audit is mentioned as a string
                    viewHolder.tv_review_amount.setText(((ShopModel) getItem(position)).getReimbursement());
                    convertView.findViewById(R.id.review_rupee_symbol).setVisibility(View.GONE);
                }
                else {
                    viewHolder.tv_review_amount.setText(String.valueOf(((ShopModel) getItem(position)).getTotal_amount()));
                    convertView.findViewById(R.id.review_rupee_symbol).setVisibility(View.VISIBLE);
                }

            }
        }
        else if (type == 1){ //if the list is for audit history
            // Clears the three progress sections and the shop banner, which may be showing if this
            // view last held a progress row.
            hide_progress_layouts(viewHolder);
            if (activity_id == 1){ //if the history list is for paid and unpaid accepted audits
                viewHolder.ll_rejected_shops.setVisibility(View.GONE);
                viewHolder.ll_rejected_applications.setVisibility(View.GONE);
                // The paid flag decides between the paid section, which shows the payment date,
                // and the unpaid section, which shows the expected payment date; only one of the
                // two is visible at a time.
                if (((ShopModel) getItem(position)).isIs_paid()){ //if the audit is paid
                    viewHolder.ll_accepted_unpaid.setVisibility(View.GONE);
                    viewHolder.ll_accepted_paid.setVisibility(View.VISIBLE);
                    Calendar payment_date = RQUtil.parse_date(((ShopModel) getItem(position)).getPayment_date());
                    if (payment_date != null){
                        String paid_payment_date = String.valueOf(payment_date.get(Calendar.DAY_OF_MONTH)) + " "
                                + new SimpleDateFormat("MMM").format(payment_date.getTime()) + " "
                                + String.valueOf(payment_date.get(Calendar.YEAR));
                        viewHolder.tv_paid_payment_date.setText(paid_payment_date);
                    }
                    else{
                        viewHolder.tv_paid_payment_date.setText("");
                    }
                    // Both the paid and unpaid cases show amount_due as a plain number; the
                    // total_amount and reimbursement rule from the progress sections is not used
                    // here.
                    viewHolder.tv_paid_amount.setText(String.valueOf(((ShopModel) getItem(position)).getAmount_due()));
                    viewHolder.paid_rupee_symbol.setVisibility(View.VISIBLE);
                }
                else{ //if the audit remains unpaid
                    viewHolder.ll_accepted_paid.setVisibility(View.GONE);
                    viewHolder.ll_accepted_unpaid.setVisibility(View.VISIBLE);
                    Calendar expected_payment_date = RQUtil.parse_date(((ShopModel) getItem(position)).getExpected_payment_date());
                    if (expected_payment_date != null){
                        String unpaid_payment_date = String.valueOf(expected_payment_date.get(Calendar.DAY_OF_MONTH)) + " "
                                + new SimpleDateFormat("MMM").format(expected_payment_date.getTime()) + " "
                                + String.valueOf(expected_payment_date.get(Calendar.YEAR));
                        viewHolder.tv_unpaid_expected_payment_date.setText(unpaid_payment_date);
                    }
                    else{
                        viewHolder.tv_unpaid_expected_payment_date.setText("");
                    }

                    viewHolder.tv_unpaid_amount_due.setText(String.valueOf(((ShopModel) getItem(position)).getAmount_due()));

                }
            }
            // Rejected shops show the audit date and the rejection category, and every other
            // history section is hidden.
            if (activity_id == 2){ //if the history list is for rejected audits
                viewHolder.ll_accepted_unpaid.setVisibility(View.GONE);
                viewHolder.ll_accepted_paid.setVisibility(View.GONE);
                viewHolder.ll_rejected_applications.setVisibility(View.GONE);
                viewHolder.ll_rejected_shops.setVisibility(View.VISIBLE);
                Calendar audit_date = RQUtil.parse_date(((ShopModel) getItem(position)).getDate_of_audit());
                if (audit_date != null){
                    String rejected_shop_audit_date = String.valueOf(audit_date.get(Calendar.DAY_OF_MONTH)) + " "
                            + new SimpleDateFormat("MMM").format(audit_date.getTime()) + " "
                            + String.valueOf(audit_date.get(Calendar.YEAR));
                    viewHolder.tv_rejected_shop_audit_date.setText(rejected_shop_audit_date);
                }
                else{
                    viewHolder.tv_rejected_shop_audit_date.setText("");
                }

                // The rejection category is set directly, without a null or empty check.
                viewHolder.tv_rejected_shop_category.setText(((ShopModel) getItem(position)).getRejection_category());
            }
            // Rejected applications show the start and end dates as a range plus the rejection
            // category; each date is parsed and null checked separately.
            if (activity_id == 3){    //rejected applications
                viewHolder.ll_accepted_unpaid.setVisibility(View.GONE);
                viewHolder.ll_accepted_paid.setVisibility(View.GONE);
                viewHolder.ll_rejected_applications.setVisibility(View.VISIBLE);
                viewHolder.ll_rejected_shops.setVisibility(View.GONE);
                Calendar start_date = RQUtil.parse_date(((ShopModel) getItem(position)).getStart_date());
                Calendar end_date = RQUtil.parse_date(((ShopModel) getItem(position)).getEnd_date());
                String audit_start_date = start_date == null ? "" : String.valueOf(start_date.get(Calendar.DAY_OF_MONTH)) + " "
                        + new SimpleDateFormat("MMM").format(start_date.getTime()) + " "
                        + String.valueOf(start_date.get(Calendar.YEAR));
                String audit_end_date = end_date == null ? "" : String.valueOf(end_date.get(Calendar.DAY_OF_MONTH)) + " "
                        + new SimpleDateFormat("MMM").format(end_date.getTime()) + " "
                        + String.valueOf(end_date.get(Calendar.YEAR));
                // The two parts are joined with a bare hyphen, so one missing date leaves a
                // dangling hyphen, and two missing dates show only "-".
                viewHolder.tv_audit_date_range.setText(audit_start_date + "-" + audit_end_date);
                viewHolder.tv_rejected_application_category.setText(((ShopModel)getItem(position)).getRejection_category());

            }

        }

        return convertView;
    }

    /**
     * Appends the new shops after the existing ones, in order, so the current positions stay
     * valid, then redraws once for the whole batch. An empty list still causes a redraw.
     */
    public void add_shops(ArrayList<ShopModel> added_shops){
        for (int i = 0; i < added_shops.size(); i++){
            shops.add(added_shops.get(i));
        }
        // Without this call, getCount would grow while the ListView still drew the old rows, which
        // can make the widget throw on its consistency check.
        notifyDataSetChanged();
    }

    /**
     * Used by the progress branch so that a row last bound as history does not keep its history
     * sections visible.
     */
    private void hide_history_layouts(ViewHolder viewHolder){
        viewHolder.ll_accepted_paid.setVisibility(View.GONE);
        viewHolder.ll_accepted_unpaid.setVisibility(View.GONE);
        viewHolder.ll_rejected_shops.setVisibility(View.GONE);
        viewHolder.ll_rejected_applications.setVisibility(View.GONE);
    }

    /**
     * Used by the history branch. Besides the three progress sections, it also hides the shop
     * banner, which no path in this adapter makes visible again.
     */
    private void hide_progress_layouts(ViewHolder viewHolder){
        viewHolder.ll_incomplete.setVisibility(View.GONE);
        viewHolder.ll_pending.setVisibility(View.GONE);
        viewHolder.ll_review.setVisibility(View.GONE);
        viewHolder.tv_shop_banner.setVisibility(View.GONE);
    }


    /**
     * Caches the child views of one row so binding avoids repeated findViewById calls. Each field
     * refers to a child of the row whose tag holds this holder.
     */
    static class ViewHolder{
        Textview_Lato_Regular tv_shop_name;
        Textview_Lato_Regular tv_percentage_completed;
        Textview_Lato_Regular tv_shop_location;
        Textview_Lato_Regular tv_shop_banner;
        Textview_Lato_Regular tv_audit_date_range;
        Textview_Lato_Regular tv_unpaid_image;
        Textview_Lato_Regular tv_paid_image;
        Textview_Lato_Medium tv_shop_id;
        Textview_Lato_Medium tv_date_of_audit;
        Textview_Lato_Medium tv_pending_amount;
        Textview_Lato_Medium tv_expected_payment_date;
        Textview_Lato_Medium tv_review_amount;
        Textview_Lato_Medium tv_time_to_fill;
        Textview_Lato_Medium tv_incomplete_amount;
        Textview_Lato_Medium tv_unpaid_expected_payment_date;
        Textview_Lato_Medium tv_paid_payment_date;
        Textview_Lato_Medium tv_unpaid_amount_due;
        Textview_Lato_Medium tv_paid_amount;
        Textview_Lato_Medium tv_rejected_shop_audit_date;
        Textview_Lato_Medium tv_rejected_shop_category;
        Textview_Lato_Medium tv_rejected_application_category;

        TextView_Rupee paid_rupee_symbol;
        Button_Lato_Regular btn_cancel;
        Button_Lato_Regular btn_extend;
        LinearLayout ll_btn;
        LinearLayout ll_pending;
        LinearLayout ll_review;
        LinearLayout ll_incomplete;
        LinearLayout ll_accepted_paid;
        LinearLayout ll_accepted_unpaid;
        LinearLayout ll_rejected_shops;
        LinearLayout ll_rejected_applications;

    }

    /**
     * Holds the shop id and list position at the time of binding, together with whether the button
     * is cancel or extend, and forwards all three to the hosting Context when the button is
     * tapped.
     */
    class Cancel_Extend_Click implements View.OnClickListener{
        int shop_id;
        int position;

        /**
         * The cast fails with ClassCastException when the adapter was built with a Context that
         * does not implement the History Interface Cancel_Extend_Click.
         */
        @Override
        public void onClick(View v) {
            ((com.solmetia.redquantairctc.History.Interface.Cancel_Extend_Click)context).on_cancel_extend_click(shop_id, position, is_cancel);
        }
        /**
         * The initial false is always replaced in the constructor, so the constructor argument
         * alone decides whether the tap counts as cancel or as extend.
         */
        boolean is_cancel = false;

        /**
         * The position passed here is the position at bind time; if the list changes before the
         * next rebind, it may no longer point at the same shop.
         */
        Cancel_Extend_Click(int shop_id, int position, boolean is_cancel){
            this.shop_id = shop_id;
            this.position = position;
            this.is_cancel = is_cancel;
        }
    }
}
