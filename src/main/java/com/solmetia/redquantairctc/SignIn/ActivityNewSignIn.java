/*
 * Signs a user in with a ten-digit mobile number. Once ten characters are typed, a confirmation
 * dialog shows the number with a +91 prefix. Confirming it, or tapping the main button, runs
 * do_login, which checks the pattern and connectivity and then posts the number through
 * hit_sign_in. onRestResult stores the returned token and user type, then either continues, or
 * asks for the missing profile fields in ActivityDynamicProfile and resumes in onActivityResult.
 * continue_flow_after_sign_in returns RESULT_OK with a bus refresh event to known callers and
 * opens the OTP screen for everyone else. The shared dialog field is closed by hit_sign_in, the
 * callbacks and onStop.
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
import com.solmetia.redquantairctc.AssignmentDetail.ActivityApply;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.DynamicProfile.ActivityDynamicProfile;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.History.FragmentHistory;
import com.solmetia.redquantairctc.LocationSelect.ActivityLocationSelect;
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

public class ActivityNewSignIn extends ActionBarActivity implements View
        .OnClickListener, TextView.OnEditorActionListener, Response.ErrorListener,
        OnRestResult
{
    /**
     * Request code that links startActivityForResult in show_profile_incomplete_alert to the check
     * in onActivityResult.
     */
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;

    private Button_Lato_Regular btn_getmein,  cancel,continueApply;
    private Edittext_Lato_Regular edt_mobile;
    private LinearLayout ll_fields;
    private TextView txt_facebook;

    private Toolbar toolbar;
    /**
     * Class name of the screen that opened this one, read from the "from" extra. It stays empty
     * when the intent has no extras, and an empty value leads to the OTP screen after sign-in.
     */
    private String from = "";
    private RequestQueue req_queue;
    /**
     * Holds the confirmation dialog from OpenDialog; hit_sign_in, the response callbacks and
     * onStop all dismiss it through this field.
     */
    private Dialog dialog;
    /**
     * Latest text of the number field, copied on every change so that OpenDialog can display it.
     */
    String temp;

    /**
     * String.matches needs the whole input to match, so only exactly ten digits pass: "9876543210"
     * passes, while "98765 43210" and "+919876543210" fail.
     */
    String MobilePattern = "[0-9]{10}";



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.signin_for_india);

        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string
                .txt_loginwith)));

        txt_facebook = (TextView) findViewById(R.id.txtbtn_facebook);
        edt_mobile = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        btn_getmein = (Button_Lato_Regular) findViewById(R.id.btn_getmein);
        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);


        txt_facebook.setOnClickListener(this);
        btn_getmein.setOnClickListener(this);


        // Ask for confirmation as soon as a full 10-digit number has been typed
        edt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = edt_mobile.getText().toString();
                // The length test counts any characters, not only digits; the digit check comes
                // later, in do_login. The dialog opens whenever the text reaches length 10, for
                // example when the tenth digit of 9876543210 is typed.
                if(edt_mobile.getText().toString().length()==10){

                    OpenDialog();

                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    private void OpenDialog() {
        dialog= new Dialog(ActivityNewSignIn.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.signin_dialog);
        // Because the dialog is not cancelable, the back key and outside touches cannot close it;
        // only the cancel button, hit_sign_in or onStop do.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        cancel = (Button_Lato_Regular) dialog.findViewById(R.id.btn_cancel);
        continueApply = (Button_Lato_Regular) dialog.findViewById(R.id.btn_confirm);
        TextView set_mobile=(TextView) dialog.findViewById(R.id.moble_no);

        // Example: a field holding 9876543210 is shown as +91-9876543210.
        set_mobile.setText("+91-"+temp);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Boolean wantToCloseDialog = true;
                if (wantToCloseDialog)
                dialog.dismiss();
            }
        });
        continueApply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming goes through the same validation as the main button instead of
                // calling hit_sign_in directly.
                do_login();
            }
        });

        dialog.show();
    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Registration is paired with unregister in onPause, so the bus delivers events to this
        // activity only while it is in the foreground.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause()
    {
        Bus.getbus().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Returning false leaves the editor action to the default handling.
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_getmein:

                do_login();

                break;

        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Cancels any pending request tagged "sign_in" so that no callback arrives after the
        // screen stops; the tag must match the one set in hit_sign_in.
        if(req_queue !=  null){
            req_queue.cancelAll("sign_in");
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen resumes the sign-in flow; any other
        // result leaves the user on this screen.
        if(requestCode == REQ_CODE_DYNAMIC_PROFILE && resultCode == RESULT_OK){

            continue_flow_after_sign_in();
        }
    }

    private void do_login()
    {
        // The pattern is checked against the untrimmed text, so leading or trailing spaces make it
        // fail.
        if (!edt_mobile.getText().toString().matches(MobilePattern)){

            edt_mobile.setError(getResources().getString(R.string.error_mobile_empty));
        }
        else if(RQUtil.isNetworkAvailable(ActivityNewSignIn.this)){

            hit_sign_in();
        }
        else
        {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }

    private void hit_sign_in()
    {
        // Closes the confirmation dialog before the request is sent; no progress dialog takes its
        // place.
        Boolean wantToCloseDialog = true;
        if (wantToCloseDialog)
            dialog.dismiss();

        edt_mobile.setError(null);


        Map<String, String> map = new HashMap<>();
        map.put("mobileNo", edt_mobile.getText().toString().trim());
        // Fixed values sent with every mobile sign-in, together with the typed number.
        map.put("transactionType", "1");

        map.put("login_type", "mobile");
        RestRequest req = new RestRequest(Request.Method.POST,
                "https://api.service.example/sandbox/signInNew", null, ActivityNewSignIn.this,
                ActivityNewSignIn.this, RQUtil.getRQHeader(false), map,
                AssignmentDetailModel.class);
        // The same Volley policy as the reset request: a 15 s first timeout and up to 3 retries,
        // with the timeout doubling on each retry (15, 30, 60 and 120 s).
        req.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                3,
                1f
        ));
        req.setTag("sign_in");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityNewSignIn.this);
        req_queue.add(req);
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Errors are reported only while the dialog field is set and the activity is not
        // finishing.
        if (dialog != null && !isFinishing())
        {
            dialog.dismiss();

            Errorhandler.handle_error(error, ActivityNewSignIn.this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response)
    {
        if (dialog != null && !isFinishing())
        {
            dialog.dismiss();
        }

        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null)
        {
            if (Parcels.unwrap(ob) instanceof AssignmentDetailModel)
            {
                AssignmentDetailModel signin_ob = (AssignmentDetailModel) Parcels.unwrap(ob);

                // The token and the user type are each written to the private RQ_PREFERENCES file
                // only when present; a null value skips the write.
                if (signin_ob.getAccess_token() != null)
                    RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN",
                            signin_ob.getAccess_token(), getSharedPreferences(
                                    "RQ_PREFERENCES", 0), true);
                if (signin_ob.getUserType() != null)
                    RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE",
                            signin_ob.getUserType(), getSharedPreferences(
                                    "RQ_PREFERENCES", 0), true);

                // Only statuses 1 and 2 are acted on; any other status leaves the screen as it is,
                // with no message.
                if (signin_ob.getStatus() == 1)
                {
                    /***********Facebook login goes to location select, otherwise continue
                     the normal sign-in flow****************/
                    if (signin_ob.isFb_login()){
                        Intent in = new Intent(this, ActivityLocationSelect.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing
                        // back on the location screen cannot return to sign-in.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                    }else{
                        continue_flow_after_sign_in();
                    }
                }
                else if (signin_ob.getStatus() == 2)
                {
                    /*******************Mandatory profile fields are missing: ask the user to
                     complete them in the dynamic profile activity***********************/

                    show_profile_incomplete_alert(signin_ob);
                }
            }
        }

    }

    private void show_profile_incomplete_alert(final AssignmentDetailModel response)
    {
        AlertDialog.Builder alert_profile_incomplete = RQUtil
                .create_alert_dialog_with_message(this, response.getMessage());
        alert_profile_incomplete.setPositiveButton(android.R.string.ok, new DialogInterface
                .OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent_profile = new Intent(ActivityNewSignIn.this, ActivityDynamicProfile
                        .class);
                // The whole response is wrapped with Parceler under "fields" for the profile
                // screen to use.
                intent_profile.putExtra("fields", Parcels.wrap(response));
                startActivityForResult(intent_profile, REQ_CODE_DYNAMIC_PROFILE);
            }
        });

        AlertDialog dialog_profile_incomplete = alert_profile_incomplete.create();
        dialog_profile_incomplete.show();
    }

    private void start_location_select_activity()
    {
        // Opens the OTP screen with the trimmed number under "mobileNo". The task flags clear the
        // back stack, and finish also closes this activity.
        Intent in = new Intent(this, ActivitySignInOTP.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                in.putExtra("mobileNo",edt_mobile.getText().toString().trim());
        startActivity(in);
        finish();
    }

    /**
     * Callers whose class name appears in the list get RESULT_OK and an Event_Log_in_Refresh(true)
     * on the bus, and this screen closes. For example, from equal to ActivityApply's class name
     * returns to that caller, while an empty from goes to the OTP screen.
     */
    private void continue_flow_after_sign_in()
    {
        /***********************Check , after sign in / profile update, from which activity user
         has come***************/
        if (from.equalsIgnoreCase(ActivityApply.class.getName()) || from.equalsIgnoreCase
                (FragmentHistory.class.getName()) || from.equalsIgnoreCase(FragmentMission
                .class.getName()) || from.equalsIgnoreCase(FragmentReferAndEarn.class.getName()) ||
                from.equalsIgnoreCase(FragmentMyReferences.class.getName()))
        {
            setResult(RESULT_OK);
            Bus.getbus().post(new Event_Log_in_Refresh(true));
            finish();
        }
        else
        {
            start_location_select_activity();
        }
    }

}
