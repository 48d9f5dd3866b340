/*
 * Collects sign-up details for a user whose country, state, city and postal code arrive pre-filled
 * from the launching intent, and posts them to a sign-up endpoint. The form starts hidden behind a
 * create button. Tapping that button reveals and animates the fields, and the take-me-in button
 * validates them in order before sending. Replies come back through the Volley callbacks:
 * onRestResult stores the returned access token and user type in shared preferences and, on a
 * non-zero status, opens location selection on a cleared task, while onErrorResponse passes
 * failures to the shared error handler. The progress dialog and request queue are shared fields
 * that onStop uses to cancel pending requests and dismiss the dialog.
 */
package com.solmetia.redquantairctc.SignUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class SignUpForOther extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener,OnRestResult{

    private Edittext_Lato_Regular edt_name,edt_mobile,edt_email,edt_password,edt_country,edt_state,edt_city,edt_zipcode,edt_dob;
    private Button_Lato_Regular btn_facebook,btn_create;
    private Toolbar toolbar;
    private Button_Lato_Regular btn_takemein;
    private CheckBox shwPassword;
    private LinearLayout ll_fields;
    /**
     * A non-empty fid switches login_type to facebook in hit_sign_up; onBackPressed resets it to
     * empty.
     */
    private String fid="",from="",area_name = "",pincode="";
    private ArrayList<AreaModel> areas_list;
    private AreaAdaptor area_adaptor;

    /**
     * Created afresh on each submit and read by both response callbacks and onStop.
     */
    private Dialog dialog;
    private String selected_dob = "";
    private int selected_gender = -1;
    /**
     * Assigned only when a request is sent, so onStop skips cancelling while it is still null.
     */
    private RequestQueue req_queue;
    String setCountry,setState,setCity,setPostalcode;
    String transactionType;

    String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_other_country);
        // Bundle.getString returns null for a missing key, so any absent extra leaves the matching
        // field null.
        from              = "";
        if (null != getIntent().getExtras()){
            from          = getIntent().getExtras().getString("from");
            setCountry = getIntent().getExtras().getString("country");
            setState= getIntent().getExtras().getString("state");
            setCity= getIntent().getExtras().getString("city");
            setPostalcode = getIntent().getExtras().getString("postalCode");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_sign_up)));
        btn_create = (Button_Lato_Regular) findViewById(R.id.btn_create);
        btn_facebook = (Button_Lato_Regular) findViewById(R.id.btn_facebook);
        btn_takemein = (Button_Lato_Regular) findViewById(R.id.btn_takemein);
        edt_name        = (Edittext_Lato_Regular) findViewById(R.id.edt_username);
        edt_mobile      = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        edt_email       = (Edittext_Lato_Regular) findViewById(R.id.edt_email);
        edt_country     = (Edittext_Lato_Regular) findViewById(R.id.edt_country);
        edt_state     = (Edittext_Lato_Regular) findViewById(R.id.edt_state);
        edt_city     = (Edittext_Lato_Regular) findViewById(R.id.edt_city);
        edt_zipcode     = (Edittext_Lato_Regular) findViewById(R.id.edt_zipcode);
        edt_password    = (Edittext_Lato_Regular) findViewById(R.id.edt_password);
        shwPassword     = (CheckBox) findViewById(R.id.showpass);
        ll_fields       = (LinearLayout) findViewById(R.id.ll_fields);
        edt_country.setText(setCountry);
        edt_state.setText(setState);
        edt_city.setText(setCity);
        edt_zipcode.setText(setPostalcode);
        btn_create.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the form's space in the layout until show_fields makes it visible.
        ll_fields.setVisibility(View.INVISIBLE);
        shwPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the password; checked shows it as plain text.
                if (!isChecked) {
                    edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        btn_facebook.setOnClickListener(this);
        btn_takemein.setOnClickListener(this);
        btn_create.setOnClickListener(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registers with the shared bus on every resume.
        Bus.getbus().register(this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home closes the screen, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fid = "";
    }

    @Override
    public void onClick(View v) {
        // Only the create and take-me-in ids are acted on; any other id falls to default and is
        // ignored.
        switch (v.getId()){
            case R.id.btn_create:
                show_fields();
                break;
            case R.id.btn_takemein:
                do_signup();
                break;
            default:
                break;
        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure, so with an empty name and a bad
     * email only the name error appears. Network availability is checked only after every field
     * passes.
     */
    private void do_signup() {
        if (edt_name.getText().toString().equalsIgnoreCase("")) {
            edt_name.setError(getResources().getString(R.string.error_name_empty));
        } else if (!edt_email.getText().toString().matches(emailPattern)) {
            edt_email.setError(getResources().getString(R.string.error_email_empty));
        } else if (edt_password.getText().toString().equalsIgnoreCase("")) {
            edt_password.setError(getResources().getString(R.string.error_pwd_empty));
        } else if (edt_mobile.getText().toString().equalsIgnoreCase("")) {
            edt_mobile.setError(getResources().getString(R.string.error_mobile_empty));
        } else if (RQUtil.isNetworkAvailable(this)) {
            hit_sign_up();
        } else {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }

    private void show_fields() {
        // GONE removes the create button from the layout entirely, and the fields then zoom in
        // over 800 ms.
        btn_create.setVisibility(View.GONE);
        ll_fields.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn).duration(800).playOn(ll_fields);


    }

    private void hit_sign_up() {
        // Clears error marks left by earlier validation before submitting.
        edt_mobile.setError(null);
        edt_email.setError(null);
        dialog = RQUtil.get_progress_dialog(this);
        // Not cancelable, so it stays up until a callback or onStop dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("name", edt_name.getText().toString().trim());
        map.put("mobile",edt_mobile.getText().toString().trim());
        map.put("email", edt_email.getText().toString().trim());
        map.put("password", edt_password.getText().toString().trim());
        // The server's area_name is taken from the city field.
        map.put("area_name", edt_city.getText().toString().trim());
        map.put("country", edt_country.getText().toString().trim());
        map.put("state", edt_state.getText().toString().trim());
        map.put("pincode", edt_zipcode.getText().toString().trim());
        map.put("login_type", "email");
        // HashMap.put replaces the email login_type with facebook when fid is set.
        if (!fid.equalsIgnoreCase("")){
            map.put("fid", fid);
            map.put("login_type", "facebook");
        }

        RestRequest req = new RestRequest(Request.Method.POST, "https://api.signup.example/sandbox/signUpNew", null, this, this, RQUtil.getRQHeader(false), map, SigninModel.class);
        // The first attempt times out after 15 seconds, with up to 3 retries at a backoff
        // multiplier of 1.0.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        // The tag lets onStop cancel this request with cancelAll("sign_up").
        req.setTag("sign_up");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(SignUpForOther.this);
        req_queue.add(req);
        Log.e("req",""+req);
        Log.e("success1", "success");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (req_queue != null) {
            req_queue.cancelAll("sign_up");
            req_queue.cancelAll("get_area");
        }
        // Dismissing here keeps a showing dialog from outliving the stopped activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Errors that arrive after the activity has started finishing are dropped without being
        // reported.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Log.e("success2", "Error");
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        // The response bundle carries a wrapped Parcelable under "object", which Parcels.unwrap
        // turns back into a SigninModel.
        Parcelable ob = response.getParcelable("object");
        Log.e("ob",""+ob);
        SigninModel signin_ob = (SigninModel) Parcels.unwrap(ob);

        // Only non-null values are written, so a missing token leaves any previously stored token
        // in place.
        if (signin_ob.getAccess_token() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", signin_ob.getAccess_token(), SignUpForOther.this.getSharedPreferences("RQ_PREFERENCES", 0), true);
        }
        if (signin_ob.getUserType() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE", signin_ob.getUserType(), SignUpForOther.this.getSharedPreferences("RQ_PREFERENCES", 0), true);
        }
        // Any non-zero status counts as success. A zero status only dismisses the dialog and shows
        // nothing.
        if (signin_ob.getStatus()!= 0) {
            RQUtil.show_toast(this, "sign up successfully!");
            Intent in = new Intent(this, ActivityLocationSelect.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to sign-up.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
            finish();
        }
    }
}
