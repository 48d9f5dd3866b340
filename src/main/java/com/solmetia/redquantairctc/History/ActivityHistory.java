/*
 * Lists the activity types for one history type, given in the intent as "type" (default 1)
 * together with a "title". It fetches the types from the server on create and fills the list when
 * the reply has a non-zero status. Tapping a type with a non-zero count opens the detail list for
 * it. When that list returns RESULT_OK, the types are fetched again so their counts are current.
 * Errors close the progress dialog and go to the shared error handler.
 */
package com.solmetia.redquantairctc.History;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.History.Adaptors.AdaptorHistoryTypes;
import com.solmetia.redquantairctc.History.Model.ActivitiesModel;
import com.solmetia.redquantairctc.History.Model.ActivityTypesModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ActivityHistory extends ActionBarActivity implements Response.ErrorListener, OnRestResult, AdapterView.OnItemClickListener {
private int type;
    private ListView lst_types;
    private String title;
    private AdaptorHistoryTypes adp;
    private Toolbar toolbar;
    /**
     * Request code for the detail list; only a RESULT_OK reply to it triggers a reload.
     */
    private int REQ_CODE_HISTORY_LIST=1008;
    private Dialog dialog;
    private RequestQueue req_queue;
    private ActivityTypesModel activites;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        title=getIntent().getExtras().getString("title","");
        type=getIntent().getExtras().getInt("type",1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(RQUtil.set_title(title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lst_types= (ListView) findViewById(R.id.lst_types);
        get_types();
        lst_types.setOnItemClickListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQ_CODE_HISTORY_LIST && resultCode==RESULT_OK){
            // The adapter is cleared first so the old counts are not shown while the new request
            // runs.
            lst_types.setAdapter(null);
            get_types();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**Loads the list of activity types for the current type
     *
     */
    private void get_types(){
        // Without a connection only a toast is shown and nothing is requested, so the list stays
        // as it is (empty after a reload).
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            // The dialog cannot be cancelled, so the screen stays blocked until onRestResult or
            // onErrorResponse dismisses it.
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            ArrayList<String> params = new ArrayList<>();
            params.add("type#" + String.valueOf(type));

            String url = RestUtils.formGetRequestUrl("https://api.rq-service.example/sandbox/activityTypes", params);
            Log.d("url", url);
            // This activity is both listener and error listener; the reply is parsed into
            // ActivityTypesModel and arrives in onRestResult.
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, ActivityTypesModel.class);
            // Volley retry policy: a 15 s initial timeout, up to 3 retries, and a multiplier of 1
            // that adds the current timeout on each retry. Attempts therefore wait 15, 30, 60 and
            // 120 s.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1));
            req.setTag("activity_types");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        // A 503 shows this alert on top of the normal error handling below. Other codes, and
        // errors without a response, go only to the error handler.
        if (response != null && response.statusCode == 503) {
            new AlertDialog.Builder(this)
                    .setMessage("Could not connect to server. Please try again in a few minutes.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        // The dialog is dismissed and the error handled only while the activity is not finishing,
        // so nothing is shown on a closing screen.
        if (dialog != null) {
            if (!isFinishing()) {
                dialog.dismiss();
                Errorhandler.handle_error(volleyError, this, ErrorModel.class);
            }
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if(dialog!=null){
            if(!isFinishing()){
                dialog.dismiss();
            }
        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        // The parsed model arrives as a Parcelable under "object" and is unwrapped with Parceler.
        // A missing or differently typed object leaves the list untouched.
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof ActivityTypesModel) {
                activites = (ActivityTypesModel) Parcels.unwrap(ob);
                // A status of 0 leaves the list as it was. Otherwise the notification count from
                // the reply is posted on the bus and the list is filled.
                if (activites.getStatus() != 0) {
                    RQUtil.update_notification_count(Bus.getbus(),activites.getNtfn_count());
                    populate_data();
                }
            }
        }
    }

    private void populate_data(){
        adp=new AdaptorHistoryTypes(this,activites.getActivities());
        lst_types.setAdapter(adp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivitiesModel activity=(ActivitiesModel)adp.getItem(position);
        // A type with a count of 0 has nothing to list, so a toast naming the type is shown
        // instead of opening the list.
        if(activity.getCount()==0){
            RQUtil.show_toast(this,"You don't have any "+activity.getType());
        }
        else{
            Intent in =new Intent(this,ActivityHistoryList.class);
            in.putExtra("type",type);
            in.putExtra("activity_id",activity.getId());
            in.putExtra("title",activity.getType());
            startActivityForResult(in,REQ_CODE_HISTORY_LIST);
        }
    }
}
