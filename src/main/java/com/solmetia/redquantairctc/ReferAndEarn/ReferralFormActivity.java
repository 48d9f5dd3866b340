/*
 * Collects a referral's name, email, mobile, description and city, then posts them together with
 * the item, income and area ids held in Constants. Tapping the city field opens
 * ReferralFormAreaActivity for a result, and on success the area name in Constants fills the
 * field. The submit button runs do_refer, which validates the fields in order; if the device is
 * online, hit_refer posts them. The reply is parsed as an IncomeModel: status 0 shows a toast, and
 * any other status shows the server's message in a dialog whose OK button closes the form.
 */
package com.solmetia.redquantairctc.ReferAndEarn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ReferralFormActivity extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {
    private Edittext_Lato_Regular edt_name;
    private Edittext_Lato_Regular edt_mobile;
    private Edittext_Lato_Regular edt_descriptn;
    private Edittext_Lato_Regular edt_email;
    private Toolbar toolbar;
    private Button_Lato_Regular btn_takemein;
    private Dialog dialog;
    private RequestQueue req_queue;
    private Edittext_Lato_Regular edt_city;
    /**
     * Request code that onActivityResult matches to identify the area picker's result.
     */
    static final int AREAREQUESTCODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_form);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title("Referral Form"));
        //set views
        btn_takemein = (Button_Lato_Regular) findViewById(R.id.btn_takemein);
        edt_name = (Edittext_Lato_Regular) findViewById(R.id.edt_name);
        edt_descriptn = (Edittext_Lato_Regular) findViewById(R.id.edt_description);
        edt_email = (Edittext_Lato_Regular) findViewById(R.id.edt_email);
        edt_mobile = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        edt_city = (Edittext_Lato_Regular) findViewById(R.id.edt_city);

        btn_takemein.setOnClickListener(this);
        // A click on the city field opens the area picker rather than relying on typed text.
        edt_city.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the bus holds this activity only while it is in the foreground.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        Bus.getbus().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the form and returns to the list.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_city:
                Intent intent = new Intent(this, ReferralFormAreaActivity.class);
                startActivityForResult(intent, AREAREQUESTCODE);
                break;
            case R.id.btn_takemein:
                do_refer();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result copies Constants.areaName into the field; a cancelled pick
        // leaves the field as it was.
        switch (requestCode) {
            case AREAREQUESTCODE:
                if (resultCode == RESULT_OK) {
                    edt_city.setText(Constants.areaName);
                }
                break;

        }
    }

    /**
     * Only the first failing field is marked. For example, an empty name together with a bad email
     * shows just the name error. The city check reads Constants.areaName, not the field text, so
     * it passes only after a pick has set that name.
     */
    private void do_refer() {

        if (edt_name.getText().toString().trim().equalsIgnoreCase("")) {
            edt_name.setError(getResources().getString(R.string.error_name_empty));
        } else if (edt_email.getText().toString().trim().equalsIgnoreCase("")) {
            edt_email.setError(getResources().getString(R.string.error_email_empty));
        } else if (!RQUtil.validateEmailAddress(edt_email.getText().toString().trim())) {
            edt_email.setError(getResources().getString(R.string.error_email_notvalid));
        } else if (!RQUtil.validatemobileNumber(edt_mobile.getText().toString().trim())) {
            edt_mobile.setError(getResources().getString(R.string.error_mobile_valid));
        } else if (edt_descriptn.getText().toString().trim().equalsIgnoreCase("")) {
            edt_descriptn.setError("please enter description");
        } else if (Constants.areaName.equalsIgnoreCase("")) {
            edt_city.setError(getResources().getString(R.string.error_city_empty));
        } else {
            // Validation passes before connectivity is checked, so an offline user sees a toast
            // only when the form itself is valid.
            if (!RQUtil.isNetworkAvailable(this)) {
                RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            } else {
                hit_refer();
            }
        }

    }

    private void hit_refer() {
        // Clears error marks left by earlier failed attempts before the form is sent.
        edt_name.setError(null);
        edt_descriptn.setError(null);
        edt_city.setError(null);
        edt_mobile.setError(null);
        edt_email.setError(null);
        dialog = RQUtil.get_progress_dialog(this);
        // The progress dialog can't be cancelled, which blocks a second submit until a response or
        // error dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        // Name and description are sent untrimmed, while email and mobile are trimmed.
        map.put("name", edt_name.getText().toString());
        map.put("email", edt_email.getText().toString().trim());
        map.put("mobile", edt_mobile.getText().toString().trim());
        map.put("description", edt_descriptn.getText().toString());
        // The income and item ids were set by the row click on the list screen, and the area id
        // was set by the picker.
        map.put("income_id", String.valueOf(Constants.income_id));
        map.put("areaId", String.valueOf(Constants.areaId));
        map.put("referral_item_id", String.valueOf(Constants.referral_item_id));

        RestRequest req = new RestRequest(
                Request.Method.POST,
                "https://api.referapp.example/sandbox/submitReferralData",
                null,
                this,
                this,
                RQUtil.getRQHeader(true),
                map,
                IncomeModel.class);
        // Zero retries means one 15-second attempt, so a slow submission is never sent a second
        // time.
        req.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setTag("submit_referral");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is shown only while the activity is not finishing; otherwise it is dropped
        // along with the dialog.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {

        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof IncomeModel) {
                IncomeModel submit_ob = (IncomeModel) Parcels.unwrap(ob);
                // Concatenating "" turns a null message into the text null rather than passing
                // null to the toast.
                if (submit_ob.getStatus() == 0) {
                    RQUtil.show_toast(this, submit_ob.getMessage() + "");
                } else {
                    // A non-zero status shows a dialog that can't be cancelled, so pressing OK is
                    // the only way to close it, and that finishes the form.
                    AlertDialog.Builder alert_profile_incomplete = RQUtil.create_alert_dialog_with_message(this, submit_ob.getMessage());
                    alert_profile_incomplete.setCancelable(false);
                    alert_profile_incomplete.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    alert_profile_incomplete.show();
                }
            }
        }
    }

}
