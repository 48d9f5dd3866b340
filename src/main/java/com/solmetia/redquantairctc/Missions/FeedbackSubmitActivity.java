/*
 * Collects a patron's name, mobile number and train journey details for one shop, then runs a
 * questionnaire and submits a mission to a REST backend. On start it reads the shop and its id
 * from the intent and asks the server for any stored patron details. It shows the submit button
 * only when the shop's questionnaire is already done. The check-in button validates the form,
 * opens the questionnaire screen and posts the details; a successful questionnaire result reveals
 * the submit button. Each request passes this activity as its listeners and shows a non-cancelable
 * progress dialog held in one shared field, and onRestResult sorts replies by the tag string in
 * the result bundle.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Questionnair.ActivitySectionSubSection;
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

/**
 * Implements the click, editor, Volley error and REST result callbacks itself, so one instance
 * listens to its buttons and to every request it builds.
 */
public class FeedbackSubmitActivity extends ActionBarActivity implements View.OnClickListener, TextView.OnEditorActionListener, Response.ErrorListener, OnRestResult {
    private Edittext_Lato_Regular patron_name;
    private Edittext_Lato_Regular mobile_number;
    private Edittext_Lato_Regular train_name;
    private Edittext_Lato_Regular coach_number;
    SharedPreferences preferences;
    private Edittext_Lato_Regular seat_number;
    private Edittext_Lato_Regular zone1;
    private Edittext_Lato_Regular train_number;
    private Toolbar toolbar;
    /**
     * Holds the progress dialog of the latest request; each request method replaces it, so only
     * the most recent dialog can be dismissed through this field.
     */
    private Dialog dialog;
    private Button_Lato_Regular btn_submit;
    private Button_Lato_Regular submit;
    private RequestQueue req_queue;
    Button myButton4;
    Button logout;
    /**
     * Set from the "shop" extra and read unconditionally by set_status, so the activity needs that
     * extra to start.
     */
    private HomeListAdaptorModel shop;
    String shop_id;
    String mobile;
    boolean loading_more = false;
    /**
     * Tracks whether the questionnaire is finished, kept in step with btn_submit's visibility both
     * at start and after a questionnaire result.
     */
    private boolean question_done = false;
    /**
     * Request code for the questionnaire activity; onActivityResult acts only on this code.
     */
    private int REQ_TRAINING = 1005, REQ_QUESTION = 1006, REQ_SHARE = 1007;
    /**
     * String.matches must match the whole text, so "9876543210" passes while "98765" or
     * "+919876543210" fail.
     */
    String MobilePattern = "[0-9]{10}";
    /**
     * The one tag onRestResult acts on beyond refreshing the token and the form; submit_mission
     * and submit_thankyou both pass it.
     */
    private String API_SUBMIT_MISSION = "submitmission";
    private String API_SUBMIT_MISSION1 = "saveIrctcFeedbackDetail";
    private String API_SUBMIT_MISSION2 = "getPatronDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.train_activity);

