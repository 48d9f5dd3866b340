/*
 * Builds the "More" menu, whose rows open the feedback, profile, notification, dashboard and about
 * screens, rate the app, share a message or log out. Login state is read from the stored access
 * token: with a token the logout, profile and notification rows are shown and clickable, and a
 * login refresh event from the bus re-checks this later. Sharing takes two steps, since tv_share
 * opens a dialog whose button routes back into the same onClick and then fire_share_intent. Logout
 * sends a DELETE request whose result comes back in onRestResult. A non-zero status clears the
 * session and restarts the app, and a zero status shows the server's message. The activity stored
 * in onAttach serves as the context for all of this.
 */
package com.solmetia.redquantairctc.More;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.More.DashBoard.DashBoardActivity;
import com.solmetia.redquantairctc.More.Feedback.ActivityFeedbackSupport;
import com.solmetia.redquantairctc.More.Notifications.ActivityNotification;
import com.solmetia.redquantairctc.Profile.ActivityProfileMain;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.solmetia.redquantairctc.Webview.ActivityWebView;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import org.parceler.Parcels;

public class FragmentMore extends Fragment implements View.OnClickListener, Response.ErrorListener, OnRestResult {
    private final String ABOUT_US = "https://www.company.example/home/aboutus";
    /**
     * Set in onAttach, which runs before onCreateView, so it is available when the preferences are
     * read.
     */
    private Activity activity;
    private View main;
    private Textview_Lato_Regular tv_profile, tv_logout, tv_notfn, tv_about_us, tv_feedback, tv_dashboard, tv_rate_us, tv_share;
    /**
     * The share dialog and its radio buttons are created in show_share_dialog and stay null until
     * tv_share is first tapped.
     */
    private Dialog share_dialog;
    private RadioButton radio_1, radio_2, radio_3;
    private Button_Lato_Regular dialog_btn_share;
    private SharedPreferences preferences;
    private RequestQueue req_queue;
    /**
     * Progress dialog for the logout request; it is null until do_logout sends a request.
     */
    private Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main = inflater.inflate(R.layout.fragment_more, null, false);
        preferences = activity.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        tv_logout = (Textview_Lato_Regular) main.findViewById(R.id.tv_logout);
        tv_notfn = (Textview_Lato_Regular) main.findViewById(R.id.tv_notfn);
        tv_about_us = (Textview_Lato_Regular) main.findViewById(R.id.tv_aboutus);
        tv_feedback = (Textview_Lato_Regular) main.findViewById(R.id.tv_feedback);
        tv_dashboard = (Textview_Lato_Regular) main.findViewById(R.id.tv_dashboard);
        tv_share = (Textview_Lato_Regular) main.findViewById(R.id.tv_share);
        tv_profile = (Textview_Lato_Regular) main.findViewById(R.id.tv_profile);
        tv_rate_us = (Textview_Lato_Regular) main.findViewById(R.id.tv_rate_us);


