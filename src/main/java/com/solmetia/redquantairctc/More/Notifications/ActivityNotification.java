/*
 * Shows a paged list of notifications fetched over REST, loads the next page as the user scrolls
 * to the bottom, and opens the screen a notification points to when it is tapped. onCreate wires
 * the list, its loading footer and the listeners, then calls load_data for the first page.
 * load_data and get_notfn_detail both queue requests whose replies come back to onRestResult or
 * onErrorResponse, which route them by the unwrapped model type. offset counts the rows received
 * so far; together with loading_more and stop_loading it keeps onScroll from firing overlapping or
 * useless page requests. from_gcm, read from the launching intent, makes back, up and some item
 * taps restart the home screen as a fresh task instead of just finishing.
 */
package com.solmetia.redquantairctc.More.Notifications;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Mission_Refresh;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.History.ActivityHistoryDetail;
import com.solmetia.redquantairctc.Home.ActivityHome;
import com.solmetia.redquantairctc.More.Notifications.Adaptor.AdaptorNotification;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationDetailModel;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationModel;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationObject;
import com.solmetia.redquantairctc.MoreAssignments.ActivityMoreAssignments;
import com.solmetia.redquantairctc.Profile.ActivityProfileMain;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ActivityNotification extends ActionBarActivity implements com.android.volley.Response.ErrorListener,OnRestResult,
        AbsListView.OnScrollListener,AdapterView.OnItemClickListener{

    /**
     * Member variable initialization
     */
    private Toolbar toolbar;
    private ListView lst_notfn;
    private RelativeLayout rl_not_found;
    private Textview_Lato_Regular tv_no_results;
    /**
     * A single footer instance is added and removed repeatedly; remove_all_footers depends on it
     * being this same object.
     */
    private View list_footer_view;
    /**
     * Stays null until the first non-empty page arrives, so callbacks and item clicks check it
     * before use.
     */
    private AdaptorNotification adp = null;
    private RequestQueue req_queue;
    /**
     * Each request that shows a progress dialog reassigns this, and the reply callbacks dismiss
     * only the one held here.
     */
    private Dialog dialog;

    private ArrayList<NotificationObject> notfn_list;
    private NotificationModel response_object;
    private NotificationDetailModel detail_object;

    /**
     * True from the moment onScroll asks for a page until a reply or an error clears it, so scroll
     * events in between queue no duplicate requests.
     */
    boolean loading_more = false;
    /**
     * Set once the server returns status 0 or no object; after that onScroll requests no more
     * pages.
     */
    boolean stop_loading = false;

    /**
     * count is the page size sent to the server, and offset is the number of rows already
     * appended, so the next request starts after them; for example, after two full pages offset is
     * 20.
     */
    int count = 10;
    int offset = 0;

    private boolean from_gcm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // Reset first, then set only when the intent carries a true "from" extra; a missing extra
        // counts as false.
        from_gcm = false;
        if(getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("from", false))
                from_gcm = true;
        }

    /*  Member variable initialization  */
        offset = 0;
        count = 10;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_notification)));

        rl_not_found = (RelativeLayout)findViewById(R.id.rl_notfn_not_found);
        tv_no_results = (Textview_Lato_Regular)findViewById(R.id.tv_no_results);

        lst_notfn = (ListView)findViewById(R.id.lst_notfn);
        // The footer is added before any adapter is set, so the loading row shows while the first
        // page is fetched; populate_data removes it once rows arrive.
        list_footer_view = LayoutInflater.from(this).inflate(R.layout.list_footerview,null,false);
        lst_notfn.addFooterView(list_footer_view);

        lst_notfn.setOnScrollListener(this);
        lst_notfn.setOnItemClickListener(this);

        load_data();
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, back starts the home screen with the task cleared, so
        // the user does not drop out of the app.
        if(from_gcm){
            startActivity(new Intent(this, ActivityHome.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        else{
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the activity is registered on the bus only while
        // it is in the foreground.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bus.getbus().unregister(this);
    }

    /**
     *  Function to hit API to get NOTIFICATION list. Volley API
     */
    private void load_data(){
        // With no network, only a toast is shown and the footer is removed; no request is queued.
        if(!RQUtil.isNetworkAvailable(this)){
            RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));
            remove_all_footers();
        }
        else{
            // The blocking dialog is shown only for the first page; later pages rely on the footer
            // that onScroll adds.
            if(offset == 0) {
                dialog = RQUtil.get_progress_dialog(this);
                dialog.setCancelable(false);
                dialog.show();
            }

            ArrayList<String> params = new ArrayList<String>();
            // Each query parameter is passed to formGetRequestUrl as name#value; for example, the
            // third page sends count#10 and offset#20.
            params.add("count#" + String.valueOf(count));
            params.add("offset#" + String.valueOf(offset));
            String url = RestUtils.formGetRequestUrl("https://api.notify-service.example/sandbox/getAllNotifications", params);
            Log.d("url", url);

            // The activity is passed in both listener positions, and NotificationModel.class is
            // given as the reply model, which is the type onRestResult checks to tell list replies
            // from detail replies.
            RestRequest req = new RestRequest(Request.Method.GET,
                    url,
                    null,
                    this,
                    this,
                    RQUtil.getRQHeader(true),
                    null,
                    NotificationModel.class);

            // Volley waits 15 seconds per attempt and retries up to 3 times with the default
            // backoff multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req.setTag("all_notifications");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up is handled the same way as onBackPressed; the call still falls through to the
        // superclass.
        if(item.getItemId() == android.R.id.home) {
            if (from_gcm) {
                startActivity(new Intent(this, ActivityHome.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;

        // A 503 reply shows this alert in addition to the generic handling done by Errorhandler
        // below.
        if(response != null && response.statusCode == 503) {
            new AlertDialog.Builder(this)
                    .setMessage("Could not connect to server. Please try again in a few minutes.")
                    .setPositiveButton(android.R.string.ok, null).show();
        }

        // The isFinishing check skips dismissing the dialog while the activity is being torn down.
        if(dialog != null && !isFinishing())
            dialog.dismiss();
        Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        // Clearing the flag lets a later scroll retry the page; stop_loading is left unchanged.
        loading_more = false;

        // The footer is removed only once the list has an adapter.
        if(adp != null){
            remove_all_footers();
        }
    }

    @Override
    public void onRestResult(Bundle response) {

        // This runs for both list replies and detail replies, so dismissing the dialog and
        // clearing the paging flag come before routing.
        if(dialog != null && !isFinishing())
            dialog.dismiss();
        loading_more = false;

        int status_code = response.getInt("statuscode");
        Log.d("code", String.valueOf(status_code));

        /**
         * Parse the Parcelable object based on the type
         * If its NotificationModel type, then we will update the notification list.
         * Otherwise it is a NotificationDetailModel: for REJECTED or PAYMENT notifications the
         * history detail screen is opened, for PROMOTE notifications the more assignments screen.
         */
        Parcelable ob = response.getParcelable("object");
        // A reply with no object ends paging, and nothing else changes.
        if(ob != null) {
            if (Parcels.unwrap(ob) instanceof NotificationModel) {
                response_object = (NotificationModel) Parcels.unwrap(ob);

                /**
                 * Post the updated notification count on the bus
                 */
                RQUtil.update_notification_count(Bus.getbus(),response_object.getNotfn_count());

                // Status 0 marks the end of the data; the empty view appears only when it comes on
                // the first page, and on later pages paging simply stops.
                if(response_object.getStatus() == 0){

                    /**
                     * Display a message to show that no notifications found
                     */
                    if(offset == 0){
                        rl_not_found.setVisibility(View.VISIBLE);
                        tv_no_results.setText(response_object.getMessage());
                    }

                    /**
                     * Setting stop_loading as true. Because of this, no more data will be loaded on scroll change
                     */
                    stop_loading = true;

                    if(lst_notfn.getFooterViewsCount() != 0) {
                        remove_all_footers();
                    }
                }
                else{
                    // A non-zero status re-enables paging; an empty or missing results array
                    // leaves the list as it is.
                    stop_loading = false;
                    rl_not_found.setVisibility(View.GONE);

                    if(response_object.getResults() != null && response_object.getResults().length != 0)
                        populate_data();
                }
            }

            else {
                // Any object that is not a NotificationModel is treated as a detail reply; a
                // detail with status 0 opens nothing.
                detail_object = (NotificationDetailModel) Parcels.unwrap(ob);

                if(detail_object.getStatus() != 0) {

                    // The shop's own type and activity id are sent as extras alongside the wrapped
                    // shop.
                    if (detail_object.getShop().getNotfn_type() == 4 || detail_object.getShop().getNotfn_type() == 5) {
                        Intent in = new Intent(this, ActivityHistoryDetail.class);
                        in.putExtra("type", detail_object.getShop().getType());
                        in.putExtra("activity_id", detail_object.getShop().getActivity_id());
                        in.putExtra("shop", Parcels.wrap(detail_object.getShop()));

                        startActivity(in);
                    }

                    if (detail_object.getShop().getNotfn_type() == 2) {
                        Intent in = new Intent(this, ActivityMoreAssignments.class);
                        in.putExtra("cus_name", detail_object.getShop().getCustomer_name());
                        in.putExtra("cus_id", detail_object.getShop().getCustomer_id());

                        startActivity(in);
                    }
                }
            }
        }
        else{
            stop_loading = true;
        }
    }

    /**
     * The loop stops when removeFooterView returns false, so a footer other than list_footer_view
     * cannot make it spin forever.
     */
    private void remove_all_footers(){
        while(lst_notfn.getFooterViewsCount() > 0){
            if(!lst_notfn.removeFooterView(list_footer_view))
                break;
        }
    }

    private void populate_data(){
        // A fresh list is built for each page; the first becomes the adapter's backing list, and
        // later ones are appended to it through add_more_notifications.
        notfn_list = new ArrayList<>();

        for(int i = 0; i < response_object.getResults().length; i++){
            // offset grows by one per row received; for example, a page of 10 results moves it
            // from 10 to 20.
            offset ++;
            notfn_list.add(response_object.getResults()[i]);
        }

        if(adp == null){
            adp = new AdaptorNotification(this, notfn_list);
            lst_notfn.setAdapter(adp);
            // The footer is removed after setAdapter, so the first page is shown without the
            // loading row.
            remove_all_footers();
        }
        else{
            remove_all_footers();
            adp.add_more_notifications(notfn_list);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // In the worked case of firstVisibleItem 6, visibleItemCount 4 and totalItemCount 10 (a
        // count that includes the footer), the bottom is reached and the next page loads; the > 5
        // check keeps very short lists from triggering it.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if(lastInScreen == totalItemCount && !loading_more && totalItemCount > 5 && !stop_loading) {
            // The footer is re-added before the request, and loading_more blocks further triggers
            // until a reply arrives.
            lst_notfn.addFooterView(list_footer_view);
            loading_more = true;
            load_data();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter's count belong to the footer, so taps on the loading
        // row are ignored.
        if(adp == null || position >= adp.getCount())
            return;
        // Only the row's background changes to white here; the model's read flag is left as it
        // was.
        view.findViewById(R.id.ll_main).setBackgroundResource(R.color.white);
        NotificationObject clicked_notfn = (NotificationObject)adp.getItem(position);

        /**
         * Based on the notification type, either the notification detail is loaded
         * or the corresponding screen is opened directly
         */
        if(clicked_notfn.getType() == 4 || clicked_notfn.getType() == 5 || clicked_notfn.getType() == 2)
            get_notfn_detail(clicked_notfn.getId());
        else if(clicked_notfn.getType() == 3){
            // From a notification, the home screen is restarted with an extra naming this case;
            // otherwise a refresh event is posted and the activity finishes back to its caller.
            if(from_gcm){
                startActivity(new Intent(this, ActivityHome.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from_gcm_type_new_notification", true));
            }
            else{
                Bus.getbus().post(new Event_Mission_Refresh());
                finish();
            }
        }
        else if(clicked_notfn.getType() == 1){
            // Types other than 1 to 5 do nothing when tapped.
            if(from_gcm){
                startActivity(new Intent(this, ActivityHome.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from_gcm_type_profile_notification", true));
            }
            else{
                startActivity(new Intent(this, ActivityProfileMain.class));
            }
        }
    }

    /**
     * Function to get NOTIFICATION detail from notification id.
     * @param id - NOTIFICATION ID based which DETAILS will be obtained
     */
    private void get_notfn_detail(int id){
        // With no network, only a toast is shown, and no dialog or request is created.
        if(!RQUtil.isNetworkAvailable(this)){
            RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));

        }
        else{
            // Unlike paging, a detail request shows the blocking dialog every time, replacing the
            // reference that the callbacks dismiss.
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            ArrayList<String> params = new ArrayList<String>();
            params.add("id#" + String.valueOf(id));
            String url = RestUtils.formGetRequestUrl("https://api.notify-service.example/sandbox/getNotificationDetails", params);
            Log.d("url", url);

            RestRequest req = new RestRequest(Request.Method.GET,
                    url,
                    null,
                    this,
                    this,
                    RQUtil.getRQHeader(true),
                    null,
                    NotificationDetailModel.class);

            // The retry policy matches load_data, but this request is queued without a tag.
            req.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }

    }
}
