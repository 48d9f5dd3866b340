/*
 * Lets a user request a password reset by email. A click on the button runs forgot_pwd, which
 * checks that the trimmed username is a non-empty, valid email address and that a network is
 * available. It then posts the username to the ForgotPassword endpoint while a blocking progress
 * dialog is shown. Volley calls back onRestResult or onErrorResponse, which close that dialog and
 * show the server message or the error. If the screen stops first, onStop cancels any request
 * tagged "forgot_pwd" and closes the dialog.
 */
package com.solmetia.redquantairctc.SignIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

public class ActivityForgotPassword extends ActionBarActivity implements View.OnClickListener,
        OnRestResult, Response.ErrorListener
{

    private Toolbar toolbar;
    private Edittext_Lato_Regular edt_username;
    private Button_Lato_Regular btn_forgot_pwd;

    /**
     * Set only once a request has been sent, so onStop uses a null check to tell whether there is
     * anything to cancel.
     */
    private RequestQueue req_queue;
    /**
     * Progress dialog shown while the reset request runs; forgot_pwd creates a new one for each
     * request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_pwd);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(
                R.string.txt_forgot_password_simple)));

        edt_username = (Edittext_Lato_Regular) findViewById(R.id.edt_username);
        btn_forgot_pwd = (Button_Lato_Regular) findViewById(R.id.btn_forgot_pwd);

        btn_forgot_pwd.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar up arrow only closes this screen, because onCreate turned on
        // setDisplayHomeAsUpEnabled.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_forgot_pwd:

                forgot_pwd();
                break;
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // The dialog is only created together with a request, so both are handled inside this
        // check; the tag must match the one set in forgot_pwd.
        if(req_queue !=  null){
            req_queue.cancelAll("forgot_pwd");
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }

    private void forgot_pwd()
    {
        // Checks run in order and stop at the first failure: empty input, then email format, then
        // connectivity; a request is sent only when all of them pass.
        if (edt_username.getText().toString().trim().equalsIgnoreCase(""))
        {
            edt_username.setError(getResources().getString(R.string.error_username_empty));

        }
        else if (!RQUtil.validateEmailAddress(edt_username.getText().toString().trim()))
        {
            edt_username.setError(getResources().getString(R.string.error_email_notvalid));

        }
        else if (RQUtil.isNetworkAvailable(ActivityForgotPassword.this))
        {

            dialog = RQUtil.get_progress_dialog(ActivityForgotPassword.this);
            // The dialog is not cancelable, so only onRestResult, onErrorResponse or onStop can
            // close it while the request runs.
            dialog.setCancelable(false);
            dialog.show();

            // The request body carries only the trimmed username, under the "username" key.
            Map<String, String> map = new HashMap<>();
            map.put("username", edt_username.getText().toString().trim());

            RestRequest req = new RestRequest(Request.Method.POST,
                    "https://api.service.example/sandbox/ForgotPassword", null, ActivityForgotPassword.this,
                    ActivityForgotPassword.this, RQUtil.getRQHeader(false), map, SigninModel
                    .class);
            // Volley retry policy: a 15 s first timeout, up to 3 retries, and a multiplier of 1
            // that adds the current timeout on each retry, giving 15 s, 30 s, 60 s and 120 s over
            // at most four attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    1f
            ));
            // The tag lets onStop cancel this request through cancelAll.
            req.setTag("forgot_pwd");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityForgotPassword.this);
            req_queue.add(req);
        }
        else
        {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void onRestResult(Bundle response)
    {
        // isFinishing keeps the code from touching dialogs of an activity that is being torn down.
        if (dialog != null && !isFinishing())
        {
            dialog.dismiss();
        }

        // Bundle.getInt returns 0 when the key is absent, so a missing status code is logged as 0.
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null)
        {
            if (Parcels.unwrap(ob) instanceof SigninModel)
            {
                final SigninModel signin_ob = (SigninModel) Parcels.unwrap(ob);

                // Status 0 shows the server message and keeps the screen open so the user can try
                // again. Any other status that has a message shows it, and the screen closes once
                // that alert is dismissed.
                if (signin_ob.getStatus() == 0)
                {
                    if (!isFinishing())
                    {
                        new AlertDialog.Builder(ActivityForgotPassword.this)
                                .setMessage(signin_ob.getMessage())
                                .setPositiveButton(android.R.string.ok, null).show();
                    }
                }
                else if (signin_ob.getMessage() != null && !isFinishing())
                {
                    AlertDialog success = new AlertDialog.Builder(ActivityForgotPassword.this)
                            .setMessage(signin_ob.getMessage())
                            .setPositiveButton(android.R.string.ok, null)
                            .create();
                    // Finishing on dismiss rather than on the OK button also covers the alert
                    // being closed with the back key.
                    success.setOnDismissListener(new DialogInterface.OnDismissListener()
                    {
                        @Override
                        public void onDismiss(DialogInterface dialog)
                        {
                            finish();
                        }
                    });
                    success.show();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The error is reported only while the progress dialog exists and the activity is not
        // finishing, so an error that arrives during teardown shows nothing.
        if (dialog != null && !isFinishing())
        {
            dialog.dismiss();

            Errorhandler.handle_error(error, ActivityForgotPassword.this, ErrorModel.class);
        }
    }
}
