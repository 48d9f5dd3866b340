/*
 * Shows the user's dashboard statistics, loaded from the server each time the screen is created.
 * onCreate binds the views, hides the scroll view and calls getStatisticsFromServer, which shows a
 * modal progress dialog and queues a GET request with this activity as both result and error
 * listener. A successful response arrives in onRestResult, which unwraps it and passes it to
 * showStatistics; that method fills the text views, builds the points pager and then reveals the
 * content. The progress dialog and the request queue are shared fields, so onErrorResponse and
 * onDestroy can dismiss the dialog and cancel the request by its tag.
 */
package com.solmetia.redquantairctc.More.DashBoard;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.More.DashBoard.Adaptors.DashBoardPointPageViewAdapter;
import com.solmetia.redquantairctc.More.DashBoard.Models.StatisticsMain;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.parceler.Parcels;

public class DashBoardActivity extends ActionBarActivity implements Response.ErrorListener, OnRestResult, View.OnClickListener  {
    /**
     * Assigned only when a request is actually queued; it stays null when the device is offline,
     * which is why onDestroy checks it.
     */
    private RequestQueue req_queue;
    /**
     * Progress dialog for the current request; it is null if no request was ever sent.
     */
    private Dialog dialog;
    private StatisticsMain statisticsMain;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private SharedPreferences preferences;
    private DashBoardPointPageViewAdapter adapter;
    private CirclePageIndicator pageIndicator;
    private ArrayList<String> getParams;
    private ScrollView scrollView;
    private String []arrayString={"5","100"};
    private Textview_Lato_Medium textviewPaymentMade,textviewAuditDone,textviewMyPoints,textviewAvrgRating,textviewPaymentsPending, textviewLastPayments;
    private TextView textViewPaymentsPendingIcon;
    private Textview_Lato_Regular textviewLastPaymentdate,textviewLastPaymentplace,textViewExpertmadel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_dashboard_header)));
        preferences = getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        // Must run before the next setVisibility call, because scrollView is first assigned inside
        // initView.
        initView();
        onClickListners();

        // Content stays hidden until showStatistics has filled every view, so a half-empty screen
        // is never shown; after an offline start or an error it simply stays hidden.
        scrollView.setVisibility(View.GONE);
        getStatisticsFromServer();
    }

    private void onClickListners() {

    }

    private void initView() {
        textviewPaymentMade = (Textview_Lato_Medium) findViewById(R.id.textviewPaymentMade);
        textviewAuditDone = (Textview_Lato_Medium) findViewById(R.id.textviewAuditDone);
        textviewMyPoints = (Textview_Lato_Medium) findViewById(R.id.textviewMyPoints);
        textviewAvrgRating = (Textview_Lato_Medium) findViewById(R.id.textviewAvrgRating);

        textviewPaymentsPending = (Textview_Lato_Medium) findViewById(R.id.textviewPaymentsPending);
        textviewLastPayments = (Textview_Lato_Medium) findViewById(R.id.textviewLastPayments);
        textviewLastPaymentplace = (Textview_Lato_Regular) findViewById(R.id.textviewLastPaymentplace);
        textviewLastPaymentdate = (Textview_Lato_Regular) findViewById(R.id.textviewLastPaymentdate);
        textViewExpertmadel = (Textview_Lato_Regular) findViewById(R.id.textViewExpertmadel);
        textViewPaymentsPendingIcon = (TextView) findViewById(R.id.textViewPaymentsPendingIcon);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    /**
     * When offline this only shows a toast: no dialog appears, no request is sent and nothing in
     * this class retries.
     */
    private void getStatisticsFromServer() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {

            dialog = RQUtil.get_progress_dialog(this);
            // The dialog cannot be dismissed by the user; only onRestResult, onErrorResponse or
            // onDestroy close it.
            dialog.setCancelable(false);
            dialog.show();
            getParams = new ArrayList<>();
            String url = RestUtils.formGetRequestUrl("https://api.company.example/sandbox/MyStats", getParams);
            Constants.setFromQuestionAPI(true);
            // The parsed body comes back through onRestResult as a StatisticsMain wrapped in the
            // result bundle, and failures come back through onErrorResponse.
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, StatisticsMain.class);
            // The class name is the tag that onDestroy passes to cancelAll, so both lines must use
            // the same value.
            req.setTag(getClass().getName());
            // With Volley's policy the timeout grows by itself times the multiplier on each retry,
            // so 15 s, then 30 s, 60 s and 120 s over the three retries.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            // The app's own RequestQueue helper is fully qualified because the Volley RequestQueue
            // type is already imported under that name.
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }

        // Home is the up arrow enabled in onCreate; finishing returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed and the error is reported only while the activity is alive and a
        // dialog exists, so nothing is shown on a closing window.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        // The result bundle carries the Parceler-wrapped body under "object"; the instanceof test
        // also rejects null and any other type, so nothing is drawn in those cases.
        Object ob = Parcels.unwrap(response.getParcelable("object"));
        if (ob != null && (ob) instanceof StatisticsMain) {
            statisticsMain = (StatisticsMain) ob;
            if (statisticsMain != null) {
                showStatistics(statisticsMain);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops a pending statistics request from calling back into a destroyed
        // activity.
        if (req_queue != null) {
            req_queue.cancelAll(getClass().getName());
        }
        // A dialog still showing at destroy time would leak its window, so it is closed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Concatenating each value with an empty string makes the argument a String, so setText never
     * reads a number as a resource id; a null object value would appear as the text "null".
     */
    private void showStatistics(StatisticsMain statisticsMain) {

        textviewPaymentMade.setText(statisticsMain.getPayments_made() + "");
        textviewAuditDone.setText(statisticsMain.getAudits_done() + "");
        textviewMyPoints.setText(statisticsMain.getMy_points() + "");
        // The average rating is shown in parentheses, so 4.5 appears as "(4.5)".
        textviewAvrgRating.setText("(" + statisticsMain.getAvg_rating() + ")");

        textViewExpertmadel.setText(statisticsMain.getUser_level() + "");
        textviewPaymentsPending.setText(statisticsMain.getPayments_pending() + "");
        textviewLastPayments.setText(statisticsMain.getLast_payment() + "");

        // A new adapter is built for every result and given the whole statistics object, from
        // which it creates the pager's pages.
        adapter = new DashBoardPointPageViewAdapter(getSupportFragmentManager(), statisticsMain);
        viewPager = (ViewPager) findViewById(R.id.viewpager_dashboard_pager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The indicator is bound after the adapter is set, so it reads the pager's current page
        // count.
        pageIndicator = (CirclePageIndicator) findViewById(R.id.dashboard_pageindicator);
        pageIndicator.setViewPager(viewPager);


        // Revealed last, once all views above hold data.
        scrollView.setVisibility(View.VISIBLE);
    }
}
