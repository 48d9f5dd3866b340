/*
 * Shows and edits the notes for one shop. onCreate reads shop_id from the intent extras, sets up
 * the toolbar and save button, and then loads the existing notes with a GET. Pressing save sends
 * the trimmed text with a POST. Both requests share the same progress dialog field and callbacks.
 * onRestResult tells them apart by the tag string passed to RestRequest: it fills the text field
 * after "get_notes" and closes the screen after a successful "save_notes".
 */
package com.solmetia.redquantairctc.Missions;

import android.app.Dialog;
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
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ActivityNotes extends ActionBarActivity implements
        View.OnClickListener, Response.ErrorListener,OnRestResult {

    private int shop_id;
    private int application_id;
    private Toolbar toolbar;

    private Button_Lato_Regular btn_save;
    private Dialog dialog;
    private RequestQueue req_queue;
    private Edittext_Lato_Regular edt_notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        // getExtras() must return a bundle, so the launching intent has to carry extras; getInt
        // gives 0 for a key that is missing.
        shop_id = getIntent().getExtras().getInt("shop_id");
        application_id = getIntent().getExtras().getInt("application_id");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_notes)));
        edt_notes = (Edittext_Lato_Regular)findViewById(R.id.edt_notes);
        btn_save = (Button_Lato_Regular)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        // Loading starts only after edt_notes is bound, because onRestResult writes the fetched
        // notes into it.
        get_notes();
    }


    private void get_notes() {
        // With no network it only shows a toast; no dialog is created, so the callbacks have
        // nothing to dismiss.
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));
        }
        else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

           ArrayList<String> params = new ArrayList<>();
            // Query parameters are passed as "name#value" strings, for example "shop_id#42" for
            // shop 42, and formGetRequestUrl builds the URL from them.
            params.add("shop_id" + "#" + String.valueOf(shop_id));

            Log.e("params",""+params);

            String url = RestUtils.formGetRequestUrl("https://api.example/sandbox/myNotes", params);
            Log.e("url",""+url);
            // The final "get_notes" argument is the tag onRestResult compares against to decide
            // what to do with the reply.
            RestRequest req = new RestRequest(Request.Method.GET,url,
                    null,this, this, RQUtil.getRQHeader(true), null, NotesModel.class,
                    "get_notes");
            // Volley retry policy: a 15000 ms timeout, up to 3 retries, and a backoff multiplier
            // of 1.0, so every retry keeps the same timeout.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));

            Log.e("req",""+req);
            req.setTag("get_notes");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                save_notes();
                break;
        }
    }

    private void save_notes() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));
        }
        else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            // The notes text is trimmed before sending, so "  hello " is posted as "hello";
            // shop_id goes out as its decimal string.
            Map<String, String> params = new HashMap<>();
            params.put("shop_id",String.valueOf(shop_id));
            params.put("notes",edt_notes.getText().toString().trim());

            RestRequest req = new RestRequest(Request.Method.POST,"https://api.example/sandbox/myNotes",
                    null,this, this, RQUtil.getRQHeader(true), params, NotesModel.class,
                    "save_notes");
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("save_notes");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Both the dismissal and the error display are skipped when no dialog was ever created or
        // the activity is already finishing.
        if (dialog != null && !isFinishing()){
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }


    @Override
    public void onRestResult( Bundle response) {
        if (dialog != null && !isFinishing()){
            dialog.dismiss();
        }

        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        Log.e("ob",""+ob);
        NotesModel response_object = (NotesModel) Parcels.unwrap(ob);
        Log.e("response_object",""+response_object);
        if (response_object != null) {
            String which = response.getString("tag");

            if (which.equalsIgnoreCase("get_notes")) {
                if (response_object.getStatus() != 0) {
                    edt_notes.setText(response_object.getNotes());
                }
            }

            if (which.equalsIgnoreCase("save_notes")) {
                if (response_object.getStatus() != 0) {
                   finish();
                }
            }
        }
    }

}
