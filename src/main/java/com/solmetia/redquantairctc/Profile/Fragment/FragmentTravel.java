/*
 * Loads and edits the travel part of a user profile. Creating the view sends a GET for section 7
 * of the profile-details endpoint. A successful reply fills the international and domestic travel
 * spinners, preselects the saved frequencies and reveals the save button. Saving sends a POST for
 * the same section with the ids of both chosen options. One callback handles both replies, telling
 * a load from a save by the type of the unwrapped response object.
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
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ModelTravel;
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

public class FragmentTravel extends Fragment implements View.OnClickListener,Response.ErrorListener,OnRestResult {
    private View main;
    private Activity activity;
    private Spinner sp_international_travel;
    private Spinner spinner_domestice_travel;
    private List<String> list_international;
    private List<String> list_domestic;
    private Button_Lato_Regular btn_save;
    private RequestQueue req_queue;
    private RelativeLayout rl_progress;
    /**
     * Option arrays from the last load, in the same order as their spinner lists.
     * update_travel_section maps a selected position back to an option id with them.
     */
    private ArrayObject[] international_freq_array;
    private ArrayObject[] domestice_freq_array;
    private ModelTravel response_object;


    /**
     * These are not reset before each search in fill_data, so when no option matches, the previous
     * match (or 0) stays selected.
     */
    private int selected_international_pos=0;
    private int selected_domestic_pos=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main= inflater.inflate(R.layout.fragment_travel,container,false);
        sp_international_travel= (Spinner) main.findViewById(R.id.sp_international_travel);
        spinner_domestice_travel= (Spinner) main.findViewById(R.id.sp_domestic_travel);
        btn_save=(Button_Lato_Regular)main.findViewById(R.id.btn_save);
        rl_progress= (RelativeLayout) main.findViewById(R.id.rl_progress);
        // Save stays hidden until a load has set the option arrays that update_travel_section
        // indexes.
        rl_progress.setVisibility(View.GONE);
        btn_save.setVisibility(View.GONE);
        btn_save.setOnClickListener(this);
        get_data();
        return main;
    }

    private void get_data() {
        // Without network only a toast is shown, and nothing retries.
        if (!RQUtil.isNetworkAvailable(activity)) {
            RQUtil.show_toast(activity,
                    activity.getResources().getString(
                            R.string.error_no_internet));
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            ArrayList<String> params=new ArrayList<>();
            // Section id 7 is handed to RestUtils.formGetRequestUrl as a key and value joined by
            // '#'.
            params.add("section_id#"+String.valueOf(7));
            String url= RestUtils.formGetRequestUrl("https://api.profile-service.example/sandbox/ProfileDetails", params);
            // The reply is parsed as ModelTravel, which is how onRestResult recognises it as a
            // load.
            RestRequest req=new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, ModelTravel.class);
            // 15000 ms initial timeout, up to 3 retries, default backoff multiplier.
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
                update_travel_section();
                break;
        }
    }

    private void update_travel_section() {
        if (!RQUtil.isNetworkAvailable(activity)) {
            RQUtil.show_toast(activity,
                    activity.getResources().getString(
                            R.string.error_no_internet));
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            Map<String,String> map=new HashMap<>();
            map.put("section_id",String.valueOf(7));
            // Each spinner's selected position indexes its option array, and that option's id is
            // what gets sent.
            map.put("selectedFreqInternationalType",String.valueOf(international_freq_array[sp_international_travel.getSelectedItemPosition()].getId()));
            map.put("selectedFreqDomesticType",String.valueOf(domestice_freq_array[spinner_domestice_travel.getSelectedItemPosition()].getId()));
            // The reply to this POST is parsed as SigninModel, which marks it as a save result.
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
        // The overlay is touched only while the activity is not finishing. Errorhandler runs
        // either way.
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
        // The logged status code does not affect which branch is taken.
        Log.d("code",""+response.getInt("statuscode"));

        Parcelable ob=response.getParcelable("object");
        if(ob!=null)
        {
            // The unwrapped type decides the branch: ModelTravel for the load, SigninModel for the
            // save.
            if(Parcels.unwrap(ob) instanceof ModelTravel) {
                response_object =Parcels.unwrap(ob);
                // A load with status 0 leaves the spinners empty and save hidden.
                if (response_object != null && response_object.getStatus() != 0) {
                    fill_data();
                    btn_save.setVisibility(View.VISIBLE);
                }

            }else if(Parcels.unwrap(ob) instanceof SigninModel)
            {
                SigninModel post_travel = Parcels.unwrap(ob);
                // Status 0 always shows the message dialog. Other statuses show it only if a
                // message is present.
                if(post_travel.getStatus()==0)
                {
                    if (!activity.isFinishing()) {

                        AlertDialog success = new AlertDialog.Builder(activity).setMessage(post_travel.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                    }
                }else {
                    if(post_travel.getMessage()!=null&&!activity.isFinishing())
                    {
                        AlertDialog success = new AlertDialog.Builder(activity).setMessage(post_travel.getMessage())
                                .setPositiveButton(android.R.string.ok, null).create();
                        success.show();
                    }
                }
            }

        }
    }

    private void fill_data() {
        // Both arrays are taken from getFreq_array, so the two spinners offer the same options in
        // the same order.
        international_freq_array =response_object.getFreq_array();
        list_international=new ArrayList<>();
        // Names are added in array order, so spinner position i matches array index i.
        for (int i=0;i<international_freq_array.length;i++)
        {
            list_international.add(international_freq_array[i].getName());
        }
        ArrayAdapter<String> adp_income=new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,list_international);
        adp_income.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_international_travel.setAdapter(adp_income);

        domestice_freq_array=response_object.getFreq_array();
        list_domestic=new ArrayList<>();
        for (int i=0;i<domestice_freq_array.length;i++)
        {
            list_domestic.add(domestice_freq_array[i].getName());
        }
        ArrayAdapter<String> adp_employment=new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,list_domestic);
        adp_employment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_domestice_travel.setAdapter(adp_employment);

        // A linear scan against the saved international frequency, where the last matching id
        // wins. Example: ids [1, 2, 4] with a saved value of 4 gives position 2.
        for(int i=0;i<international_freq_array.length;i++)
        {
            if(international_freq_array[i].getId()==response_object.getInternational_freq())
            {
                selected_international_pos=i;
            }
        }
        sp_international_travel.setSelection(selected_international_pos);

        // Same scan for the domestic spinner, compared with getDomestic_freq.
        for(int i=0;i<domestice_freq_array.length;i++)
        {
            if(domestice_freq_array[i].getId()==response_object.getDomestic_freq())
            {
                selected_domestic_pos=i;
            }
        }
        spinner_domestice_travel.setSelection(selected_domestic_pos);

    }
}
