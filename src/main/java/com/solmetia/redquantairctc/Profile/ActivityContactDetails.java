/*
 * Shows a screen for viewing and editing the user's contact details, stored as profile section 2
 * on the REST endpoint. On open it loads the saved details with a GET and fills the fields; the
 * save button stays hidden until that load succeeds. Tapping city or area looks up locations for a
 * six-digit pincode and offers them in a pick-list dialog; saving POSTs the edited fields. All
 * three requests report to the same callbacks: `onRestResult` picks the case by the type of the
 * unwrapped payload, and the shared `dialog` field holds the progress dialog of the latest
 * request.
 */
package com.solmetia.redquantairctc.Profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Model.ModelContact;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignUp.Adaptor.AreaAdaptor;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;
import com.solmetia.redquantairctc.SignUp.Model.PincodeModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ActivityContactDetails extends ActionBarActivity implements Response.ErrorListener, OnRestResult, View.OnClickListener, TextWatcher {

    private Toolbar toolbar;
    private Dialog dialog;
    /**
     * Last contact record loaded from the server; `fill_data` reads it, so it must be set before
     * that call.
     */
    private ModelContact response_object;
    private RequestQueue req_queue;
    /**
     * Area name and pincode of the last entry picked from the area list, or empty when nothing is
     * picked or the text watcher has cleared the pick.
     */
    private String area_name="",pincode="";
    private Edittext_Lato_Regular edt_area,edt_city,edt_email,edt_mobile,edt_pincode;
    private Button_Lato_Regular btn_save;
    private AreaAdaptor area_adaptor;
    private ArrayList<AreaModel> areas_list;
    /**
     * Labels passed into the GET requests; only `TAG_GET_CONTACT` is compared when a
     * `ModelContact` result arrives.
     */
    private String TAG_GET_CONTACT="get_contact",TAG_PINCODE="pincode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow is routed to `onBackPressed` in `onOptionsItemSelected`, so it also asks
        // for confirmation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_contact_details)));

        edt_area = (Edittext_Lato_Regular) findViewById(R.id.edt_area);
        edt_city = (Edittext_Lato_Regular) findViewById(R.id.edt_city);
        edt_email = (Edittext_Lato_Regular) findViewById(R.id.edt_email);
        edt_mobile = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        edt_pincode = (Edittext_Lato_Regular) findViewById(R.id.edt_pincode);
        btn_save =(Button_Lato_Regular)findViewById(R.id.btn_save);
        // Hidden so the user cannot save before the existing details have loaded; `onRestResult`
        // shows it once the load reports a non-zero status.
        btn_save.setVisibility(View.GONE);

        // Starts the load before the listeners are attached, so filling the fields from the
        // response goes through the pincode watcher only if the response arrives later.
        get_data();

        edt_city.setOnClickListener(this);
        edt_area.setOnClickListener(this);
        edt_pincode.addTextChangedListener(this);
        btn_save.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        // Asks the user to confirm leaving; only OK finishes the activity, and Cancel just closes
        // the alert.
        AlertDialog.Builder exit_alert = RQUtil.create_alert_dialog_with_message(this, getResources().getString(R.string.txt_exit_profile_alert));
        exit_alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exit_alert.setNegativeButton(android.R.string.cancel, null);
        exit_alert.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no network it only shows a toast, so the fields stay empty and the save button stays
     * hidden for this screen instance.
     */
    private void get_data() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            //call for api
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            ArrayList<String> params=new ArrayList<>();
            // The `name#value` string is the parameter format handed to
            // `RestUtils.formGetRequestUrl`.
            params.add("section_id"+"#"+String.valueOf(2));
            String url = RestUtils.formGetRequestUrl("https://api.example/sandbox/ProfileDetails", params);
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true),null, ModelContact.class,TAG_GET_CONTACT);
            // A 15000 ms first timeout with up to 3 retries; Volley's backoff multiplier of 1.0
            // doubles the timeout on each retry, so attempts get 15000, 30000, 60000 and 120000
            // ms.
            DefaultRetryPolicy dretry = new DefaultRetryPolicy(15000, 3, 1.0f);
            req.setRetryPolicy(dretry);
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }

    }
    /**
     * Shows the areas in a plain list inside a borderless dialog with a transparent background;
     * picking one fills area, pincode and city and closes the dialog.
     */
    private void show_area_list(final ArrayList<AreaModel> areas_list) {
        //create adaptor and set
        area_adaptor =new AreaAdaptor(ActivityContactDetails.this,areas_list);
        final ListView lst_area=new ListView(ActivityContactDetails.this);
        lst_area.setSelector(android.R.color.transparent);
        lst_area.setAdapter(area_adaptor);
        final Dialog area_dialog=new Dialog(ActivityContactDetails.this);
        area_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        area_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        area_dialog.setContentView(lst_area);
        area_dialog.show();
        lst_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaModel area=(AreaModel)lst_area.getAdapter().getItem(position);
                // The pick is stored in `pincode` before `edt_pincode.setText` runs, so the
                // watcher sees a non-empty pincode with a 6-character change and keeps city and
                // area; a pincode of another length would clear them straight away.
                area_name = area.getAreaName();
                pincode=area.getAreaPinCode();
                edt_area.setText(area_name);
                edt_pincode.setText(pincode);
                edt_city.setText(area.getCityName());
                // Clears errors left by earlier validation, such as the empty-city error from
                // saving or a pincode error from the lookup.
                edt_city.setError(null);
                edt_area.setError(null);
                edt_pincode.setError(null);
                area_dialog.dismiss();
            }
        });

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Does nothing if there is no progress dialog or the activity is finishing, so errors that
        // arrive after the user has left are dropped.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this,ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        // Status code and the parcel-wrapped payload come from the `Bundle` built by
        // `RestRequest`; the status code is only logged here.
        int statuscode=response.getInt("statuscode");
        Log.d("code",String.valueOf(statuscode));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            // Each request asks for a different model class, so the payload type identifies the
            // call: `ModelContact` for the load, `PincodeModel` for the lookup, `SigninModel` for
            // the save.
            if (Parcels.unwrap(ob) instanceof ModelContact) {
                //response of get contact details
                response_object=(ModelContact) Parcels.unwrap(ob);

                if (response_object != null) {
                    String tag=response.getString("tag");
                    if (tag.equalsIgnoreCase(TAG_GET_CONTACT)){
                        // A zero status is a failure, and the server's message is shown in an
                        // alert instead of filling the fields.
                        if (response_object.getStatus()!= 0) {
                            fill_data();
                            btn_save.setVisibility(View.VISIBLE);
                        } else {
                            if (!isFinishing()) {
                                new AlertDialog.Builder(this).setMessage(response_object.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                            }
                        }
                    }

                }
            }
            else if (Parcels.unwrap(ob) instanceof PincodeModel) {
                //response of get areas list
                PincodeModel pincode_ob=(PincodeModel) Parcels.unwrap(ob);
                // Lookup failed; the server message is shown in a toast and the current fields are
                // left untouched.
                if (pincode_ob.getStatus()==0)
                {//incorrect
                    RQUtil.show_toast(this,pincode_ob.getMesssage());
                }
                else
                {
                    if(pincode_ob.getLocationDetails() != null)
                    {
                        AreaModel[] areas=pincode_ob.getLocationDetails();
                        // An empty or missing location array shows nothing at all, not even a
                        // message.
                        if (areas.length !=0)
                        {
                            // Copies the array into a new list for the adapter, replacing any list
                            // from an earlier lookup.
                            areas_list =new ArrayList<>();
                            for (int i=0;i<areas.length;i++)
                            {
                                areas_list.add(areas[i]);
                            }
                            show_area_list(areas_list);
                        }
                    }
                }
            }
            else if (Parcels.unwrap(ob) instanceof SigninModel) {
                //response of post contactdetails
                final SigninModel post_contact=(SigninModel) Parcels.unwrap(ob);
                // When the save succeeds, closing the message alert finishes the screen; when it
                // fails, the alert only closes and the user can edit and retry.
                if (post_contact.getStatus() != 0) {
                    // With a success status but no message, no alert is shown and the screen stays
                    // open.
                    if (post_contact.getMessage() != null && !isFinishing()) {
                        AlertDialog success =new AlertDialog.Builder(this).setMessage(post_contact.getMessage()).setPositiveButton(android.R.string.ok, null).create();
                        success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        success.show();
                    }
                } else {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(this).setMessage(post_contact.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                    }
                }
            }
        }
    }
    /**
     * Copies the loaded record into the edit fields; `response_object` must already be set.
     */
    private void fill_data() {
        edt_email.setText(response_object.getEmail());
        edt_mobile.setText(response_object.getMobile_number());
        edt_city.setText(response_object.getCity());
        edt_area.setText(response_object.getArea());
        edt_pincode.setText(response_object.getPincode());
    }

    @Override
    public void onClick(View v) {
        // Tapping city or area does not let the user edit them directly; it starts a lookup by the
        // typed pincode.
        if (v.getId()==R.id.edt_city || v.getId()==R.id.edt_area )
        {
            get_areas();
        }
        if (v.getId()==R.id.btn_save)
        {
            update_contact_details();
        }
    }

    private void update_contact_details() {
        // Checks run in order and only the first failure is shown: mobile number first, then an
        // empty city. Email and pincode are not checked before sending.
        if (!RQUtil.validatemobileNumber(edt_mobile.getText().toString().trim())) {
            edt_mobile.setError(getResources().getString(R.string.error_mobile_valid));
        }
        else if (edt_city.getText().toString().trim().equalsIgnoreCase("")) {
            edt_city.setError(getResources().getString(R.string.error_city_empty));
        }
        else {
            if (!RQUtil.isNetworkAvailable(this)) {
                RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            } else {
                edt_city.setError(null);
                edt_mobile.setError(null);
                edt_pincode.setError(null);
                //api call
                dialog = RQUtil.get_progress_dialog(this);
                dialog.setCancelable(false);
                dialog.show();

                // Form keys of the POST: the city field goes out as `area`, the area field as
                // `address1`, and the pincode as `zip`; `section_id` 2 matches the section loaded
                // in `get_data`.
                Map<String, String> map = new HashMap<>();
                map.put("email", edt_email.getText().toString().trim());
                map.put("mobilePhoneNumber", edt_mobile.getText().toString().trim());
                map.put("area", edt_city.getText().toString().trim());
                map.put("address1",edt_area.getText().toString().trim());
                map.put("zip",edt_pincode.getText().toString().trim());
                map.put("section_id", String.valueOf(2));
                // No tag is passed to this request, unlike the two GETs; its result is recognised
                // in `onRestResult` by the `SigninModel` type alone.
                RestRequest req = new RestRequest(Request.Method.POST, "https://api.example/sandbox/ProfileDetails", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
                DefaultRetryPolicy dretry = new DefaultRetryPolicy(15000, 3, 1.0f);
                req.setRetryPolicy(dretry);
                req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
                req_queue.add(req);
            }
        }
    }


    private void get_areas() {
        // An empty pincode and one whose length is not 6 get different errors; for example "56001"
        // has 5 characters and gets the format error. Only length is checked here, not whether the
        // characters are digits.
        if (edt_pincode.getText().toString().trim().length() == 0) {
            edt_pincode.setError(getResources().getString(R.string.error_pincode_empty));
            edt_pincode.requestFocus();
        } else if (edt_pincode.getText().toString().trim().length() != 6) {
            edt_pincode.setError(getResources().getString(R.string.error_pincode_format));
            edt_pincode.requestFocus();
        } else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            //api call to get area and city
            ArrayList<String> params=new ArrayList<>();
            params.add("pincode"+"#"+edt_pincode.getText().toString().trim());
            String url = RestUtils.formGetRequestUrl("https://api.example/sandbox/getLocationByPincode", params);
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true),null, PincodeModel.class,TAG_PINCODE);
            DefaultRetryPolicy dretry = new DefaultRetryPolicy(15000, 3, 1.0f);
            req.setRetryPolicy(dretry);
            // This Volley request tag is separate from `TAG_PINCODE`, which is passed to
            // `RestRequest` and comes back in the result bundle.
            req.setTag("get_area");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * `count` is the number of characters inserted by this one change, not the field's length.
     * Once an area has been picked, typing one character gives a count of 1, so city, area and the
     * stored pick are cleared and the user must look up again. Replacing the whole field with a
     * 6-character pincode gives a count of 6 and keeps them.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is cleared until an area has been picked, so edits before any lookup and the
        // initial fill from `fill_data` leave city and area as they are.
        if (!pincode.equalsIgnoreCase("")) {
            if (count != 6) {
                edt_city.setText("");
                edt_area.setText("");
                area_name = "";
                pincode="";
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
