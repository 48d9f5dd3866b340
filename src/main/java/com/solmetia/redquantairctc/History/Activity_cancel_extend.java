/*
 * Lets the user cancel a shop or extend it to a chosen date, then sends that request to the server
 * and closes with RESULT_OK on success. onCreate reads the shop id, the "is_cancel" flag and the
 * Parceler-wrapped ShopModel from the intent extras, then builds one of two layouts: cancel
 * (reason radios plus a free-text box) or extend (reason radios plus a Caldroid date picker). A
 * button tap runs cancel_or_extend_mission, which gathers the reason and hands parameters to
 * perform_hit. perform_hit queues a Volley request whose result comes back to onRestResult or
 * onErrorResponse; both close the progress dialog opened before sending.
 */
package com.solmetia.redquantairctc.History;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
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

public class Activity_cancel_extend extends FragmentActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {
    /**
     * Parsed from the shop's start and end dates in onCreate; show_calendar uses them to set the
     * first and last dates the user can pick.
     */
    private Calendar start_cal;
    private Calendar end_cal;

    private CaldroidFragment caldroidFragment;


    /**
     * Picks which layout is built, so only the view fields of that layout are bound; in extend
     * mode btn_cancel and edt_desc stay null.
     */
    private boolean is_cancel = false;
    private ShopModel shop;

    private Button_Lato_Regular btn_cancel;
    private Button_Lato_Regular btn_extend;
    private RadioButton radio_1;
    private RadioButton radio_2;
    private RadioButton radio_3;
    private Edittext_Lato_Regular edt_desc;

    private int shop_id = 0;


    private RequestQueue req_queue;
    private Dialog dialog_progress;

    /**
     * Date string sent as "extended_date"; it is first set to the minimum calendar date when the
     * calendar view is created, then replaced on each tap.
     */
    private String applied_date;
    private Calendar min_date_calender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 when the key is absent, so a missing "shop_id" is sent as 0.
        shop_id = getIntent().getExtras().getInt("shop_id");

        is_cancel = getIntent().getExtras().getBoolean("is_cancel");
        shop = Parcels.unwrap(getIntent().getExtras().getParcelable("shop"));
        if (shop != null) {
            start_cal = RQUtil.parse_date(shop.getStart_date());

            end_cal = RQUtil.parse_date(shop.getEnd_date());

        }


        if (is_cancel) {
            show_cancel();
        } else {
            show_extend();
        }


    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    private void show_extend() {
        setContentView(R.layout.dialog_extend_shop);
        btn_extend = (Button_Lato_Regular) findViewById(R.id.btn_extend);

        radio_1 = (RadioButton) findViewById(R.id.radio_1);
        radio_2 = (RadioButton) findViewById(R.id.radio_2);
        radio_3 = (RadioButton) findViewById(R.id.radio_3);


        btn_extend.setOnClickListener(this);

        // Needs start_cal and end_cal, which onCreate sets from the shop before calling
        // show_extend.
        show_calendar();

    }

    private void show_cancel() {
        setContentView(R.layout.dialog_cancel_shop);
        btn_cancel = (Button_Lato_Regular) findViewById(R.id.btn_cancel);

        radio_1 = (RadioButton) findViewById(R.id.radio_1);
        radio_2 = (RadioButton) findViewById(R.id.radio_2);
        radio_3 = (RadioButton) findViewById(R.id.radio_3);

        edt_desc = (Edittext_Lato_Regular) findViewById(R.id.edt_desc);


        btn_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each button exists only in its own layout, so the clicked id also tells which mode is
        // active.
        switch (v.getId()) {

            case R.id.btn_cancel:
                cancel_or_extend_mission(true);
                break;
            case R.id.btn_extend:
                cancel_or_extend_mission(false);
                break;
        }
    }

    /**
     * For cancel, radio_1 wins over radio_2; with neither checked the trimmed text box is used,
     * and a blank box shows a toast and returns without sending anything. For extend, the checks
     * run in order and each overwrites the last, so radio_3 wins if several are checked; with none
     * checked the reason keeps its initial value.
     */
    private void cancel_or_extend_mission(boolean is_cancel) {
        String reason = "";
        if (is_cancel) {
            if (radio_1.isChecked() || radio_2.isChecked()) {
                if (radio_1.isChecked()) {
                    reason = radio_1.getText().toString();
                } else {
                    reason = radio_2.getText().toString();
                }
            } else {
                if (!edt_desc.getText().toString().trim().equalsIgnoreCase("")) {
                    reason = edt_desc.getText().toString().trim();
                } else {
                    RQUtil.show_toast(Activity_cancel_extend.this, getResources().getString(R.string.error_reason_empty));
                    return;
                }
            }


            ArrayList<String> params = new ArrayList<>();
            //Adding Url parameters (formGetRequestUrl encodes them)
            params.add("reason" + "#" + reason);


            params.add("shop_id" + "#" + String.valueOf(shop_id));
            perform_hit(params, is_cancel);


        } else {
            if (radio_1.isChecked()) {
                reason = radio_1.getText().toString();
            }
            if (radio_2.isChecked()) {
                reason = radio_2.getText().toString();

            }
            if (radio_3.isChecked()) {
                reason = radio_3.getText().toString();

            }

            ArrayList<String> params = new ArrayList<>();
            //Adding Url parameters (Volley form-encodes the body)
            params.add(reason);


            params.add(String.valueOf(shop_id));
            params.add(applied_date);
            perform_hit(params, is_cancel);

        }
    }


