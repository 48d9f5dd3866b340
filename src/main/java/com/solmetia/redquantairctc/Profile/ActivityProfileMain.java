/*
 * Shows the profile hub: it fetches the personal section once on creation, displays the name and
 * picture, and opens the personal, contact, bank and lifestyle screens. Navigation is blocked with
 * a message while errorAPI is true. errorAPI is set by a failed request and cleared by any
 * response. The fetched ModelPersonal is passed to ActivityPersonalDetails, and a RESULT_OK from
 * that screen triggers another fetch so the header shows the saved changes.
 */
package com.solmetia.redquantairctc.Profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Model.ModelPersonal;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ActivityProfileMain extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {


    private Toolbar toolbar;
    private RelativeLayout rl_bank, rl_lifestyle, rl_personal, rl_contact;
    private ImageView imgvw_pic;
    private Textview_Lato_Regular tv_name;
    private Dialog dialog;
    private RequestQueue req_queue;
    /**
     * Last fetched model, replaced on every response. This exact object is wrapped into the intent
     * for the personal details screen.
     */
    private ModelPersonal response_object;
    /**
     * Request code matched in onActivityResult to tell a personal-details return from any other
     * result.
     */
    private int REQ_PERSONAL = 3000;
    /**
     * Gates all four navigation rows. It starts false, so rows also open when no request has
     * completed yet.
     */
    private boolean errorAPI = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_my_profile_normal)));
        rl_personal = (RelativeLayout) findViewById(R.id.rl_personal);
        rl_bank = (RelativeLayout) findViewById(R.id.rl_bank);
        rl_contact = (RelativeLayout) findViewById(R.id.rl_contact);
        rl_lifestyle = (RelativeLayout) findViewById(R.id.rl_lifestyle);
        imgvw_pic = (ImageView) findViewById(R.id.imgvw_pic);
        tv_name = (Textview_Lato_Regular) findViewById(R.id.tv_name);
        errorAPI = false;


        rl_lifestyle.setOnClickListener(this);
        rl_contact.setOnClickListener(this);
        rl_bank.setOnClickListener(this);
        rl_personal.setOnClickListener(this);
        get_data();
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

            case R.id.rl_personal:
                // Only this row passes data forward and waits for a result; the other three
                // screens are started without the model and without expecting a result.
                if (!errorAPI)
                    startActivityForResult(new Intent(this, ActivityPersonalDetails.class).putExtra("object", Parcels.wrap(response_object)), REQ_PERSONAL);
                else
                    new AlertDialog.Builder(this).setMessage("Could not connect to server. Please try again in a few minutes.").setPositiveButton(android.R.string.ok, null).show();
                break;

            case R.id.rl_contact:
                if (!errorAPI)
                    startActivity(new Intent(this, ActivityContactDetails.class));
                else
                    new AlertDialog.Builder(this).setMessage("Could not connect to server. Please try again in a few minutes.").setPositiveButton(android.R.string.ok, null).show();
                break;

            case R.id.rl_bank:
                if (!errorAPI)
                    startActivity(new Intent(this, ActivityBankDetails.class));
                else
                    new AlertDialog.Builder(this).setMessage("Could not connect to server. Please try again in a few minutes.").setPositiveButton(android.R.string.ok, null).show();
                break;

            case R.id.rl_lifestyle:
                if (!errorAPI)
                    startActivity(new Intent(this, ActivityLifecycleDetails.class));
                else
                    new AlertDialog.Builder(this).setMessage("Could not connect to server. Please try again in a few minutes.").setPositiveButton(android.R.string.ok, null).show();
                break;
        }
    }

    private void get_data() {
        //if network , send get request to get personal data


        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            ArrayList<String> params = new ArrayList<String>();
            // Requests section 1, the same section id ActivityPersonalDetails posts when saving.
            params.add("section_id#" + String.valueOf(1));
            String url = RestUtils.formGetRequestUrl("https://api.profile-service.example/sandbox/ProfileDetails", params);

            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, ModelPersonal.class);
            // Same retry settings as the save request: 15-second timeout, 3 retries, no backoff
            // growth.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);

        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Set before the dialog check, so navigation is blocked even if the activity is finishing
        // and no error is shown.
        errorAPI = true;
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        // Any response, even one with a failure status, clears the error flag and re-enables
        // navigation.
        errorAPI = false;
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }

        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // Assigned before the null and status checks, so a failed fetch still replaces the model
        // later passed to the personal screen.
        response_object = Parcels.unwrap(ob);
        if (response_object != null) {
            // Non-zero status means success, the same rule the details screen applies to its save
            // response.
            if (response_object.getStatus() != 0) {
                //success
                tv_name.setText(response_object.getName());
                // Picasso rejects an empty path, so show the placeholder directly
                if (!"".equalsIgnoreCase(response_object.getPic_url()))
                    Picasso.with(this).load(response_object.getPic_url()).placeholder(R.drawable.detail_blankimage).into(imgvw_pic);
                else
                    imgvw_pic.setImageResource(R.drawable.detail_blankimage);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or back-pressed details screen returns no OK result, so the profile is only
        // refetched after a confirmed save.
        if (requestCode == REQ_PERSONAL && resultCode == RESULT_OK) {
            get_data();
        }
    }
}
