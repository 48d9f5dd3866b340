/*
 * Verifies the one-time code for a pending sign-up. It shows the number the code went to and runs
 * a 90-second countdown, and the code can be typed or filled from an incoming SMS. The mobile
 * number and email arrive as extras from the sign-up screen and are reused by the verify and
 * resend requests. onRestResult stores uid, token and user type, and after a successful verify
 * reply it opens ActivityAadharCard. A resend relaunches this same activity with the original
 * extras. The SMS receiver and the Bus subscription are active only between onResume and onPause.
 */
package com.solmetia.redquantairctc.SignUp;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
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
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Light;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class ActivityOtp extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {


    private Toolbar toolbar;
    private Dialog dialog;
    private ArrayList<AreaModel> areas_list;
    private RequestQueue req_queue;
    /**
     * Only ever reset to empty in onBackPressed; no request here reads it.
     */
    private String fid = "";
    private String mobileNo;
    private String from = "";
    private Button_Lato_Regular btn_go;
    private Edittext_Lato_Regular edt_mobile, edt_email, edt_dob, edt_otp;
    private LinearLayout ll_fields;
    private Textview_Lato_Light otpText;
    private Textview_Lato_Light txt_resend_otp;
    private String email;
    /**
     * Held so onDestroy can cancel it. Otherwise ticks would keep writing to the views of a
     * destroyed activity.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        from = "";
        setContentView(R.layout.activity_otp);
        // When shown as a dialog-style window, touches outside it do not finish the activity.
        setFinishOnTouchOutside(false);

        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
            mobileNo = getIntent().getExtras().getString("mobileNo");
            email = getIntent().getExtras().getString("email");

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
        // Without the "mobileNo" extra, string concatenation renders the number as "null".
        otpText.setText("A 4-digit OTP has been send to +91-" + mobileNo);

        btn_go.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);

        // 90 000 ms total with a tick each second. For l = 75 000, minutes = 1 − 0 = 1 and seconds
        // = 75 − 60 = 15, so the text is "01:15". Subtracting the whole hours and minutes keeps
        // each field below 60.
        countDownTimer = new CountDownTimer(90000, 1000) {

            @Override
            public void onTick(long l) {
                txt_resend_otp.setText(String.format(FORMAT, TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(l))));

            }

            @Override
            public void onFinish() {
                // Only the label changes here. The click listener set in onCreate already lets the
                // user resend during the countdown.
                txt_resend_otp.setText("Resend OTP!");
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Two-digit minutes:seconds, used by the countdown's onTick.
     */
    private static final String FORMAT = "%02d:%02d";
    /**
     * Registered for SMS_RECEIVED in onResume. It turns each raw PDU into an SmsMessage, and for
     * messages from one fixed sender it fills the code field and submits.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getApplicationContext(), "received", Toast.LENGTH_SHORT).show();
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                try {
                    // A missing "pdus" extra, a bad PDU or a body shorter than eight characters
                    // throws. The outer catch swallows it, so later messages in the same broadcast
                    // are skipped too.
                    Object[] pdusObj = (Object[]) bundle.get("pdus");

                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                        String senderNum = phoneNumber;
                        String message = currentMessage.getDisplayMessageBody();
                        Log.e("phoneNumber", phoneNumber + ":" + message);
                        // the OTP digits sit at positions 4..7 of the message body
                        String otpString = message.substring(4, 8);

                        try {
                            // Only an exact match on the displayed sender address is used; other
                            // messages are only logged. For a body "OTP 4821 is your code",
                            // substring(4, 8) gives "4821".
                            if (senderNum.equals("HP-RDQUNTA")) {
                                edt_otp.setText(otpString);
                                // Submits at once through the same validation and network check as
                                // tapping the Go button.
                                do_signup();
                            }
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {
                }
            }
        }

    };

    /**
     * Public setter for the code field; any exception while setting the text is swallowed.
     */
    public void recivedSms(String message) {
        try {
            edt_otp.setText(message);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");

        // Registered dynamically while visible. onPause unregisters the same instance, so each
        // register has exactly one matching unregister.
        registerReceiver(receiver, filter);

        super.onResume();
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(receiver);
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
        fid = "";
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_go:
                do_signup();
                break;
            case R.id.txt_resend_otp:

                do_resend();
                break;


        }
    }

    private void do_signup() {

        // Only a code that is empty after trimming is rejected. Its length and digits are checked
        // by the server.
        if (edt_otp.getText().toString().trim().equalsIgnoreCase("")) {
            edt_otp.setError(getResources().getString(R.string.error_name_empty));
        } else {
            if (RQUtil.isNetworkAvailable(ActivityOtp.this)) {
                hit_sign_up();
            } else {
                RQUtil.show_toast(ActivityOtp.this, getResources().getString(R.string.error_no_internet));
            }
        }

    }

    private void do_resend() {
        if (RQUtil.isNetworkAvailable(ActivityOtp.this)) {
            hit_resend();
        } else {
            RQUtil.show_toast(ActivityOtp.this, getResources().getString(R.string.error_no_internet));
        }
    }

    private void hit_sign_up() {

        edt_otp.setError(null);

        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        // The verify request uses the key "mobileNo", while the sign-up screen sent "mobile". The
        // number and email are the extras passed in from that screen.
        map.put("mobileNo", mobileNo);
        map.put("email", email);
        map.put("otp", edt_otp.getText().toString().trim());
        map.put("transactionType", "1");
        RestRequest req = new RestRequest(
                Request.Method.POST, "https://api.backend.example/sandbox/validateOtpAndSignUp", null, ActivityOtp.this, ActivityOtp.this, RQUtil.getRQHeader(true), map, SigninModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
        req.setTag("sign_up");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    private void hit_resend() {

        edt_otp.setError(null);

        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("mobileNo", mobileNo);
        map.put("transactionType", "1");
        RestRequest req = new RestRequest(
                Request.Method.POST, "https://api.backend.example/sandbox/reSendOtp", null, ActivityOtp.this, ActivityOtp.this, RQUtil.getRQHeader(true), map, SigninModel.class, "resend");
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
        req.setTag("resend");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
        // The dialog is dismissed right after queuing, so no progress is shown while the resend is
        // pending.
        dialog.dismiss();
        // Relaunches this activity with the same extras in a cleared task, so a fresh instance
        // starts a new 90-second countdown.
        Intent in = new Intent(ActivityOtp.this, ActivityOtp.class).putExtras(getIntent());
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels by the "sign_up" and "get_area" tags only.
        if (req_queue != null) {
            req_queue.cancelAll("sign_up");
            req_queue.cancelAll("get_area");
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, ActivityOtp.this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // The uid is stored only when non-zero, and the token and user type only when non-null.
        // Both happen before the status check.
        SigninModel response_object = Parcels.unwrap(ob);
        if (response_object.getUid() != 0) {
            RQUtil.writeDataInSharedPreference("UID", response_object.getUid(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE), false);
        }
        if (response_object.getAccess_token() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", response_object.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE), true);

        }
        if (response_object.getUserType() != null) {
            RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE", response_object.getUserType(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE), true);

        }
        if (response_object != null) {
            // The reply Bundle's "tag" tells a verify reply from a resend reply. Both show the
            // server's message as a long toast.
            String which = response.getString("tag");
            Toast.makeText(getApplicationContext(), response_object.getMessage(), Toast.LENGTH_LONG).show();

            // Only a verify reply with a non-zero status opens ActivityAadharCard and finishes
            // this screen. A resend reply never navigates.
            if (response_object.getStatus() != 0 && !which.equals("resend")) {
                Intent in = new Intent(ActivityOtp.this, ActivityAadharCard.class);
                startActivity(in);
                finish();
            }

            if (which.equalsIgnoreCase(txt_resend_otp + "")) {
                if (response_object.getStatus() != 0) {

                }
            }
        }
    }
}