    private void perform_hit(ArrayList<String> params, boolean is_cancel) {
        // Without a network only a toast is shown; no dialog is opened and no request is queued.
        if (!RQUtil.isNetworkAvailable(Activity_cancel_extend.this)) {
            RQUtil.show_toast(Activity_cancel_extend.this, getResources().getString(R.string.error_no_internet));
        } else {
            // The dialog cannot be dismissed by the user, so it stays up until onRestResult or
            // onErrorResponse closes it.
            dialog_progress = RQUtil.get_progress_dialog(Activity_cancel_extend.this);
            dialog_progress.setCancelable(false);
            dialog_progress.show();

            String url = RestUtils.formGetRequestUrl("https://api.service.example/sandbox/activityList", params);

            RestRequest req;
            if (is_cancel) {
                // Cancel sends a DELETE with no body to the query URL, and the reply is parsed as
                // SigninModel.
                req = new RestRequest(Request.Method.DELETE, url, null, Activity_cancel_extend.this, Activity_cancel_extend.this, RQUtil.getRQHeader(true), null, SigninModel.class);

            } else {
                // Extend sends a POST to the base URL with a form body. The query URL built above
                // is used only for cancel.
                Map<String, String> map = new HashMap<>();
                map.put("reason", params.get(0));
                map.put("shop_id", params.get(1));
                map.put("extended_date", params.get(2));
                req = new RestRequest(Request.Method.POST, "https://api.service.example/sandbox/activityList", null, Activity_cancel_extend.this, Activity_cancel_extend.this, RQUtil.getRQHeader(true), map, SigninModel.class);
            }
            // 15 second initial timeout, up to 3 retries, backoff multiplier 1.0.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("cancel_mission");
            // Uses the app-wide queue from the rest package instead of creating a new queue for
            // each request.
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(Activity_cancel_extend.this);
            req_queue.add(req);

        }


    }

    private void show_calendar() {
        min_date_calender=Calendar.getInstance();
        caldroidFragment = new CaldroidFragment();
        Bundle args = new Bundle();

        args.putBoolean(CaldroidFragment.ENABLE_SWIPE, false);
        args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, false);


        // The first selectable day is the later of today and the shop start. For example, a start
        // of yesterday gives today and a start next week gives that start. If neither comparison
        // holds, the instance created above is kept.
        Calendar current_day_cal = Calendar.getInstance();
        if (start_cal.before(current_day_cal)) {
            min_date_calender = current_day_cal;
        } else if (start_cal.after(current_day_cal)) {
            min_date_calender = start_cal;

        }

        // Caldroid takes a 1-based month while Calendar.MONTH is 0-based, so March (2) is passed
        // as 3.
        args.putInt(CaldroidFragment.MONTH, min_date_calender.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, min_date_calender.get(Calendar.YEAR));

        args.putString(CaldroidFragment.MIN_DATE, RQUtil.get_date_string(min_date_calender));
        args.putString(CaldroidFragment.MAX_DATE, RQUtil.get_date_string(end_cal));


        args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidRqTheme);

        caldroidFragment.setCaldroidListener(listener);
        caldroidFragment.setArguments(args);

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in rl_date_container, so a repeated call shows a single calendar.
        t.replace(R.id.rl_date_container, caldroidFragment);
        t.commit();

    }


    /**
     * Created with the activity, before show_calendar attaches it to the fragment.
     */
    final CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            // Clearing first and then selecting the same start and end date keeps exactly one day
            // highlighted.
            caldroidFragment.clearSelectedDates();
            caldroidFragment.setSelectedDates(date, date);

            caldroidFragment.refreshView();
            applied_date = RQUtil.get_date_string(date);
        }

        @Override
        public void onCaldroidViewCreated() {
            caldroidFragment.getMonthTitleTextView().setTextColor(getResources().getColor(R.color.rq_grey));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the month title is 13sp.
            caldroidFragment.getMonthTitleTextView().setTextSize(2, 13);
            caldroidFragment.getMonthTitleTextView().setGravity(Gravity.CENTER);

            // Preselects the minimum date so applied_date holds a valid date even if the user
            // never taps the calendar.
            caldroidFragment.setSelectedDates(min_date_calender.getTime(), min_date_calender.getTime());

            caldroidFragment.refreshView();
            applied_date = RQUtil.get_date_string(min_date_calender);


        }
    };

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed and the error is reported only while the activity is not
        // finishing, which avoids touching windows of a closing activity.
        if (dialog_progress != null && !isFinishing()) {
            dialog_progress.dismiss();
            Errorhandler.handle_error(volleyError, Activity_cancel_extend.this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {

        if (dialog_progress != null && !isFinishing()) {
            dialog_progress.dismiss();
        }

        Log.d("code", String.valueOf(response.getInt("statuscode")));

        Parcelable ob = response.getParcelable("object");
        // Only a SigninModel payload is handled; a null or other payload leaves the screen as it
        // is.
        if (ob != null && Parcels.unwrap((Parcelable) ob) instanceof SigninModel) {
            SigninModel response_object = (SigninModel) Parcels.unwrap((Parcelable) ob);
            // Status 0 shows the server message in a dialog and keeps the form open for another
            // try; any other status shows the message, returns RESULT_OK to the caller and closes.
            if (response_object.getStatus() == 0) {
                if (!isFinishing()) {
                    new AlertDialog.Builder(Activity_cancel_extend.this).setMessage(response_object.getMessage())
                            .setPositiveButton(android.R.string.ok, null).show();
                }
            } else {
                RQUtil.show_toast(Activity_cancel_extend.this, response_object.getMessage());

                setResult(RESULT_OK);
                finish();

            }


        }


    }
}
