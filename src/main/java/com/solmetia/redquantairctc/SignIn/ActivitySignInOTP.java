/*
 * Completes sign-in by one-time password for the number passed in the "mobileNo" extra. A
 * 90-second countdown is shown in the resend link, and while the screen is resumed a broadcast
 * receiver watches incoming SMS and, for messages from one sender, fills the code and submits it
 * automatically. Submitting posts number and code to a validation endpoint, and resending posts
 * the number to a resend endpoint; both show a blocking progress dialog and share the same
 * callbacks. onRestResult tells the replies apart by model type: a SigninModel reply restarts this
 * screen, an AssignmentDetailModel reply stores credentials and then proceeds or asks for profile
 * completion. Proceeding always opens the feedback screen in a fresh task.
 */
package com.solmetia.redquantairctc.SignIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.DynamicProfile.ActivityDynamicProfile;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Light;
import com.solmetia.redquantairctc.Missions.FeedbackActivity;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class ActivitySignInOTP extends ActionBarActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, Response.ErrorListener, OnRestResult {

    /**
     * Request code for the profile-completion screen, matched in onActivityResult to resume the
     * flow.
     */
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;
    private Edittext_Lato_Regular edt_password, edt_username, edt_otp;
    private Button_Lato_Regular btn_go;
    private RequestQueue req_queue;
    private Dialog dialog;
    private Toolbar toolbar;
    private Textview_Lato_Light txt_resend_otp;
    private TextView txt_facebook;
    private Textview_Lato_Light otpText;
    private LinearLayout ll_fields;
    String mobileNo;
    private Button_Lato_Regular continueApply ;

    private Button_Lato_Regular cancel;

    private String from = "";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.activity_otp);
       // Touches outside the window do not close the activity; this only has an effect when the
       // activity uses a floating window theme.
       setFinishOnTouchOutside(false);
        if (getIntent().getExtras() != null) {
            // Without extras mobileNo stays null, yet it is still shown in the label and sent in
            // both requests.
            mobileNo = getIntent().getExtras().getString("mobileNo");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_otp)));

        btn_go = (Button_Lato_Regular) findViewById(R.id.btn_go);
        edt_otp = (Edittext_Lato_Regular) findViewById(R.id.edt_otp);
        txt_resend_otp = (Textview_Lato_Light) findViewById(R.id.txt_resend_otp);
        otpText = (Textview_Lato_Light) findViewById(R.id.textview_Lato_Light1);

        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);

        btn_go.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);


            otpText.setText("A 4-digit OTP has been send to +91-" + mobileNo);
        // Counts down 90 s in 1 s ticks, writing mm:ss into the resend link; the link's click
        // listener is set regardless, so the countdown only informs. Example: with 75,000 ms left,
        // minutes are 1 and seconds 75 - 60 = 15, shown as "01:15".
        new CountDownTimer(90000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Subtracting whole hours from the minutes and whole minutes from the seconds
                // leaves the minute and second parts; for a 90 s timer the hour term is always 0.
                txt_resend_otp.setText(String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
               // Once the timer ends the link shows a fixed resend prompt in place of the time.
               txt_resend_otp.setText("Resend OTP!");

            }
        }.start();

        btn_go.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
    }

    /**
     * Two zero-padded two-digit fields, minutes then seconds.
     */
    private static final String FORMAT = "%02d:%02d";
    String temp;int minutes;int seconds;
    /**
     * Reads the standard SMS_RECEIVED extras, where each entry of the "pdus" array is one raw PDU
     * decoded with SmsMessage.createFromPdu. Only a message from the fixed sender ID is used: its
     * cut-out code goes into the OTP field and do_login submits it at once. Any exception, such as
     * a missing pdus array or a body shorter than 8 characters, is caught and swallowed, so such a
     * message does nothing beyond the toast.
     */
    private BroadcastReceiver receiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getApplicationContext(),"received",Toast.LENGTH_SHORT).show();
            Bundle bundle = intent.getExtras();           //---get the SMS message passed in---
            if (bundle != null)
            {
                //---retrieve the SMS message received---
                try
                {
                    Object[] pdusObj = (Object[]) bundle.get("pdus");
                    // A long SMS can arrive as several PDUs; each part is handled on its own, so
                    // the code is cut from a single part, not from the joined text.
                    for (int i=0; i<pdusObj.length; i++)
                    {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();

                        String senderNum = phoneNumber;
                        String message = currentMessage.getDisplayMessageBody();
                        // the OTP digits are taken from characters 4 to 7 of the message body
                        message = message.substring(4, 8);
                        try
                        {
                            if (senderNum.equals("HP-RDQUNTA") )
                            {
                                edt_otp.setText(message);
                                do_login();
                            }

                        } catch (Exception e) {}

                    }
                } catch(Exception e) {}
            }
        }
    };

    @Override
    protected void onResume() {
        // Registered in onResume and removed in onPause, so the receiver listens only while the
        // screen is in the foreground; the two calls must stay paired, since unregistering a
        // receiver that is not registered throws.
        IntentFilter filter=new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(receiver,filter);
        super.onResume();
        Bus.getbus().register(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO)
            do_login();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go:
                do_login();
                break;
            case R.id.txt_resend_otp:
                do_resend();
                break;
        }
    }

    /**
     * Only an empty code is rejected locally; its length and content are left for the server to
     * check.
     */
    private void do_login() {
        if (edt_otp.getText().toString().trim().equalsIgnoreCase(""))
            edt_otp.setError(getResources().getString(R.string.error_pwd_length));
        else if (RQUtil.isNetworkAvailable(this))
            hit_sign_in();
        else
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
    }

    private void do_resend() {

        if (RQUtil.isNetworkAvailable(this))
            hit_resend();
        else
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
    }
    /**
     * Asks the server to send a new code to the same number; transactionType "1" is sent with both
     * this and the validation call.
     */
    private void hit_resend() {
        edt_otp.setError(null);
        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobileNo", mobileNo);
        map.put("transactionType","1");
        RestRequest req = new RestRequest(Request.Method.POST, "https://api.service.example/sandbox/reSendOtp", null, this,
                this, RQUtil.getRQHeader(true), map, SigninModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setTag("sign_up");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending requests tagged "sign_in" when the screen stops and closes the progress
        // dialog.
        if (req_queue != null)
            req_queue.cancelAll("sign_in");
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_DYNAMIC_PROFILE && resultCode == RESULT_OK)
            continue_flow_after_sign_in();
    }

    /**
     * Posts number, trimmed code and transactionType; the reply is parsed into
     * AssignmentDetailModel, which lets onRestResult tell it apart from a resend reply.
     */
    private void hit_sign_in() {

        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobileNo", mobileNo);
        map.put("otp",edt_otp.getText().toString().trim());
        map.put("transactionType","1");
        RestRequest req = new RestRequest(Request.Method.POST, "https://api.service.example/sandbox/validateOtpAndSignIn", null, this,
                this, RQUtil.getRQHeader(true), map, AssignmentDetailModel.class);
        // 15 s initial timeout, up to 3 retries with Volley's default backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setTag("sign_in");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // When the activity is already finishing, neither the dismissal nor the error display
        // runs.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing())
            dialog.dismiss();
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");

        // A SigninModel reply comes from the resend call: the screen restarts itself as a new task
        // with the same extras, so the countdown and label start over for the new code.
        if (ob != null && Parcels.unwrap(ob) instanceof SigninModel) {
            Intent in = new Intent(ActivitySignInOTP.this, ActivitySignInOTP.class).putExtras(getIntent());
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        }

        if (ob != null && Parcels.unwrap(ob) instanceof AssignmentDetailModel) {
            AssignmentDetailModel signin_ob = Parcels.unwrap(ob);

            // Zero uid and null token or type count as absent; unlike the email sign-in, any
            // non-null user type is accepted here.
            if (signin_ob.getUid() != 0)
                RQUtil.writeDataInSharedPreference("UID", signin_ob.getUid(), getSharedPreferences("RQ_PREFERENCES", 0), false);
            if (signin_ob.getAccess_token() != null)
                RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", signin_ob.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", 0), true);
            if (signin_ob.getUserType() != null)
                RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE", signin_ob.getUserType(), getSharedPreferences("RQ_PREFERENCES", 0), true);
            // Status 1 proceeds now, status 2 asks for profile completion first; any other status
            // leaves the user on this screen.
            if (signin_ob.getStatus() == 1)
                continue_flow_after_sign_in();
            else if (signin_ob.getStatus() == 2)
                show_profile_incomplete_alert(signin_ob);

        }
    }


    private void show_profile_incomplete_alert(final AssignmentDetailModel response) {
        // The server message becomes the alert text; OK opens the profile screen with the response
        // wrapped as "fields", and its result returns through onActivityResult.
        AlertDialog.Builder alert_profile_incomplete = RQUtil.create_alert_dialog_with_message(this, response.getMessage());
        alert_profile_incomplete.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent_profile = new Intent(ActivitySignInOTP.this, ActivityDynamicProfile.class);
                intent_profile.putExtra("fields", Parcels.wrap(response));
                startActivityForResult(intent_profile, REQ_CODE_DYNAMIC_PROFILE);
            }
        });
        AlertDialog dialog_profile_incomplete = alert_profile_incomplete.create();
        dialog_profile_incomplete.show();
    }

    private void start_location_select_activity() {
        // Opens the feedback screen as the only entry of a new task and finishes this one, so back
        // does not return to the OTP screen.
        Intent in = new Intent(ActivitySignInOTP.this, FeedbackActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        ActivitySignInOTP.this.finish();
    }

    /**
     * Each successful path, direct or after profile completion, ends on the feedback screen.
     */
    private void continue_flow_after_sign_in() {

        start_location_select_activity();
    }
}
