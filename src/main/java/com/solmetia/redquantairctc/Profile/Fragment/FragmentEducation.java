/*
 * Shows and edits the user's education details. When the view is created it fetches profile
 * section 4 with a GET and fills three text fields from the ModelEducation reply. Save checks the
 * fields and POSTs them to the same endpoint. Both requests use this fragment as success and error
 * listener, so onRestResult tells the replies apart by the type of the unwrapped object:
 * ModelEducation fills the form, and SigninModel shows its message in a dialog. onAttach must run
 * before onCreateView, because the fetch already needs the activity.
 */
package com.solmetia.redquantairctc.Profile.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Model.ModelEducation;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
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

public class FragmentEducation extends Fragment implements View.OnClickListener,Response.ErrorListener,OnRestResult {
    private View main;

    private RequestQueue req_queue;

    private RelativeLayout rl_progress;

    /**
     * Set in onAttach and used for resources, network checks, dialogs and the request queue; it is
     * null before attach.
     */
    private Activity activity;

    private Edittext_Lato_Regular edt_last_college, edt_passing_year, edt_last_qualification;
    private Button_Lato_Regular btn_save;

    /**
     * Last fetched section; fill_data reads its fields.
     */
    private ModelEducation response_object;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main = inflater.inflate(R.layout.fragment_education, container, false);
        edt_last_college = (Edittext_Lato_Regular) main.findViewById(R.id.edt_last_institute);
        edt_last_qualification = (Edittext_Lato_Regular) main.findViewById(R.id.edt_last_qualification);
        edt_passing_year = (Edittext_Lato_Regular) main.findViewById(R.id.edt_passing_year);
        btn_save = (Button_Lato_Regular) main.findViewById(R.id.btn_save);

        rl_progress = (RelativeLayout) main.findViewById(R.id.rl_progress);
        rl_progress.setVisibility(View.GONE);

        btn_save.setOnClickListener(this);
        btn_save.setVisibility(View.VISIBLE);

        // Runs each time the view is created, so a re-created view fetches again.
        get_data();
        return main;
    }

    private void get_data() {
        // With no network only a toast appears: the form stays empty and the progress overlay
        // stays hidden.
        if (!RQUtil.isNetworkAvailable(activity)) {
            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            ArrayList<String> params = new ArrayList<>();
            // The entry uses the "key#value" form that RestUtils.formGetRequestUrl takes, with the
            // same section_id 4 that the save request sends.
            params.add("section_id#" + String.valueOf(4));

            String url = RestUtils.formGetRequestUrl("https://api.profile-service.example/sandbox/ProfileDetails", params);

            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, ModelEducation.class);
            // Timeout 15000 ms, up to 3 retries, backoff multiplier 1: Volley adds
            // timeout×multiplier each retry, so attempts wait 15 s, 30 s, 60 s, then 120 s.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                update_education_details();
                break;
        }
    }

    private void update_education_details() {
        // Fields are checked in order: qualification, college, year. Only the first empty one gets
        // an error and nothing is sent. Because of trim, whitespace-only input counts as empty.
        if (edt_last_qualification.getText().toString().trim().equalsIgnoreCase("")) {
            edt_last_qualification.setError(activity.getResources().getString(R.string.error_qualification_empty));
        } else if (edt_last_college.getText().toString().trim().equalsIgnoreCase("")) {
            edt_last_college.setError(activity.getResources().getString(R.string.error_college_empty));
        } else if (edt_passing_year.getText().toString().trim().equalsIgnoreCase("")) {
            edt_passing_year.setError(activity.getResources().getString(R.string.error_passingyear_empty));
        } else if (RQUtil.isNetworkAvailable(activity)) {

            // Clears errors left from earlier failed attempts once all three fields pass.
            edt_last_qualification.setError(null);
            edt_passing_year.setError(null);
            edt_last_college.setError(null);

            rl_progress.setVisibility(View.VISIBLE);

            Map<String, String> map = new HashMap<>();
            map.put("collegeName", edt_last_college.getText().toString().trim());
            map.put("studentCourse", edt_last_qualification.getText().toString().trim());
            map.put("studentYear", edt_passing_year.getText().toString().trim());
            map.put("section_id", String.valueOf(4));


            // The reply is parsed as SigninModel, which is how onRestResult knows it answers the
            // save and not the fetch.
            RestRequest req = new RestRequest(Request.Method.POST, "https://api.profile-service.example/sandbox/ProfileDetails", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }else {
            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The overlay is only touched while the activity is not finishing; the error is still
        // passed to Errorhandler in every case.
        if (!activity.isFinishing()) {
            rl_progress.setVisibility(View.GONE);
        }
        Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
    }

    @Override
    public void onRestResult(Bundle response) {
        if (!activity.isFinishing()) {
            rl_progress.setVisibility(View.GONE);
        }
        // The status code is only logged; Bundle.getInt gives 0 if the key is absent.
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof ModelEducation) {
                response_object = (ModelEducation) Parcels.unwrap(ob);
                // A zero status leaves the fields as they are and shows nothing.
                if (response_object != null && response_object.getStatus() != 0) {
                    fill_data();
                    btn_save.setVisibility(View.VISIBLE);

                }
            } else if (Parcels.unwrap(ob) instanceof SigninModel) {
                SigninModel post_education = (SigninModel) Parcels.unwrap(ob);
                // Both branches show the server message in an OK dialog; for a non-zero status it
                // is shown only when the message is non-null.
                if (post_education.getStatus() != 0) {
                    if (post_education.getMessage() != null && !activity.isFinishing()) {
                        AlertDialog success = new AlertDialog.Builder(activity).setMessage(post_education.getMessage()).setPositiveButton(android.R.string.ok, null).create();
                        success.show();
                    }
                } else if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity).setMessage(post_education.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
    }

    /**
     * Copies the fetched values into the form; it needs response_object, which onRestResult sets
     * just before calling it.
     */
    private void fill_data() {
        edt_last_college.setText(response_object.getCollege());
        edt_passing_year.setText(response_object.getPassing_year());
        edt_last_qualification.setText(response_object.getCourse());
    }
}