        preferences = this.getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);
        // The extras are optional here, but shop must still be set before set_status runs below.
        if (getIntent().getExtras() != null) {
            shop_id = getIntent().getExtras().getString("shop_id");
            shop = Parcels.unwrap(getIntent().getExtras().getParcelable("shop"));
            Log.e("shop_id333", "" + shop_id);
            Log.e("shop333", "" + shop);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.boarding)));

        train_name = (Edittext_Lato_Regular) this.findViewById(R.id.train_name);
        train_number = (Edittext_Lato_Regular) this.findViewById(R.id.train_number);
        zone1 = (Edittext_Lato_Regular) this.findViewById(R.id.zone);
        coach_number = (Edittext_Lato_Regular) this.findViewById(R.id.coach_number);
        seat_number = (Edittext_Lato_Regular) this.findViewById(R.id.seat_number);
        patron_name = (Edittext_Lato_Regular) this.findViewById(R.id.patron_name);
        mobile_number = (Edittext_Lato_Regular) this.findViewById(R.id.mobile_number);
        submit = (Button_Lato_Regular) this.findViewById(R.id.btn_checkin);
        btn_submit = (Button_Lato_Regular) this.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        submit.setOnClickListener(this);
        // The patron lookup completes later, so its reply fills the fields in onRestResult after
        // set_status has already set the buttons.
        get_patron_details();
        set_status();
    }

    /**
     * Shows btn_submit and sets question_done only when the shop reports its questionnaire done;
     * otherwise the button stays hidden until onActivityResult reveals it.
     */
    private void set_status() {
        if (shop.isIs_questionnaire_done()) {
            question_done = true;
        } else {
            question_done = false;
        }
        if (shop.isIs_questionnaire_done()) {
            btn_submit.setVisibility(View.VISIBLE);
            question_done = true;
        } else {
            btn_submit.setVisibility(View.GONE);
            question_done = false;
        }
    }

    /**
     * Checks the fields in a fixed order and flags only the first failing one with setError, so
     * each tap reports a single problem. Text fields are trimmed before the empty check, but the
     * mobile number is matched untrimmed, so " 9876543210" with a leading space fails.
     */
    private void do_login() {
        if (patron_name.getText().toString().trim().equalsIgnoreCase("")) {
            patron_name.setError(this.getResources().getString(R.string.error_name_empty));
        } else if (!mobile_number.getText().toString().matches(MobilePattern)) {
            mobile_number.setError(this.getResources().getString(R.string.error_mobile_empty));
        } else if (train_name.getText().toString().trim().equalsIgnoreCase("")) {
            train_name.setError(this.getResources().getString(R.string.error_email_empty));
        } else if (train_number.getText().toString().trim().equalsIgnoreCase("")) {
            train_number.setError(this.getResources().getString(R.string.error_email_empty));
        } else if (zone1.getText().toString().trim().equalsIgnoreCase("")) {
            zone1.setError(this.getResources().getString(R.string.error_email_empty));
        } else if (seat_number.getText().toString().trim().equalsIgnoreCase("")) {
            seat_number.setError(this.getResources().getString(R.string.error_email_empty));
        } else if (coach_number.getText().toString().trim().equalsIgnoreCase("")) {
            coach_number.setError(this.getResources().getString(R.string.error_email_empty));
        } else if (seat_number.getText().toString().trim().equalsIgnoreCase("")) {
            seat_number.setError(this.getResources().getString(R.string.error_email_empty));
        } else {
            // Both steps start in the same tap: the questionnaire opens for a result while the
            // detail post runs, and that post's reply only refreshes the token and form because
            // its tag is not API_SUBMIT_MISSION.
            start_question();
            saveIrctcFeedbackDetail();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_submit:
                // Makes the check-in button visible, then sends the mission submission.
                submit.setVisibility(View.VISIBLE);
                submit_mission();
                break;

            case R.id.btn_checkin:
                // Check-in runs the validation, which leads to the questionnaire and the detail
                // post.
                do_login();

                break;

            default:
                break;
        }
    }




    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Errors reach Errorhandler only when a progress dialog exists and the activity is not
        // finishing, so an error arriving while it closes is dropped.
        if (this.dialog != null && !this.isFinishing()) {
            this.dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle bundle) {
        if (this.dialog != null && !this.isFinishing()) {
            this.dialog.dismiss();
        }

        Log.d("code", String.valueOf(bundle.getInt("statuscode")));
        Parcelable ob = bundle.getParcelable("object");
        // Every request here names SigninModel.class as its reply type, so the object is unwrapped
        // as one whichever endpoint answered.
        SigninModel response_object = Parcels.unwrap((Parcelable) ob);
        String which = bundle.getString("tag");

        // A reply from any endpoint that carries an access token overwrites the stored token in
        // RQ_PREFERENCES.
        if (response_object.getAccess_token() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", response_object.getAccess_token(), this.getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), true);
        }
        // A train number in the reply triggers a full refill, so any reply that has one replaces
        // every field, including text the user typed, not just the getPatronDetail reply.
        if(response_object.getTrain_number() != null){
            train_name.setText(response_object.getTrain_name());
            train_number.setText(response_object.getTrain_number());
            coach_number.setText(response_object.getCoach_number());
            seat_number.setText(response_object.getSeat_number());
            mobile_number.setText(response_object.getMobile());
            patron_name.setText(response_object.getName());
            zone1.setText(response_object.getZone());
        }


        // For API_SUBMIT_MISSION replies, a non-zero status with show_share sends the thank-you
        // SMS request and opens ThankyouActivity, a non-zero status without it returns RESULT_OK
        // to the caller, and status 0 shows the server's message.
        if (which.equalsIgnoreCase(API_SUBMIT_MISSION)) {
            if (response_object.getStatus() != 0) {
                if (response_object.isShow_share()) {
                    // submit_thankyou puts a new progress dialog in this.dialog, which the dismiss
                    // below closes before the activity finishes.
                    submit_thankyou();
                    if (response_object.getStatus() != 0) {

                                Intent share = new Intent(this,ThankyouActivity.class);
                                startActivity(share);
                                if (this.dialog != null) {
                                    this.dialog.dismiss();
                                }
                                finish();
                            }

                }
                else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                // Skips the alert once the activity is closing, so the builder never targets a
                // finishing window.
                if (!this.isFinishing()) {
                    new AlertDialog.Builder(this)
                            .setMessage(response_object.getMessage())
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        }


    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the keyboard action to the default handling.
        return false;
    }

    /**
     * Sends a DELETE sign-out request with the authenticated header behind the same non-cancelable
     * progress dialog; with no network it only shows a toast.
     */
    private void do_logout() {
        if (RQUtil.isNetworkAvailable(this)) {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            RestRequest req = new RestRequest(Request.Method.DELETE, "https://api.feedback-host.example/sandbox/signOut", null, this, this, RQUtil.getRQHeader(true), null, SigninModel.class);
            // Volley grows the timeout by itself times 1.0 on each of the 3 retries, so the
            // attempts wait 15, 30, 60 and 120 seconds.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("sign_out");
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);
        } else {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted with a confirmation: Yes finishes, No only closes the dialog, and
        // returning true stops the default back action from also finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setTitle("Do you want to exit this?");
            alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    FeedbackSubmitActivity.this.finish();
                }
            });
            alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            alertbox.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }




    /**
     * Posts all seven form values plus shopId to savePatronDetail under API_SUBMIT_MISSION1, so
     * onRestResult treats its reply only as a token and form update.
     */
    private void saveIrctcFeedbackDetail() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile_number.getText().toString());
            params.put("name", patron_name.getText().toString());
            params.put("train_name", train_name.getText().toString());
            params.put("train_number", train_number.getText().toString());
            params.put("zone", zone1.getText().toString());
            params.put("coach_number", coach_number.getText().toString());
            params.put("seat_number", seat_number.getText().toString());
            params.put("shopId", shop_id);
            Log.e("mobile", "" + mobile);
            Log.e("input_patron_name", "" + mobile_number.getText().toString());
            Log.e("input_train_name", "" + patron_name.getText().toString());
            Log.e("shop_id", "" + shop_id);

            RestRequest req = new RestRequest(Request.Method.POST, "https://api.feedback-host.example/sandbox/savePatronDetail", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class, API_SUBMIT_MISSION1);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("submit_mission");
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);

            Log.e("Thankyou:--", "" + req);
        }
    }

    /**
     * Looks up stored patron details for the shop using getRQHeader(false), where the other
     * requests pass true; the reply fills the form through the train-number check in onRestResult.
     */
    private void get_patron_details() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("shopId", shop_id);
            Log.e("shopId---->>>", "" + shop_id);
            RestRequest req = new RestRequest(Request.Method.POST, "https://api.feedback-host.example/sandbox/getPatronDetail", null, this, this, RQUtil.getRQHeader(false), params,
                    SigninModel.class, API_SUBMIT_MISSION2);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("submit_mission");
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);

            Log.e("Thankyou:--", "" + req);
        }
    }





    /**
     * Submits the questionnaire under the key shop_id, while the other shop requests use shopId;
     * String.valueOf turns a null shop_id into the text "null". Its API_SUBMIT_MISSION tag routes
     * the reply to the status and show_share handling.
     */
    private void submit_mission() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            Map<String, String> params = new HashMap<>();

            params.put("shop_id", String.valueOf(shop_id));

            RestRequest req = new RestRequest(Request.Method.POST, "https://api.feedback-host.example/sandbox/submitQuestionnaireData", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class, API_SUBMIT_MISSION);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("submit_mission");
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);
        }
    }


    /**
     * Requests the thank-you SMS with the mobile and name currently in the fields; onRestResult
     * calls it after a successful submission, and it uses the same API_SUBMIT_MISSION tag.
     */
    private void submit_thankyou() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            this.dialog = RQUtil.get_progress_dialog(this);
            this.dialog.setCancelable(false);
            this.dialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile_number.getText().toString());
            params.put("name", patron_name.getText().toString());
            Log.e("mobile", "" + mobile);

            RestRequest req = new RestRequest(Request.Method.POST, "https://api.feedback-host.example/sandbox/thanksSMSToIRCTC", null, this, this, RQUtil.getRQHeader(true), params,
                    SigninModel.class, API_SUBMIT_MISSION);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("submit_mission");
            this.req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            this.req_queue.add(req);

            Log.e("Thankyou:--", "" + req);
        }
    }


    /**
     * Opens the questionnaire screen for this shop and waits for its result under REQ_QUESTION.
     */
    private void start_question() {
        Intent in = new Intent(this, ActivitySectionSubSection.class);
        in.putExtra("shop_id", shop_id);
        startActivityForResult(in, REQ_QUESTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed questionnaire (RESULT_OK) unlocks submission; any other result leaves
        // btn_submit as it was.
        if (requestCode == REQ_QUESTION && resultCode == RESULT_OK) {
            question_done = true;
            btn_submit.setVisibility(View.VISIBLE);
        }
    }


}
