/*
 * Collects an email and a ten-digit mobile number, posts them to a sign-up endpoint with location
 * values taken from the launching Intent, and routes the user on according to the reply. The form
 * starts hidden behind the create button. A first click reveals it, and the take-me-in button
 * validates and submits it. Replies arrive asynchronously through onRestResult or onErrorResponse,
 * and each one closes the shared progress dialog before acting. The location extras are read once
 * in onCreate and reused unchanged in the request, and the Bus registration is paired across
 * onResume and onPause.
 */
package com.solmetia.redquantairctc.SignUp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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

public class ActivityNewSignUp extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {

    private Toolbar toolbar;
    private Dialog dialog;

    private AreaAdaptor area_adaptor;
    private Button_Lato_Regular btn_create, btn_takemein, btn_facebook;
    private Edittext_Lato_Regular edt_country, edt_state, edt_city, edt_mobile, edt_email, edt_password, edt_name, edt_dob, edt_zipcode;
    private CheckBox shwPassword;
    private ArrayList<AreaModel> areas_list;
    private RequestQueue req_queue;
    /**
     * When non-empty, it is sent as "fid" and a successful reply goes to location selection
     * instead of the OTP screen; onBackPressed resets it to empty.
     */
    private String fid = "";
    String transactionType;

    private String from = "", area_name = "", pincode = "", selected_dob = "";

    private LinearLayout ll_fields;
    /**
     * Exactly ten digits. String.matches needs the whole string to match, so "98765432101" (11
     * digits) and "+919876543210" both fail.
     */
    String MobilePattern = "[0-9]{10}";
    String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";
    private int selected_gender = -1;
    private String email;
    /**
     * Filled from the extras "country", "state", "city" and "postalCode". Without extras they stay
     * null and go into the request map as null values.
     */
    String setCountry, setState, setCity, setPostalcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        from = "";

        // With no extras, from stays "" and the four location fields keep their null defaults.
        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
            setCountry = getIntent().getExtras().getString("country");
            setState = getIntent().getExtras().getString("state");
            setCity = getIntent().getExtras().getString("city");
            setPostalcode = getIntent().getExtras().getString("postalCode");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_sign_up)));


        edt_mobile = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        edt_email = (Edittext_Lato_Regular) findViewById(R.id.edt_email);
        btn_create = (Button_Lato_Regular) findViewById(R.id.btn_create);
        btn_facebook = (Button_Lato_Regular) findViewById(R.id.btn_facebook);
        btn_takemein = (Button_Lato_Regular) findViewById(R.id.btn_takemein);

        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);


        btn_create.setVisibility(View.VISIBLE);
        // INVISIBLE hides the form but keeps its layout space, unlike the GONE used on btn_create
        // in show_fields.
        ll_fields.setVisibility(View.INVISIBLE);
        // onClick has no branch for this button's id, so a tap falls through the switch with no
        // effect.
        btn_facebook.setOnClickListener(this);
        btn_takemein.setOnClickListener(this);
        btn_create.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes only while in the foreground. onPause unregisters before calling super, which
        // keeps each register matched by one unregister.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        Bus.getbus().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Check if it's the Back button in ActionBar is pressed
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        //calling super implementation is important
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which normally finishes the activity.
        fid = "";
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_create:
                show_fields();
                break;
            case R.id.btn_takemein:
                do_signup();
                break;

        }
    }

    /**
     * Checks the email first and then the mobile number, so only the first failing field gets an
     * error. The request is sent only when both match and a network is available.
     */
    private void do_signup() {
        if (!edt_email.getText().toString().matches(emailPattern)) {
            edt_email.setError(getResources().getString(R.string.error_email_empty));
        }else if (!edt_mobile.getText().toString().matches(MobilePattern)) {
            edt_mobile.setError(getResources().getString(R.string.error_mobile_empty));
        }else {
            if (RQUtil.isNetworkAvailable(ActivityNewSignUp.this)) {
                hit_sign_up();
            } else {
                RQUtil.show_toast(ActivityNewSignUp.this, getResources().getString(R.string.error_no_internet));
            }
        }

    }

    /**
     * Hides btn_create with GONE so it frees its space, then plays an 800 ms zoom-in on the newly
     * visible form.
     */
    private void show_fields() {
        btn_create.setVisibility(View.GONE);
        ll_fields.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn)
                .duration(800)
                .playOn(ll_fields);
    }

    private void hit_sign_up() {

        // Both fields passed validation, so any error markers left from earlier attempts are
        // cleared before sending.
        edt_mobile.setError(null);
        edt_email.setError(null);

        dialog = RQUtil.get_progress_dialog(this);
        // The dialog is non-cancelable while the request is in flight. It is closed in
        // onRestResult, in onErrorResponse, or in onStop.
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edt_mobile.getText().toString().trim());
        map.put("email", edt_email.getText().toString().trim());
        // transactionType is fixed at "1" and login_type at "mobile"; the location values come
        // from the Intent extras, not from the form.
        map.put("transactionType", "1");
        map.put("area_name", setCity);
        map.put("country", setCountry);
        map.put("state", setState);
        map.put("pincode", setPostalcode);
        map.put("login_type", "mobile");
        if (!fid.equalsIgnoreCase("")) {
            map.put("fid", fid);
        }

        RestRequest req = new RestRequest(
                Request.Method.POST, "https://api.backend.example/sandbox/signUpNew", null, ActivityNewSignUp.this, ActivityNewSignUp.this, RQUtil.getRQHeader(false), map, SigninModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
        // The tag matches cancelAll("sign_up") in onStop, so leaving the screen drops a pending
        // sign-up request.
        req.setTag("sign_up");
        // Kept in a field so onStop can cancel by tag. It stays null until the first submission,
        // which is why onStop checks it.
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (req_queue != null) {
            req_queue.cancelAll("sign_up");
            req_queue.cancelAll("get_area");
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A finishing activity gets no dismissal and no error handling here; otherwise the error
        // is passed to Errorhandler with ErrorModel as the body type.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Log.e("success2", "Error");
            Errorhandler.handle_error(volleyError, ActivityNewSignUp.this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        // Unlike the error path, the reply is still processed when the activity is finishing; only
        // the dialog dismissal is skipped.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();

        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        Log.e("ob", "" + ob);
        // The reply is unwrapped as a SigninModel. Token and user type are stored in
        // RQ_PREFERENCES whenever present, before the status check, so they are saved even when
        // status is 0.
        SigninModel signin_ob = Parcels.unwrap(ob);
        if (signin_ob.getAccess_token() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", signin_ob.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE), true);

        }
        if (signin_ob.getUserType() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE", signin_ob.getUserType(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE), true);

        }

        // A status of 0 ends here with no toast and no navigation, which leaves the user on the
        // form.
        if (signin_ob.getStatus() != 0) {
            RQUtil.show_toast(ActivityNewSignUp.this, "Signed in");

            if (!fid.equalsIgnoreCase("")) {
                Intent in = new Intent(ActivityNewSignUp.this, ActivityLocationSelect.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so Back from location
                // selection does not return to sign-up.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            } else {
                // The OTP screen receives the trimmed mobile and email, which it sends back when
                // verifying. finish removes this screen from the back stack.
                Intent inn = new Intent(ActivityNewSignUp.this, ActivityOtp.class);
                inn.putExtra("mobileNo", edt_mobile.getText().toString().trim());
                inn.putExtra("email", edt_email.getText().toString().trim());
                startActivity(inn);
                finish();
            }
        }
    }
}
