/*
 * Collects a PAN number, checks that it is not blank and that the network is up, then posts it to
 * a remote lookup endpoint while a progress dialog blocks the screen. The success callback unwraps
 * the reply into a SigninModel, stores any uid, access token and user type in the "RQ_PREFERENCES"
 * shared preferences, and opens location selection on a fresh task when the status is non-zero.
 * While the user types, the keyboard switches between letters and digits by length. onStop cancels
 * pending tagged requests and closes the dialog, and the event bus registration is kept only
 * between onResume and onPause.
 */
package com.solmetia.redquantairctc.SignUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.LocationSelect.ActivityLocationSelect;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignUp.Adaptor.AreaAdaptor;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Pan Card Activity
 */
public class ActivityPanCard extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {

    //layout variables
    private Toolbar toolbar;
    private Button_Lato_Regular btn_go, btn_create;
    private Edittext_Lato_Regular edt_pan_number, edt_username, edt_dob;

    private String fid = "";
    String remove_comma;

    //request queue variable
    private RequestQueue req_queue;
    private ArrayList<AreaModel> areas_list;
    private Button_Lato_Regular btn_facebook;
    private String from = "";
    private String area_name = "", pincode = "";
    private String selected_dob = "";
    private int selected_gender = -1;
    private AreaAdaptor area_adaptor;
    /**
     * Progress dialog for the in-flight lookup; the success, error and stop paths each dismiss it,
     * so whichever runs first closes it.
     */
    private Dialog dialog;
    private LinearLayout ll_fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset before reading extras; if extras exist but hold no "from" key, getString returns
        // null and from ends up null rather than empty.
        from = "";
        setContentView(R.layout.activity_pancard);
        if (getIntent().getExtras() != null)
            from = getIntent().getExtras().getString("from");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_pan_card)));
        btn_go = (Button_Lato_Regular) findViewById(R.id.btn_go);
        edt_pan_number = (Edittext_Lato_Regular) findViewById(R.id.edt_pan_number);
        // AllCaps upper-cases letters as they are entered, so the value sent is always in
        // capitals.
        edt_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edt_pan_number.addTextChangedListener(new TextWatcher() {
            int prevL = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                prevL = edt_pan_number.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input type follows the current length: 0–4 characters gives a text keyboard, 5–8
                // a numeric one, and 9 or more text again. For example, typing the fifth character
                // (length 5) switches to digits, and the ninth (length 9) switches back.
                int l = editable.length();
                // digits are typed after the first five letters, letters again from the ninth character
                if (edt_pan_number.getText().length() >= 5) {
                    edt_pan_number.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // The ranges of the two checks do not overlap, so at most one setInputType call
                // runs per edit.
                if (edt_pan_number.getText().length() >= 9 || edt_pan_number.getText().length() <= 4) {
                    edt_pan_number.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);
        //setting on click listener
        btn_go.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause so bus events reach this activity
        // only while it is in the foreground.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        Bus.getbus().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the toolbar up arrow, but still falls through to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            //closing activity on tapping back key
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    //back key pressed override method

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after the superclass has already started finishing the activity.
        fid = "";

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_go:
                do_signup();
                break;
            default:
                break;
        }
    }

    private void do_signup() {
        // A blank or whitespace-only entry only shows an inline error; no request or dialog is
        // created.
        if(edt_pan_number.getText().toString().trim().equalsIgnoreCase("")){
            edt_pan_number.setError(getResources().getString(R.string.error_pan_empty));
        } else if(RQUtil.isNetworkAvailable(this)){
            hit_sign_up();
        } else
            RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));
    }

    private void hit_sign_up(){
        // Clears any earlier "empty" error before the request starts.
        edt_pan_number.setError(null);
        dialog = RQUtil.get_progress_dialog(this);
        // Not cancelable, so the user cannot dismiss it by touch or back key; only the callbacks
        // or onStop close it.
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("panNo", edt_pan_number.getText().toString().trim());
        // This activity serves as both the success and the error listener, and the reply is parsed
        // into SigninModel before onRestResult receives it.
        RestRequest req = new RestRequest(Request.Method.POST, "https://api.sampleco.example/sandbox/getPancardno", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
        // 15000 ms timeout, 3 retries, backoff multiplier 1, so each attempt keeps the same 15 s
        // timeout: up to 4 attempts, about 60 s in all.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
        // The tag is what lets onStop cancel this request with cancelAll.
        req.setTag("sign_up");
        req_queue =  com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // req_queue is null until a request has been made, so this block is skipped if the user
        // never tapped go.
        if (req_queue != null) {
            req_queue.cancelAll("sign_up");
            req_queue.cancelAll("get_area");
        }
        // Dismissed here so the dialog does not outlive the visible activity.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    //volley error response listener method
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The isFinishing check skips both the dismiss and the error handling when the activity is
        // already closing.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }


    //rest success listener method
    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing())
            dialog.dismiss();
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        // The parsed model arrives wrapped as a Parcelable under "object" and is unwrapped with
        // Parceler.
        Parcelable ob = response.getParcelable("object");
        SigninModel response_object = Parcels.unwrap(ob);
        // A null model returns silently; the dialog was already dismissed above.
        if (response_object == null)
            return;
        // A uid of 0 is treated as absent and is not written.
        if(response_object.getUid()!=0)
        {
            RQUtil.writeDataInSharedPreference("UID", response_object.getUid(), getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), false);
        }
        if(response_object.getAccess_token()!=null)
        {
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", response_object.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), true);
        }
        if(response_object.getUserType()!=null)
        {
            RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE", response_object.getUserType(), getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), true);
        }
        if (response_object != null) {
            String tag = response.getString("tag");
            Toast.makeText(getApplicationContext(), response_object.getMessage(), Toast.LENGTH_LONG).show();
            // A non-zero status is taken as success; on zero, only the server message toast is
            // shown and the user stays on this screen.
            if (response_object.getStatus() != 0) {
                Intent in = new Intent(ActivityPanCard.this, ActivityLocationSelect.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from location
                // selection does not return to this screen.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        }
    }


}
