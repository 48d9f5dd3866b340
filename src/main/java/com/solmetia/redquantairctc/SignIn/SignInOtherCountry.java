/*
 * Signs a user in by mobile number: once ten characters are typed, a confirmation dialog shows the
 * number with a +91 prefix, and confirming validates it and posts it through Volley. The response
 * arrives in onRestResult, which stores any access token and then, by status, either continues the
 * flow or sends the user to ActivityDynamicProfile, whose OK result also continues it. Continuing
 * either finishes with RESULT_OK and a Bus refresh event for the five caller screens named in
 * from, or opens ActivitySignInOTP in a fresh task. The single dialog field is shared by the
 * confirmation, progress and teardown code.
 */
package com.solmetia.redquantairctc.SignIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityApply;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.DynamicProfile.ActivityDynamicProfile;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Light;
import com.solmetia.redquantairctc.History.FragmentHistory;
import com.solmetia.redquantairctc.Missions.FragmentMission;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.FragmentReferAndEarn;
import com.solmetia.redquantairctc.References.FragmentMyReferences;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as its own click listener, and as the Volley error listener and OnRestResult callback for
 * every request it queues, so all responses come back to onErrorResponse and onRestResult here.
 */
public class SignInOtherCountry extends ActionBarActivity implements View.OnClickListener, TextView.OnEditorActionListener, Response.ErrorListener,OnRestResult {

