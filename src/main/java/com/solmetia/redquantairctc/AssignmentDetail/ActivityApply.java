/*
 * Lets a shopper pick a visit date inside an assignment's date window and then either apply for it
 * or, when the screen is opened as self-assigned, unlock it. The assignment comes in as a
 * Parceler-wrapped "object" extra. show_dates parses its start and end dates, and show_calendar
 * uses them to bound a Caldroid calendar whose selection is kept in applied_date. The buttons send
 * that date with the shop id to an apply POST or an eligibility GET, and onRestResult routes each
 * reply by its tag and status to a success, error or incomplete-profile dialog. The training,
 * profile and share screens report back through onActivityResult, which either carries the flow on
 * or finishes with a result code for the caller.
 */
package com.solmetia.redquantairctc.AssignmentDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.DynamicProfile.ActivityDynamicProfile;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Share.ActivityShareUserAction;
import com.solmetia.redquantairctc.Training.ActivityTrainingSection;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as its own click listener and as both the error and success receiver of every request it
 * queues, so all responses arrive on this activity.
 */
public class ActivityApply extends FragmentActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {

    Button_Lato_Regular btn_apply;
    CaldroidFragment caldroidFragment;
    /**
     * Unwrapped from the "object" extra; its shop id, dates and training flag drive every request
     * and branch below.
     */
    private AssignmentDetailModel shop;
    /**
     * Set by show_dates and read by show_calendar, which is why onCreate calls show_dates first.
     */
    Calendar start_cal, end_cal;
    /**
     * The three request codes tell onActivityResult which child screen (training, profile or
     * share) has returned.
     */
    private final int REQ_CODE_TRAINING = 1003;
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;
    private final int REQ_CODE_SHARE = 1005;
    RelativeLayout rl_date_container;
    Button_Lato_Regular btn_unlock;
    LinearLayout ll_available_dates;
    /**
     * Earliest selectable date; it also becomes the preselected date when the calendar view is
     * created.
     */
    private Calendar min_date_calender;
    /**
     * Visit date sent with both requests; it stays null until onCaldroidViewCreated sets it, and
     * each tap on a date replaces it.
     */
    private String applied_date;
    private RequestQueue req_queue;
    /**
     * One progress dialog shared by both requests; each new request replaces it, and the response
     * handlers dismiss it.
     */
    private Dialog dialog;
    Textview_Lato_Regular tv_heading_unlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_assignment_apply);
        btn_apply = (Button_Lato_Regular) findViewById(R.id.btn_apply);
        btn_unlock = (Button_Lato_Regular) findViewById(R.id.btn_unlock);
        rl_date_container = (RelativeLayout) findViewById(R.id.rl_date_container);
        tv_heading_unlock = (Textview_Lato_Regular) findViewById(R.id.heading_unlock);
        ll_available_dates = (LinearLayout) findViewById(R.id.ll_available_dates);
        // The self_assigned flag picks which button remains: true shows the unlock heading and
        // hides apply; false hides the heading and the unlock button.
        if (getIntent().getExtras().getBoolean("self_assigned", false)) {
            tv_heading_unlock.setVisibility(View.VISIBLE);
            btn_apply.setVisibility(View.GONE);
        } else {
            tv_heading_unlock.setVisibility(View.GONE);
            btn_unlock.setVisibility(View.GONE);
        }
        // Must run before show_dates, which reads shop.
        shop = Parcels.unwrap(getIntent().getExtras().getParcelable("object"));
        show_dates();
        show_calendar();
        //on click listeners
        btn_apply.setOnClickListener(this);
        btn_unlock.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed and paired with the unregister in onPause, so bus events
        // are not delivered to a paused screen.
        Bus.getbus().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Training OK goes straight on to applying; -2 is passed up to the caller as -2 before
        // finishing; any other code leaves this screen open.
        if (requestCode == REQ_CODE_TRAINING) {
            if (resultCode == Activity.RESULT_OK) {
                //training completed
                apply_assignment();
            } else if (resultCode == -2) {
                //training rejected
                ActivityApply.this.setResult(-2);
                ActivityApply.this.finish();
            }
        } else if (requestCode == REQ_CODE_DYNAMIC_PROFILE) {
            // Only a completed profile continues. The next step is chosen by the training flag,
            // not by which request reported the incomplete profile.
            if (resultCode == Activity.RESULT_OK) {
                //profile completed
                if (shop.isTraining_required()) {
                    //training for unlocking assignment
                    check_apply_eligibility();
                } else {
                    //apply on date based flow
                    apply_assignment();
                }
            }
        } else if (requestCode == REQ_CODE_SHARE) {
            // Returns OK to the caller whatever result the share screen gave.
            ActivityApply.this.setResult(Activity.RESULT_OK);
            ActivityApply.this.finish();
        }
    }

    @Override
    protected void onPause() {
        Bus.getbus().unregister(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void show_calendar() {
        min_date_calender = Calendar.getInstance();
        // CalDroid changes
        caldroidFragment = new CaldroidFragment();
        Bundle args = new Bundle();
        args.putBoolean(CaldroidFragment.ENABLE_SWIPE, false);
        args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, false);

        //the earliest selectable date is the later of today and the start date
        Calendar current_day_cal = Calendar.getInstance();
        // Example: start on the 10th and today the 15th gives today; start on the 20th gives the
        // 20th. If the two compare equal, min_date_calender keeps the instance created above.
        if (start_cal.before(current_day_cal)) {
            min_date_calender = current_day_cal;
        } else if (start_cal.after(current_day_cal)) {
            min_date_calender = start_cal;
        }

        // Calendar.MONTH counts from 0 while Caldroid takes 1 to 12, so March (2) is passed as 3.
        args.putInt(CaldroidFragment.MONTH, min_date_calender.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, min_date_calender.get(Calendar.YEAR));
        // The min and max dates limit selection to the part of the assignment window that is not
        // already past.
        args.putString(CaldroidFragment.MIN_DATE, RQUtil.get_date_string(min_date_calender));
        args.putString(CaldroidFragment.MAX_DATE, RQUtil.get_date_string(end_cal));
        args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidRqTheme);
        caldroidFragment.setCaldroidListener(listener);
        caldroidFragment.setArguments(args);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Replace rather than add, so calling this again swaps out any calendar already in the
        // container.
        t.replace(R.id.rl_date_container, caldroidFragment);
        t.commit();

    }

    /**
     * An instance field initializer, so it exists before onCreate runs; it reads caldroidFragment
     * only when a callback fires.
     */
    final CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            // Clearing first keeps exactly one day selected; the same date is passed as both ends
            // of a one-day range.
            caldroidFragment.clearSelectedDates();
            caldroidFragment.setSelectedDates(date, date);
            caldroidFragment.refreshView();
            applied_date = RQUtil.get_date_string(date);
        }

        @Override
        public void onCaldroidViewCreated() {
            //style month title and preselect the earliest date
            caldroidFragment.getMonthTitleTextView().setTextColor(getResources().getColor(R.color.rq_grey));
            caldroidFragment.getMonthTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            caldroidFragment.getMonthTitleTextView().setGravity(Gravity.CENTER);
            // Preselecting the minimum date gives applied_date a value even if the user never taps
            // a day.
            caldroidFragment.setSelectedDates(min_date_calender.getTime(), min_date_calender.getTime());
            caldroidFragment.refreshView();
            applied_date = RQUtil.get_date_string(min_date_calender);
        }
    };

    private void show_dates() {
        // With no model, no date text is added and start_cal and end_cal stay unset.
        if (shop != null) {
            start_cal = RQUtil.parse_date(shop.getStart_date());
            end_cal = RQUtil.parse_date(shop.getEnd_date());
            String start_date = RQUtil.get_simple_date(start_cal);
            String end_date = RQUtil.get_simple_date(end_cal);


            DisplayMetrics metrics = RQUtil.get_display_metrics(ActivityApply.this);

            Textview_Lato_Medium st_date = new Textview_Lato_Medium(this);
            st_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            st_date.setTextColor(getResources().getColor(R.color.rq_grey));
            st_date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calender_detail, 0, 0, 0);
            // The cast binds to scaledDensity before the multiply, so a density of 2.625 becomes 2
            // and the padding 20 px.
            st_date.setCompoundDrawablePadding((int) metrics.scaledDensity * 10);
            st_date.setText(start_date + "-" + end_date);

            ll_available_dates.addView(st_date);
        }
    }


    @Override
    public void onClick(View v) {
        // Apply always posts an application. Unlock checks eligibility first only when training is
        // required; otherwise it applies directly.
        switch (v.getId()) {
            case R.id.btn_apply:
                apply_assignment();
                break;
            case R.id.btn_unlock:
                if (shop.isTraining_required()) {
                    check_apply_eligibility();
                } else {
                    apply_assignment();
                }

                break;
        }
    }

    private void check_apply_eligibility() {
        // Without a network only a toast appears; no dialog is shown and no request is queued.
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            final ArrayList<String> params = new ArrayList<>();
            // Parameters are given in the "name#value" form that RestUtils.formGetRequestUrl
            // takes.
            params.add("shop_id#" + String.valueOf(shop.getShop_id()));
            params.add("visit_date#" + applied_date);
            String url = RestUtils.formGetRequestUrl("https://api.shopper-app.example/sandbox/isShopperEligibleForSelfAssign", params);
            // The final tag argument is compared with the response's "tag" in onRestResult, so the
            // two strings must stay identical.
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, AssignmentDetailModel.class, "shopper_eligible_for_self_assign");
            // Volley uses a 15 s first timeout and up to 3 retries; a multiplier of 1.0 doubles
            // the timeout each time, giving 15, 30, 60 and 120 s.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("shopper_eligible_for_self_assign");
            // The app's own queue holder is written out in full because the name RequestQueue
            // already refers to Volley's class here.
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);
        }
    }


    /**
     * Opens the training section for this shop; its outcome returns under REQ_CODE_TRAINING, where
     * OK leads to apply_assignment.
     */
    private void unlock_assignment() {
        Intent in = new Intent(this, ActivityTrainingSection.class);
        in.putExtra("shop_id", shop.getShop_id());
        //training section flow tag
        in.putExtra("type", "fromTraining");
        startActivityForResult(in, REQ_CODE_TRAINING);
    }


    private void apply_assignment() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            Map<String, String> params = new HashMap<String, String>();
            params.put("shop_id", String.valueOf(shop.getShop_id()));
            params.put("visit_date", applied_date);
            // Sent as a POST with the form parameters map, using the same retry policy as the
            // eligibility check.
            RestRequest req = new RestRequest(Request.Method.POST, "https://api.shopper-app.example/sandbox/applyForAssignment", null, this, this, RQUtil.getRQHeader(true), params, AssignmentDetailModel.class, "apply_assignment");
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("apply_assignment");
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is shown only when a dialog was created and the activity is not finishing, so
        // a closing screen gets no error display.
        if (this.dialog != null && !isFinishing()) {
            this.dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        // Unlike the error path, the reply is still processed after this check, even while
        // finishing.
        if (this.dialog != null && !isFinishing()) {
            this.dialog.dismiss();
        }
        final AssignmentDetailModel resp;
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        String tag = response.getString("tag");
        // A reply without a parsed object does nothing beyond closing the progress dialog.
        if (ob != null) {
            if (tag.equalsIgnoreCase("apply_assignment")) {
                resp = Parcels.unwrap(ob);
                // The notification count is posted to the bus for every apply reply, whatever its
                // status.
                RQUtil.update_notification_count(Bus.getbus(), resp.getNotfn_count());
                // Status 1 shows the message, and dismissing it opens the share screen or finishes
                // with OK. Status 0 and 2 get their alerts, and any other status is ignored.
                if (resp.getStatus() == 1 && !isFinishing()) {
                    AlertDialog success = new AlertDialog.Builder(ActivityApply.this).setMessage(resp.getMessage()).setPositiveButton(android.R.string.ok, null).create();
                    success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (resp.isShow_share()) {
                                Intent share = new Intent(ActivityApply.this, ActivityShareUserAction.class);
                                share.putExtra("share_tag_line", resp.getShare_tag_line());
                                share.putExtra("share_text", resp.getShare_text());
                                startActivityForResult(share, REQ_CODE_SHARE);
                            } else {
                                ActivityApply.this.setResult(Activity.RESULT_OK);
                                ActivityApply.this.finish();
                            }
                        }
                    });
                    success.show();
                } else if (resp.getStatus() == 0) {
                    //error alert
                    show_error_alert(resp);
                } else if (resp.getStatus() == 2) {
                    //profile incomplete
                    show_profile_incomplete_alert(resp);
                }
            } else if (tag.equalsIgnoreCase("shopper_eligible_for_self_assign")) {
                //check for unlocking assignment
                resp = Parcels.unwrap(ob);
                // The same status codes apply here: 0 is an error, 1 means eligible and opens
                // training, 2 means the profile is incomplete.
                if (resp.getStatus() == 0) {
                    show_error_alert(resp);
                } else if (resp.getStatus() == 1) {
                    //eligible, continue with training flow
                    unlock_assignment();
                } else if (resp.getStatus() == 2) {
                    //profile incomplete
                    show_profile_incomplete_alert(resp);
                }
            }
        }
    }

    /**
     * OK opens the profile editor with the whole reply wrapped as "fields"; Cancel only closes the
     * alert and keeps this screen open.
     */
    private void show_profile_incomplete_alert(final AssignmentDetailModel response) {
        if (!isFinishing()) {
            AlertDialog.Builder alert_profile_incomplete = RQUtil.create_alert_dialog_with_message(ActivityApply.this, response.getMessage());
            alert_profile_incomplete.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent_profile = new Intent(ActivityApply.this, ActivityDynamicProfile.class);
                    intent_profile.putExtra("fields", Parcels.wrap(response));
                    startActivityForResult(intent_profile, REQ_CODE_DYNAMIC_PROFILE);
                }
            });
            alert_profile_incomplete.setNegativeButton(android.R.string.cancel, null);
            alert_profile_incomplete.show();
        }
    }

    private void show_error_alert(final AssignmentDetailModel resp) {
        if (!isFinishing()) {
            DisplayMetrics metrics = RQUtil.get_display_metrics(this);
            // Example: a scaledDensity of 3.0 gives 30 px of padding on every side of the message.
            int padding = (int) metrics.scaledDensity * 10;
            Textview_Lato_Regular text = new Textview_Lato_Regular(ActivityApply.this);
            text.setPadding(padding, padding, padding, padding);
            // HTML links in the message become tappable, and MovementCheck keeps a failed link
            // from ending the screen.
            text.setMovementMethod(new MovementCheck());
            text.setText(Html.fromHtml(resp.getMessage()));
            text.setLinkTextColor(Color.BLUE);
            text.setTextColor(Color.BLACK);

            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityApply.this).setPositiveButton(android.R.string.ok,
                    null);
            builder.setView(text);
            AlertDialog error = builder.create();
            // Any dismissal finishes without setting a result, so the caller receives Android's
            // default RESULT_CANCELED.
            error.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityApply.this.finish();
                }
            });
            error.show();
        }
    }

    /**
     * Wraps LinkMovementMethod so that any exception from following a link is caught and shown as
     * a toast; the event then counts as handled because result stays true.
     */
    class MovementCheck extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean result = true;
            try {
                result = super.onTouchEvent(widget, buffer, event);
            } catch (Exception e) {
                Toast.makeText(ActivityApply.this, getResources().getString(R.string.txt_could_not_load_link), Toast.LENGTH_LONG).show();
            }
            return result;
        }
    }
}