        //if user is logged out hide layouts of logout, profile and notifications
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            // A missing token reads back as the empty default, so a user who never logged in goes
            // to the else branch.
            tv_logout.setVisibility(View.VISIBLE);
            tv_logout.setOnClickListener(this);
            tv_profile.setVisibility(View.VISIBLE);
            tv_profile.setOnClickListener(this);
            tv_notfn.setVisibility(View.VISIBLE);
            tv_notfn.setOnClickListener(this);
        } else {
            // No listeners are attached to these rows; get_refresh_event adds them if the user
            // logs in while this fragment is alive.
            tv_logout.setVisibility(View.GONE);
            tv_profile.setVisibility(View.GONE);
            tv_notfn.setVisibility(View.GONE);
        }

        // These rows work whether or not the user is logged in.
        tv_about_us.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_rate_us.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_dashboard.setOnClickListener(this);
        return main;
    }

    @Override
    public void onClick(View v) {
        // One handler serves the menu rows and the share dialog's button, which show_share_dialog
        // registers with this fragment.
        switch (v.getId()) {
            case R.id.tv_feedback:
                startActivity(new Intent(activity, ActivityFeedbackSupport.class));
                break;

            case R.id.dialog_btn_share:
                fire_share_intent();
                break;

            case R.id.tv_profile:
                startActivity(new Intent(activity, ActivityProfileMain.class));
                break;

            case R.id.tv_notfn:
                startActivity(new Intent(activity, ActivityNotification.class));
                break;
            case R.id.tv_dashboard:
                startActivity(new Intent(activity, DashBoardActivity.class));
                break;
            case R.id.tv_rate_us:
                RQUtil.rate_on_playstore(activity);
                break;

            case R.id.tv_aboutus:
                startActivity(new Intent(activity, ActivityWebView.class).putExtra("url", ABOUT_US));
                break;

            case R.id.tv_share:
                show_share_dialog();
                break;

            case R.id.tv_logout:
                do_logout();
                break;
        }
    }

    private void fire_share_intent() {
        String share_text;
        // Radio 3 is the fallback, so if neither of the first two is checked, including when none
        // is, radio 3's text is shared.
        if (radio_1.isChecked()) {
            share_text = radio_1.getText().toString();
        } else if (radio_2.isChecked()) {
            share_text = radio_2.getText().toString();
        } else {
            share_text = radio_3.getText().toString();
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share_text);
        sendIntent.setType("text/plain");
        // The chooser title is upper-cased with Locale.US so it does not change with the device
        // locale, for example Turkish dotted and dotless i.
        startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.txt_share).toUpperCase(Locale.US)));
        share_dialog.dismiss();

    }

    /**
     * A new dialog is built on every tap and overwrites the radio fields, so fire_share_intent
     * always reads the dialog most recently shown.
     */
    private void show_share_dialog() {
        share_dialog = new Dialog(activity);
        View share_view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of that one.
        share_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        radio_1 = (RadioButton) share_view.findViewById(R.id.radio_1);
        radio_2 = (RadioButton) share_view.findViewById(R.id.radio_2);
        radio_3 = (RadioButton) share_view.findViewById(R.id.radio_3);
        dialog_btn_share = (Button_Lato_Regular) share_view.findViewById(R.id.dialog_btn_share);
        share_dialog.setContentView(share_view);
        share_dialog.show();
        dialog_btn_share.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering lets the bus deliver Event_Log_in_Refresh to get_refresh_event.
        Bus.getbus().register(this);
    }

    @Override
    public void onDestroy() {
        Bus.getbus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void get_refresh_event(Event_Log_in_Refresh event) {
        //once the user is logged in show layouts of logout, profile and notifications
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            // There is no else branch, so this handler only reveals rows and never hides them.
            tv_logout.setVisibility(View.VISIBLE);
            tv_logout.setOnClickListener(this);
            tv_profile.setVisibility(View.VISIBLE);
            tv_profile.setOnClickListener(this);
            tv_notfn.setVisibility(View.VISIBLE);
            tv_notfn.setOnClickListener(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * When offline only a toast is shown and no request is sent; otherwise a blocking progress
     * dialog stays up until a callback dismisses it.
     */
    private void do_logout() {
        if (RQUtil.isNetworkAvailable(activity)) {
            dialog = RQUtil.get_progress_dialog(activity);
            dialog.setCancelable(false);
            dialog.show();
            // The response is parsed as a SigninModel, whose status decides the outcome in
            // onRestResult.
            RestRequest req = new RestRequest(Request.Method.DELETE, "https://api.company.example/sandbox/signOut", null, this, this, RQUtil.getRQHeader(true), null, SigninModel.class);
            // The timeout starts at 15 s and doubles on each of up to three retries.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req.setTag("sign_out");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        } else {
            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Errors are reported only while a dialog exists and the host activity is not finishing.
        if (dialog != null && !activity.isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        // The HTTP status code is read from the result bundle under "statuscode" and only logged.
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // Unwrapping and the instanceof test skip a null body or any other type, leaving the
        // screen unchanged.
        if (ob != null && Parcels.unwrap(ob) instanceof SigninModel) {
            SigninModel signin_ob = (SigninModel) Parcels.unwrap(ob);

            // Any non-zero status counts as a successful logout: the session preferences are
            // cleared and the splash screen starts.
            if (signin_ob.getStatus() != 0) {
                RQUtil.clearSessionPreferences(activity.getBaseContext());
                Intent in = new Intent(activity, SplashActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return
                // to screens from the logged-in session.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(in);
            } else if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity).setMessage(signin_ob.getMessage()).
                        setPositiveButton(android.R.string.ok, null).
                        show();
            }
        }
    }
}
