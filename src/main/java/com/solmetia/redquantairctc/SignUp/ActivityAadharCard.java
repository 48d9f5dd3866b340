/*
 * Collects a name, a date of birth and an Aadhaar number, formatting the last two as they are
 * typed, and posts them through Volley. do_signup strips separators from the number and checks
 * that each field is non-empty before hit_sign_up sends the data behind a progress dialog.
 * onRestResult stores the returned UID, access token and user type in RQ_PREFERENCES, shows the
 * server message and, on a nonzero status, moves to ActivityPanCard in a fresh task. The skip
 * button runs the same submission but moves on without waiting.
 */
package com.solmetia.redquantairctc.SignUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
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
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ActivityAadharCard extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener,OnRestResult{


    private Toolbar toolbar;
    private Button_Lato_Regular btn_go,btn_skip, btn_facebook;
    private Edittext_Lato_Regular edt_aadhar,edt_dob, edt_username;
    private LinearLayout ll_fields;
    private RequestQueue req_queue;
    private Dialog dialog;
    private String fid = "";
    private String from = "";
  /**
   * Digits-only copy of the Aadhaar field, set by do_signup and read by hit_sign_up, so do_signup
   * must run first.
   */
  String remove_comma;
    /**
     * With String.matches this accepts exactly twelve ASCII digits, the form remove_comma takes
     * after stripping, for example 123456789012.
     */
    String AadharPattern = "[0-9]{12}";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.activity_aadharcard);
        if (getIntent().getExtras() != null){
            from = getIntent().getExtras().getString("from");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_aadhar_card)));
        btn_go = (Button_Lato_Regular) findViewById(R.id.btn_go);
        btn_skip = (Button_Lato_Regular) findViewById(R.id.btn_skip);
        edt_aadhar = (Edittext_Lato_Regular) findViewById(R.id.edt_aadhar_number);
        edt_username = (Edittext_Lato_Regular) findViewById(R.id.edt_username);
        edt_dob = (Edittext_Lato_Regular) findViewById(R.id.edt_dob);
        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);

        // Inserts "/" separators while the date of birth is being typed
        edt_dob.addTextChangedListener(new TextWatcher() {

            // Holds the length before each edit, so afterTextChanged can tell typing from
            // deleting.
            int prevL = 0;

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                prevL = edt_dob.getText().toString().length();

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                int length = edt.length();
                // Only growing edits add a slash: typing 1 then 2 gives 12/, and then 0 and 5 give
                // 12/05/. The append re-enters this watcher, but the new length of 3 or 6 matches
                // no case, so it stops. Deleting never re-adds a slash, and the slash always goes
                // at the end of the text, wherever the cursor is.
                if (prevL < length) {
                    switch (length) {
                        case 2:
                            edt.append("/");
                            break;
                        case 5:
                            edt.append("/");
                            break;
                    }
                }
            }
        });

        // Inserts "-" separators while the Aadhaar number is being typed
        edt_aadhar.addTextChangedListener(new TextWatcher() {

            int prevL = 0;

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                prevL = edt_aadhar.getText().toString().length();
                Log.e("prevL",""+prevL);

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt1) {
                int length = edt1.length();
                Log.e("prevL1",""+prevL);
                // Same scheme with dashes after four and nine characters, so twelve typed digits
                // become 1234-5678-9012, which is 14 characters; the re-entrant call at length 5
                // or 10 matches no case.
                if (prevL < length) {
                    switch (length) {
                        case 4:
                            edt1.append("-");
                            Log.e("prevL11",""+prevL);
                            break;
                        case 9:
                            edt1.append("-");
                            break;

                    }
                }
            }
            });
            btn_go.setOnClickListener(this);
            btn_skip.setOnClickListener(this);

            }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so Bus events arrive only while this screen
        // is in the foreground.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bus.getbus().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow just finishes, with no result set.
        if (item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fid = "";
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Go submits and then waits for onRestResult to navigate.
            case R.id.btn_go:
                do_signup();
                break;
            // Skip runs the same validation and may queue the request, then opens ActivityPanCard
            // and finishes right away without waiting for a response; stopping then runs onStop,
            // which cancels requests tagged sign_up.
            case  R.id.btn_skip:
                do_signup();

                Intent in = new Intent(this,ActivityPanCard.class);
                startActivity(in);
                finish();
                break;

        }
    }

    /**
     * remove_comma is computed before validation so hit_sign_up can read it, for example
     * 1234-5678-9012 becomes 123456789012. The checks run in the order username, Aadhaar, date of
     * birth, test each only for being blank after trimming, and stop at the first blank field.
     */
    private void do_signup() {
         remove_comma = edt_aadhar.getText().toString();
         // strip whitespace, dashes and parentheses from the entered number
         remove_comma = remove_comma.replaceAll("[\\s\\-()]", "");

        if (edt_username.getText().toString().trim().equalsIgnoreCase("")) {
            edt_username.setError(getResources().getString(R.string.error_username_empty));
        } else if (edt_aadhar.getText().toString().trim().equalsIgnoreCase("")) {
            edt_aadhar.setError(getResources().getString(R.string.error_aadhar_empty));
        }else if (edt_dob.getText().toString().trim().equalsIgnoreCase("")) {
            edt_dob.setError(getResources().getString(R.string.error_select_dob));
        }else if (RQUtil.isNetworkAvailable(this)) hit_sign_up();
        else RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
    }

    /**
     * Clears any earlier field errors, shows a non-cancelable progress dialog that onRestResult or
     * onErrorResponse dismisses, and sends the name, the stripped number and the date as typed,
     * slashes included.
     */
    private void hit_sign_up() {
        edt_username.setError(null);
        edt_aadhar.setError(null);
        edt_dob.setError(null);
        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();



        Map<String, String> map = new HashMap<>();
        map.put("name", edt_username.getText().toString().trim());
        map.put("aadharNo", remove_comma);
        map.put("dob",edt_dob.getText().toString().trim());

        RestRequest req = new RestRequest(Request.Method.POST, "https://api.backend.example/sandbox/getAadharNo", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
        // Volley grows the timeout by itself on each retry, so with multiplier 1.0 the four
        // attempts wait 15, 30, 60 and 120 s.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        // The sign_up tag is what onStop cancels.
        req.setTag("sign_up");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels both tags so no response reaches a stopped activity; cancelling a tag with
        // nothing queued does nothing.
        if (req_queue != null) {
            req_queue.cancelAll("sign_up");
            req_queue.cancelAll("get_area");
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is reported only when the progress dialog exists and the activity is not
        // finishing.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, ActivityAadharCard.this, ErrorModel.class);

        }

    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing())dialog.dismiss();
        Log.d("code",String.valueOf(response.getInt("statuscode")));

        Parcelable ob = response.getParcelable("object");
        SigninModel response_object = (SigninModel) Parcels.unwrap(ob);
        // A missing object ends handling after the progress dialog is dismissed, leaving the user
        // on this screen.
        if (response_object == null) return;

        // A UID of 0 counts as absent and is not written; the token and user type are saved only
        // when present, and all three are written before the status is checked.
        if (response_object.getUid() != 0){
            RQUtil.writeDataInSharedPreference("UID",response_object.getUid(),getSharedPreferences("RQ_PREFERENCES",MODE_PRIVATE),false);
        }
        if (response_object.getAccess_token() != null){
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN",response_object.getAccess_token(),getSharedPreferences("RQ_PREFERENCES",MODE_PRIVATE),true);
        }
        if (response_object.getUserType() != null){
            RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE",response_object.getUserType(),getSharedPreferences("RQ_PREFERENCES",MODE_PRIVATE),true);
        }


        if (response_object != null) {
            String which = response.getString("tag");


            Toast.makeText(getApplicationContext(), response_object.getMessage(), Toast.LENGTH_LONG).show();
            // Any nonzero status opens ActivityPanCard in a new task that replaces this one, so
            // back cannot return here; status 0 leaves the user on this screen with only the
            // toast.
            if (response_object.getStatus() != 0) {
                Intent in = new Intent(ActivityAadharCard.this, ActivityPanCard.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
            // A response whose tag is save_notes also finishes on a nonzero status.
            if (which.equalsIgnoreCase("save_notes")){
                if (response_object.getStatus() != 0){
                    finish();
                }
            }
        }
    }
}
