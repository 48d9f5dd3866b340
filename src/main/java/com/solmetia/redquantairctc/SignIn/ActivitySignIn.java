/*
 * Signs a user in with email and password: input is checked locally, then posted to a sign-in
 * endpoint through the shared Volley queue, and the parsed reply decides where the user goes next.
 * A blocking progress dialog is shown while the request runs and is dismissed by either callback
 * or when the activity stops. A reply object stores uid and access token in the RQ_PREFERENCES
 * shared preferences, but only the user type "irctc" goes further. Status 1 proceeds directly,
 * while status 2 first sends the user through the dynamic profile screen, whose OK result resumes
 * the same flow. The "from" extra decides between returning a result to the caller and opening the
 * dashboard as a fresh task.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Light;
import com.solmetia.redquantairctc.History.FragmentHistory;
import com.solmetia.redquantairctc.Missions.DashboardActivity;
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

public class ActivitySignIn extends ActionBarActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, Response.ErrorListener, OnRestResult {

    /**
     * Request code for the profile-completion screen; onActivityResult matches on it to resume the
     * post-sign-in flow.
     */
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;
    private Edittext_Lato_Regular edt_password, edt_username;
    private Button_Lato_Regular btn_getmein;
    private RequestQueue req_queue;
    private Dialog dialog;
    private Toolbar toolbar;
    private Textview_Lato_Light txt_forgot_pwd;
    ImageView password_hint;
    private TextView txt_facebook;

    /**
     * Name of the class that opened sign-in, compared in continue_flow_after_sign_in; reset to
     * empty on each create and then taken from the "from" extra when the intent carries extras.
     */
    private String from = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.activity_signin);
        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_loginwith)));

        edt_password = (Edittext_Lato_Regular) findViewById(R.id.edt_password);
        edt_username = (Edittext_Lato_Regular) findViewById(R.id.edt_username);
        btn_getmein = (Button_Lato_Regular) findViewById(R.id.btn_getmein);
        txt_forgot_pwd = (Textview_Lato_Light) findViewById(R.id.txt_forgot_pwd);
        password_hint = (ImageView)findViewById(R.id.password_hint);

        btn_getmein.setOnClickListener(this);
        // Only the password field reacts to the keyboard Go action, so submitting from the last
        // field runs the same checks as the button.
        edt_password.setOnEditorActionListener(this);
        txt_forgot_pwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bus.getbus().register(this);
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
        // Returning false leaves the keyboard free to apply its own default handling for the
        // action.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_forgot_pwd:
                startActivity(new Intent(ActivitySignIn.this, ActivityForgotPassword.class));
                break;
            case R.id.btn_getmein:
                do_login();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field error shows at a time:
     * empty username, then email format, then empty password, then connectivity. Example: with
     * both fields empty, only the username error is set and the password is never looked at.
     */
    private void do_login() {
        if (edt_username.getText().toString().trim().equalsIgnoreCase(""))
            edt_username.setError(getResources().getString(R.string.error_username_empty));
        else if(!RQUtil.validateEmailAddress(edt_username.getText().toString().trim()))
            edt_username.setError(getResources().getString(R.string.error_email_notvalid));
        else if ((edt_password.getText().toString().trim().length()) < 1)
            edt_password.setError(getResources().getString(R.string.error_pwd_empty));
        else if (RQUtil.isNetworkAvailable(this))
            hit_sign_in();
        else
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any pending request tagged "sign_in" so its callbacks are not delivered after
        // the screen stops, and closes the progress dialog so its window is not left attached.
        if (req_queue != null)
            req_queue.cancelAll("sign_in");
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the flow only when the profile screen reports RESULT_OK; backing out of it
        // leaves the user here.
        if (requestCode == REQ_CODE_DYNAMIC_PROFILE && resultCode == RESULT_OK)
            continue_flow_after_sign_in();
    }

    private void hit_sign_in() {
        // Clears field errors left by earlier failed validations before the request starts.
        edt_username.setError(null);
        edt_password.setError(null);
        dialog = RQUtil.get_progress_dialog(this);
        // Non-cancelable so the user can't resubmit while the request is in flight; it is closed
        // in onErrorResponse, onRestResult or onStop.
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("email", edt_username.getText().toString().trim());
        map.put("password", edt_password.getText().toString().trim());
        // Form body is the trimmed email, the trimmed password and a fixed login_type of "email".
        map.put("login_type", "email");

        RestRequest req = new RestRequest(Request.Method.POST, "https://api.service.example/sandbox/signInNew", null, this,
                this, RQUtil.getRQHeader(false), map, AssignmentDetailModel.class);
        // 15 s initial timeout and up to 3 retries, each timeout growing by Volley's default
        // backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tag matched by cancelAll in onStop.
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

        // The reply object must be a Parceler wrapper around AssignmentDetailModel; a missing or
        // other object is ignored and the user stays on this screen.
        if (ob != null && Parcels.unwrap(ob) instanceof AssignmentDetailModel) {
            AssignmentDetailModel signin_ob = Parcels.unwrap(ob);

            // A uid of 0 or a null token counts as absent and leaves any stored value unchanged.
            if (signin_ob.getUid() != 0)
                RQUtil.writeDataInSharedPreference("UID", signin_ob.getUid(), getSharedPreferences("RQ_PREFERENCES", 0), false);
            if (signin_ob.getAccess_token() != null)
                RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", signin_ob.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", 0), true);

            // Only "irctc" users may sign in to this app
            if ("irctc".equalsIgnoreCase(signin_ob.getUserType()))
            {
                // The user type is saved only for accepted users, while uid and token above are
                // written before the type is checked.
                RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE", signin_ob.getUserType(), getSharedPreferences("RQ_PREFERENCES", 0), true);
                // Status 1 proceeds now, status 2 asks for profile completion first; any other
                // status does nothing.
                if (signin_ob.getStatus() == 1)
                {

                    continue_flow_after_sign_in();
                }   else if (signin_ob.getStatus() == 2)
                    show_profile_incomplete_alert(signin_ob);
            }
            else
            {
                Toast.makeText(getApplication(),"You are not Authorised for this App !",Toast.LENGTH_LONG).show();
            }
        }
    }


    private void show_profile_incomplete_alert(final AssignmentDetailModel response) {
        // The server message becomes the alert text; OK opens the profile screen with the whole
        // response wrapped as the "fields" extra, and its result returns through onActivityResult.
        AlertDialog.Builder alert_profile_incomplete = RQUtil.create_alert_dialog_with_message(this, response.getMessage());
        alert_profile_incomplete.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent_profile = new Intent(ActivitySignIn.this, ActivityDynamicProfile.class);
                intent_profile.putExtra("fields", Parcels.wrap(response));
                startActivityForResult(intent_profile, REQ_CODE_DYNAMIC_PROFILE);
            }
        });
        AlertDialog dialog_profile_incomplete = alert_profile_incomplete.create();
        dialog_profile_incomplete.show();
    }

    private void start_location_select_activity() {
        Intent in = new Intent(this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so pressing back on the
        // dashboard does not return to sign-in.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }

    private void continue_flow_after_sign_in() {
        // When sign-in was opened from one of these five screens, it returns RESULT_OK, posts a
        // login refresh event on the bus and closes; from any other origin, including empty, the
        // dashboard starts as a new task.
        if (from.equalsIgnoreCase(ActivityApply.class.getName()) ||
                from.equalsIgnoreCase(FragmentHistory.class.getName()) ||
                from.equalsIgnoreCase(FragmentMission.class.getName()) ||
                from.equalsIgnoreCase(FragmentReferAndEarn.class.getName()) ||
                from.equalsIgnoreCase(FragmentMyReferences.class.getName())) {
            setResult(RESULT_OK);
            Bus.getbus().post(new Event_Log_in_Refresh(true));
            finish();
        }else
            start_location_select_activity();
    }
}
