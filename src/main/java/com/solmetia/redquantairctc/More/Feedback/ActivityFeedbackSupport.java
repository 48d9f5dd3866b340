/*
 * Shows the support menu and sends each tapped row to its channel: the imported help library's
 * support screen, the written-feedback screen, the email-assistance screen, the phone dialer, a
 * WhatsApp help message or the FAQ screen. The email row is shown only when a non-zero user id is
 * stored under UID in the RQ_PREFERENCES shared preferences. That value is read once, in onCreate.
 */
package com.solmetia.redquantairctc.More.Feedback;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ralrolor.mobihelp.Mobihelp;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

public class ActivityFeedbackSupport extends ActionBarActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private Textview_Lato_Regular tv_feedback, tv_email, tv_call, tv_whatsapp, tv_faq, tv_instant_support;
    /**
     * Passed to ActivityFaq as the "url" extra when the FAQ row is tapped.
     */
    private final String FAQ_URL = "http://www.support-desk.example/faqs.html";
    private SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before the layout so that the UID check at the end of onCreate can use it.
        // MODE_PRIVATE keeps the file to this app.
        preferences = getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);
        setContentView(R.layout.activity_feedbacksupport);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_feedback)));

        tv_feedback = (Textview_Lato_Regular) findViewById(R.id.tv_feedback);
        tv_email = (Textview_Lato_Regular) findViewById(R.id.tv_email);
        tv_call = (Textview_Lato_Regular) findViewById(R.id.tv_call);
        tv_whatsapp = (Textview_Lato_Regular) findViewById(R.id.tv_whatsapp);
        tv_faq = (Textview_Lato_Regular) findViewById(R.id.tv_faq);
        tv_instant_support = (Textview_Lato_Regular) findViewById(R.id.tv_instant_support);
        tv_feedback.setOnClickListener(this);
        tv_email.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_whatsapp.setOnClickListener(this);
        tv_faq.setOnClickListener(this);
        tv_instant_support.setOnClickListener(this);
        // email assistance is hidden when no user id is stored
        if (preferences.getInt("UID", 0) == 0) {
            tv_email.setVisibility(View.GONE);
        } else {
            tv_email.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_instant_support:
                // Opens the support screen from the imported help library, with this activity as
                // the context.
                Mobihelp.showSupport(ActivityFeedbackSupport.this);
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, ActivityWriteFeedback.class));
                break;
            case R.id.tv_email:
                startActivity(new Intent(this, ActivityEmailAssistance.class));
                break;
            case R.id.tv_call:
                String uri = "tel:+15550100000";
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call, so no call permission is needed.
                Intent call_intent = new Intent(Intent.ACTION_DIAL);
                call_intent.setData(Uri.parse(uri));
                // Without this check, starting the intent on a device with no dialer app would
                // throw. Here the tap simply does nothing.
                if (call_intent.resolveActivity(getPackageManager()) != null)
                    startActivity(call_intent);
                break;
            case R.id.tv_whatsapp:
                // WhatsApp is not opened directly. This row only shows the txt_whatsapp_help text
                // in a dialog with an OK button.
                new AlertDialog.Builder(ActivityFeedbackSupport.this).setMessage(getResources()
                        .getString(R.string.txt_whatsapp_help)).setPositiveButton(android.R.string.ok, null).show();
                break;
            case R.id.tv_faq:
                Intent intent = new Intent(this, ActivityFaq.class);
                intent.putExtra("url", FAQ_URL);
                startActivity(intent);
                break;
        }
    }
}
