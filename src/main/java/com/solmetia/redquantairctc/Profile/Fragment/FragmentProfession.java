/*
 * Loads and edits the profession part of a user profile. Creating the view sends a GET for section
 * 5 of the profile-details endpoint. A successful reply fills the LinkedIn id field and the income
 * and employment spinners from the option arrays it carries, then reveals the save button. Saving
 * sends a POST for the same section with the text and the ids of the chosen options. Both requests
 * report back to this fragment, which tells a load reply from a save reply by the type of the
 * unwrapped response object.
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
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ModelProfession;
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
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class FragmentProfession extends Fragment implements View.OnClickListener, Response.ErrorListener,OnRestResult {
    private View main;
    private Activity activity;
    private Edittext_Lato_Regular edt_linkedin_id;
    private Spinner sp_income;
    private Spinner sp_employment;
    private Button_Lato_Regular btn_save;
    /**
     * Option arrays from the last successful load. Spinner position i shows the name at array
     * index i, so update_profession_section can turn a selected position back into an option id.
     */
    private ArrayObject[] income_array;
    private List<String> list_income;
    private ModelProfession response_object;
    private ArrayObject[] employment_array;
    private List<String> list_employment;
    private RequestQueue req_queue;
    private RelativeLayout rl_progress;


    /**
     * These are fields that are not reset before each search in fill_data, so when no option id
     * matches the saved value, the last match (or 0) is kept.
     */
    private int selected_income_pos=0;
    private int selected_employment_pos=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main= inflater.inflate(R.layout.fragment_profession,container,false);
        edt_linkedin_id= (Edittext_Lato_Regular) main.findViewById(R.id.edt_linkedin_id);
        sp_employment= (Spinner) main.findViewById(R.id.sp_employment);
        sp_income= (Spinner) main.findViewById(R.id.sp_income);
        btn_save=(Button_Lato_Regular)main.findViewById(R.id.btn_save);
        rl_progress= (RelativeLayout) main.findViewById(R.id.rl_progress);
        // Progress and save start hidden. Save is shown only after fill_data has set the option
        // arrays, which update_profession_section indexes.
        rl_progress.setVisibility(View.GONE);
        btn_save.setVisibility(View.GONE);
        btn_save.setOnClickListener(this);
        get_data();
        return main;
    }

    private void get_data() {
        // With no network only a toast appears. The progress overlay and save button stay hidden
        // and nothing retries.
        if (!RQUtil.isNetworkAvailable(activity)) {
            RQUtil.show_toast(activity,
                    activity.getResources().getString(
                            R.string.error_no_internet));
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            ArrayList<String> params=new ArrayList<>();
            // The section id 5 is passed to RestUtils.formGetRequestUrl as a key and value joined
            // by '#'.
            params.add("section_id#"+String.valueOf(5));
            String url= RestUtils.formGetRequestUrl("https://api.profile-service.example/sandbox/ProfileDetails", params);
            // This fragment is both the result and the error listener. The reply is parsed as
            // ModelProfession, which onRestResult treats as a load.
            RestRequest req=new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, ModelProfession.class);
            // Volley policy: 15000 ms initial timeout, up to 3 retries, default backoff
            // multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_save:
                update_profession_section();

                break;
        }
    }

    private void update_profession_section() {
        if (!RQUtil.isNetworkAvailable(activity)) {
            RQUtil.show_toast(activity,
                    activity.getResources().getString(
                            R.string.error_no_internet));
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            Map<String,String> map=new HashMap<>();
            map.put("section_id",String.valueOf(5));
            map.put("linkedinId",edt_linkedin_id.getText().toString().trim());
            // The selected spinner position is used directly as an index into the option arrays
            // built by fill_data, and the id at that index is sent.
            map.put("income",String.valueOf(income_array[sp_income.getSelectedItemPosition()].getId()));
            map.put("employmentStatus",String.valueOf(employment_array[sp_employment.getSelectedItemPosition()].getId()));


            // The POST carries the form map. Its reply is parsed as SigninModel, which marks it as
            // a save result in onRestResult.
            RestRequest req=new RestRequest(Request.Method.POST, "https://api.profile-service.example/sandbox/ProfileDetails", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The overlay is hidden only while the activity is not finishing. The error is passed to
        // Errorhandler in every case.
        if(!activity.isFinishing())
        {
            rl_progress.setVisibility(View.GONE);
        }
        Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
    }

    @Override
    public void onRestResult(Bundle response) {
        if(!activity.isFinishing())
        {
            rl_progress.setVisibility(View.GONE);
        }
        // The status code is only logged and plays no part in which branch runs.
        Log.d("code",""+response.getInt("statuscode"));

        Parcelable ob=response.getParcelable("object");
        if(ob!=null)
        {
            // A ModelProfession means the GET for this section returned, and a SigninModel means
            // the POST returned.
            if(Parcels.unwrap(ob) instanceof ModelProfession) {
                response_object = Parcels.unwrap(ob);
                // For a load, only a nonzero status fills the form and shows save. Status 0 leaves
                // both untouched.
                if (response_object != null && response_object.getStatus() != 0) {
                    fill_data();
                    btn_save.setVisibility(View.VISIBLE);
                }

            }else if(Parcels.unwrap(ob) instanceof SigninModel)
            {
                SigninModel post_profession = Parcels.unwrap(ob);
                // For a save with status 0, the message dialog is always built. Any other status
                // shows it only when a message is present.
                if(post_profession.getStatus()==0)
                {
                    if (!activity.isFinishing()) {

                        AlertDialog success = new AlertDialog.Builder(activity).setMessage(post_profession.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                    }
                }else {
                    if(post_profession.getMessage()!=null&&!activity.isFinishing())
                    {
                        AlertDialog success = new AlertDialog.Builder(activity).setMessage(post_profession.getMessage())
                                .setPositiveButton(android.R.string.ok, null).create();
                        success.show();
                    }
                }
            }

        }
    }

    private void fill_data() {
        // Fills the form from response_object, which onRestResult sets just before calling this.
        edt_linkedin_id.setText(response_object.getLinkedinId());

        income_array=response_object.getIncome_array();
        list_income=new ArrayList<>();
        // Names are copied in array order, so list index i and array index i refer to the same
        // option.
        for (int i=0;i<income_array.length;i++)
        {
            list_income.add(income_array[i].getName());
        }
        ArrayAdapter<String> adp_income=new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,list_income);
        adp_income.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_income.setAdapter(adp_income);

        employment_array=response_object.getEmployment_status_array();
        list_employment=new ArrayList<>();
        for (int i=0;i<employment_array.length;i++)
        {
            list_employment.add(employment_array[i].getName());
        }
        ArrayAdapter<String> adp_employment=new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,list_employment);
        adp_employment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_employment.setAdapter(adp_employment);

        // A linear scan where the last matching id wins. Example: ids [3, 7, 9] with a saved
        // income of 7 gives position 1.
        for(int i=0;i<income_array.length;i++)
        {
            if(income_array[i].getId()==response_object.getIncome())
            {
                selected_income_pos=i;
            }
        }
        sp_income.setSelection(selected_income_pos);

        // Same scan for the employment options, matched against the saved employment status id.
        for(int i=0;i<employment_array.length;i++)
        {
            if(employment_array[i].getId()==response_object.getEmploymentstatus())
            {
                selected_employment_pos=i;
            }
        }
        sp_employment.setSelection(selected_employment_pos);

    }
}