    private Toolbar toolbar;
    private Button_Lato_Regular btn_create,continueApply, btn_getmein;
    private LinearLayout ll_fields;
    private TextView txt_facebook;
    private Edittext_Lato_Regular edt_mobile,edt_username, edt_password;
    private Textview_Lato_Light txt_forgot_pwd;
    private RequestQueue req_queue;
    private Dialog dialog;
    /**
     * Request code for ActivityDynamicProfile; onActivityResult resumes sign-in only when this
     * code comes back with RESULT_OK.
     */
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;
    private Button_Lato_Regular cancel;
  /**
   * Fully qualified class name of the screen that opened this one, compared in
   * continue_flow_after_sign_in; it stays empty when the intent carries no extras.
   */
  private String from = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.activity_signin_other);
        if (getIntent().getExtras() != null){
             from = getIntent().getExtras().getString("from");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_loginwith)));

        txt_facebook = (TextView) findViewById(R.id.txtbtn_facebook);
        edt_mobile = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        btn_getmein = (Button_Lato_Regular) findViewById(R.id.btn_getmein);
        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);
        btn_create = (Button_Lato_Regular) findViewById(R.id.btn_create);


        // The screen starts with only the create button and the mobile field visible; ll_fields is
        // INVISIBLE, so it still takes space, until show_fields runs.
        btn_create.setVisibility(View.VISIBLE);
        ll_fields.setVisibility(View.INVISIBLE);

        txt_facebook.setOnClickListener(this);
        btn_getmein.setOnClickListener(this);
      btn_create.setOnClickListener(this);


        // Ask for confirmation as soon as a full 10-digit number has been typed
        edt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only the length is checked here, with digits checked later in do_login. Any edit
            // that leaves exactly ten characters opens a new dialog, for example typing the tenth
            // digit, or deleting one and typing it again. temp is refreshed first because
            // OpenDialog reads it.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = edt_mobile.getText().toString();
                if(edt_mobile.getText().toString().length() == 10){
                    OpenDialog();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Swaps the create button and mobile field for ll_fields and zooms the fields in over 800 ms;
     * the mobile field is GONE afterwards, though do_login still reads its text.
     */
    private void show_fields(){
        btn_create.setVisibility(View.GONE);
        ll_fields.setVisibility(View.VISIBLE);
        edt_mobile.setVisibility(View.GONE);
        YoYo.with(Techniques.ZoomIn)
                .duration(800)
                .playOn(ll_fields);
    }
    /**
     * Latest mobile text, copied by the watcher; OpenDialog displays it, so it must be set before
     * OpenDialog runs.
     */
    String temp;
    /**
     * Builds a new confirmation dialog on each call and stores it in dialog, replacing any earlier
     * reference; it is not cancelable, so back presses and outside taps cannot close it and only
     * its two buttons do.
     */
    private  void OpenDialog()
    {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        cancel = (Button_Lato_Regular)dialog.findViewById(R.id.btn_cancel);
        continueApply = (Button_Lato_Regular)dialog.findViewById(R.id.btn_confirm);

        TextView set_mobile = (TextView) dialog.findViewById(R.id.moble_no);
        set_mobile.setText("+91-"+temp);
        // Closes the dialog without sending anything; the number stays in the field.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Boolean wantToCloseDialog = true;
                if (wantToCloseDialog)
                {
                    dialog.dismiss();
                }

            }
        });
        // Confirm runs do_login; the dialog stays up until hit_sign_in dismisses it, so after a
        // format or network error it remains open.
        continueApply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {


                do_login();
            }
        });


        dialog.show();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so Bus events reach this activity only
        // while it is in the foreground; the two calls must stay paired.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        Bus.getbus().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow just finishes, returning to the previous screen with no result set.
        if (item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }

 /**
  * String.matches needs the whole text to match, so only exactly ten ASCII digits pass: 9876543210
  * passes, while +919876543210 and 98765 43210 fail.
  */
 String MobilePattern = "[0-9]{10}";


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           // Create reveals the extra fields; get me in runs the same validation and request as
           // confirming the dialog.
           case  R.id.btn_create:

               show_fields();
               break;
            case R.id.btn_getmein:
                do_login();
                break;


        }
    }

    /**
     * Applies the same connectivity gate as do_login, with no field check, before calling
     * hit_sign_in_email.
     */
    private void do_login_email() {
        if (RQUtil.isNetworkAvailable(this)) hit_sign_in_email();
        else RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
    }

    /**
     * The format is checked first, so a bad number shows a field error even when offline; then
     * connectivity is checked, with a toast when offline; only then does hit_sign_in send.
     */
    private void do_login() {
        if(!edt_mobile.getText().toString().matches(MobilePattern)){
           edt_mobile.setError(getResources().getString(R.string.error_mobile_empty));

        } else if (RQUtil.isNetworkAvailable(this)) {hit_sign_in();} else RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
     }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels every queued request tagged sign_in so no callback arrives after the activity
        // stops, and dismisses whichever dialog the field holds so it does not outlive the window.
        if (req_queue != null) req_queue.cancelAll("sign_in");
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the profile screen resumes the flow; backing out of that screen
        // leaves the user here.
        if (requestCode == REQ_CODE_DYNAMIC_PROFILE && resultCode == RESULT_OK)continue_flow_after_sign_in();

    }



    /**
     * Shows a non-cancelable progress dialog held in dialog, then posts an empty parameter map;
     * the reply is parsed as AssignmentDetailModel and handled by onRestResult, just like the
     * mobile request.
     */
    private void hit_sign_in_email() {

        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();

        Map<String, String> map = new HashMap<>();

        RestRequest req = new RestRequest(Request.Method.POST, "https://api.backend.example/test/sendIrctcFeedbackOtp", null, this, this, RQUtil.getRQHeader(false), map, AssignmentDetailModel.class);
        // Sets a 15 s initial timeout and up to three retries; Volley adds timeout times
        // multiplier on each retry, so with 1.0 the attempts wait 15, 30, 60 and 120 s.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        // The sign_in tag is what lets onStop cancel this request.
        req.setTag("sign_in");

        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);


    }

    /**
     * Dismisses the confirmation dialog before sending and shows no progress dialog while the
     * request runs; the number is sent trimmed, and transactionType is sent as the literal 1.
     */
    private void hit_sign_in() {
        Boolean wantToCloseDialog = true;
        if (wantToCloseDialog)
        {
            dialog.dismiss();
        }
        edt_mobile.setError(null);

        Map<String, String> map = new HashMap<>();

        map.put("mobileNo", edt_mobile.getText().toString().trim());
        map.put("transactionType", "1");

        RestRequest req = new RestRequest(Request.Method.POST, "https://api.backend.example/sandbox/reSendOtp", null, this, this, RQUtil.getRQHeader(false), map, AssignmentDetailModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        req.setTag("sign_in");

        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);


    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is reported only when a dialog has been created and the activity is not
        // finishing; otherwise the failure produces no message.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();

            Errorhandler.handle_error(volleyError, SignInOtherCountry.this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        // statuscode is only logged; the decision below rests on the model's own status field.
        if (dialog != null && !isFinishing()) dialog.dismiss();
        Log.d("code",String.valueOf(response.getInt("statuscode")));

        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            // Anything other than an AssignmentDetailModel under the object key is ignored,
            // leaving the user on this screen.
            if (Parcels.unwrap(ob)instanceof AssignmentDetailModel) {
                AssignmentDetailModel signin_ob = (AssignmentDetailModel) Parcels.unwrap(ob);

                // The token is saved before the status is checked, so it is stored for status 2 as
                // well as status 1.
                if (signin_ob.getAccess_token() != null){
                    RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN",signin_ob.getAccess_token(),getSharedPreferences("RQ_PREFERENCES",MODE_PRIVATE),true);
                }
                // Status 1 continues at once, status 2 asks for missing profile data, and any
                // other status does nothing further.
                if (signin_ob.getStatus() == 1) continue_flow_after_sign_in();
                else if (signin_ob.getStatus() == 2){
                    show_profile_incomplete_alert(signin_ob);
                }
            }
        }

    }

    /**
     * Shows the server message; OK opens ActivityDynamicProfile with the whole response wrapped by
     * Parceler under fields, and that screen's result returns through onActivityResult.
     */
    private void show_profile_incomplete_alert(AssignmentDetailModel response) {
        AlertDialog.Builder alert_profile_incomplete = RQUtil.create_alert_dialog_with_message(this,response.getMessage());
        alert_profile_incomplete.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent_profile = new Intent(SignInOtherCountry.this, ActivityDynamicProfile.class);
                intent_profile.putExtra("fields",Parcels.wrap(response));
                startActivityForResult(intent_profile,REQ_CODE_DYNAMIC_PROFILE);
            }
        });

        AlertDialog dialog_profile_incomplete = alert_profile_incomplete.create();
        dialog_profile_incomplete.show();
    }
    /**
     * Opens ActivitySignInOTP with NEW_TASK and CLEAR_TASK, so the new task replaces the current
     * one and back cannot return here; the trimmed number is passed as mobileNo.
     */
    private void start_location_select_activity() {

        Intent in = new Intent(this, ActivitySignInOTP.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        in.putExtra("mobileNo",edt_mobile.getText().toString().trim());
        startActivity(in);
    }


	/**
	 * Callers whose class name is in this list expect a result: they get RESULT_OK plus
	 * Event_Log_in_Refresh(true) on the Bus, and this screen closes. Any other from value,
	 * including the empty default, goes on to the OTP screen. The match ignores case.
	 */
	private void continue_flow_after_sign_in() {
        if (from.equalsIgnoreCase(ActivityApply.class.getName()) || from.equalsIgnoreCase(FragmentHistory.class.getName()) || from.equalsIgnoreCase(FragmentMission.class.getName()) || from.equalsIgnoreCase(FragmentReferAndEarn.class.getName()) || from.equalsIgnoreCase(FragmentMyReferences.class.getName())){
            setResult(RESULT_OK);
            Bus.getbus().post(new Event_Log_in_Refresh(true));
            finish();
        }
        else {start_location_select_activity();}
    }
}
