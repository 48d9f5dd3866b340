/*
 * Collects a subject and feedback text and posts them to the feedback endpoint. submit_feedback
 * checks the fields in order, then shows a non-cancelable progress dialog and queues one request.
 * onRestResult or onErrorResponse closes that dialog. A reply with a non-zero status shows the
 * server message and closes the screen once the message is dismissed, while any other parsed reply
 * leaves the form open for another try.
 */
package com.solmetia.redquantairctc.More.Feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Missions.Model.NotesModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ActivityWriteFeedback extends ActionBarActivity implements View.OnClickListener,
        Response.ErrorListener, OnRestResult{
    private Toolbar toolbar;
    /**
     * Both fields are read only at submit time, so nothing is kept if the user leaves the screen.
     */
    private Edittext_Lato_Regular edt_feedback,edt_subject;
    private Button_Lato_Regular btn_submit;
    private Dialog dialog;
    private RequestQueue req_queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_feedback);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_feedback)));
        edt_feedback=(Edittext_Lato_Regular) findViewById(R.id.edt_feedback);
        edt_subject =(Edittext_Lato_Regular) findViewById(R.id.edt_subject);
        btn_submit=(Button_Lato_Regular) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_submit:
                submit_feedback();
                break;
        }
    }

    private void submit_feedback() {
        // The checks run in a fixed order and stop at the first problem, so with both fields blank
        // only the subject gets an error. Whitespace-only input counts as blank.
        if (edt_subject.getText().toString().trim().equalsIgnoreCase("")){
            edt_subject.setError(getResources().getString(R.string.error_subject));
        }
        else if (edt_feedback.getText().toString().trim().equalsIgnoreCase("")){
            edt_feedback.setError(getResources().getString(R.string.error_feedback));
        }
        else if (!RQUtil.isNetworkAvailable(this)){
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
        else{
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String,String> params=new HashMap<>();
            params.put("subject", edt_subject.getText().toString().trim());
            params.put("feedback", edt_feedback.getText().toString().trim());
            RestRequest req=new RestRequest(Request.Method.POST, "https://api.support-desk.example/sandbox/myFeedback",
                    null,this,this,RQUtil.getRQHeader(true),params,NotesModel.class);
            // Same timing as the other requests: a 15 s first timeout and up to 3 retries, with
            // the timeout doubling on each retry.
            req.setRetryPolicy(new DefaultRetryPolicy(15000,3,1.0F));
            req.setTag("submit_my_feedback");
            req_queue= com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is reported only while the dialog exists and the activity is not finishing.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(android.os.Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code",String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // The reply is parsed as NotesModel, and only its status and message are read.
        NotesModel response_object= Parcels.unwrap(ob);
        if (response_object!=null) {
            if (response_object.getStatus() !=0) {
                // A dialog on a finishing activity may fail to attach its window, so both branches
                // skip showing it in that case.
                if (!isFinishing()){
                    AlertDialog success = new AlertDialog.Builder(this).setMessage(response_object.getMessage()).setPositiveButton(android.R.string.ok, null).create();

                    // close the screen once the success message is dismissed
                    success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dismiss listener runs for the OK button and also for back or an
                            // outside touch, so any way of closing the message ends the screen.
                            finish();
                        }
                    });
                    success.show();
                }
            } else {
                // A zero status keeps the form and its text, so the user can correct it and send
                // again.
                if (!isFinishing())
                    new AlertDialog.Builder(this).setMessage(response_object.getMessage()).setPositiveButton(android.R.string.ok, null).show();
            }
        }
    }
}
