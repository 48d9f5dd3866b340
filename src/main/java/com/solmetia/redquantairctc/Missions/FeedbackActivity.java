/*
 * Shows a feedback screen whose button opens SignInFeedback, and also holds a paged mission-list
 * loader. load_data_list requests count=150 missions starting at offset. onRestResult unwraps the
 * MissionModel, pushes its notification count to the bus, and then either stops paging (status 0)
 * or passes the results to pop_list. pop_list turns each MissionAssgnModel into a
 * HomeListAdaptorModel and adds it to the adapter. offset counts the missions received so far and
 * becomes the start of the next page. The back key asks for confirmation before finishing.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Missions.Adaptor.MissionAsgnAdaptor;
import com.solmetia.redquantairctc.Missions.Model.MissionAssgnModel;
import com.solmetia.redquantairctc.Missions.Model.MissionModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FeedbackActivity extends ActionBarActivity implements
        Response.ErrorListener,
        OnRestResult {
    private Activity activity;
    private MissionAsgnAdaptor adaptor_list;

    SwipeRefreshLayout swipe_refresh;
    private MissionModel mission_ob;

    private LinearLayout ll_login;
    private LinearLayout ll_main;
    private RelativeLayout rl_mission_not_found;
    private RelativeLayout rl_pls_login;
    private Textview_Lato_Regular tv_no_missions;
    private Button_Lato_Regular btn_login;
    private Toolbar toolbar;
    SharedPreferences preferences;
    private ArrayList<HomeListAdaptorModel> homelistadaptor_list;

    private RelativeLayout rl_progress;
    private Dialog dialog;
    private RequestQueue req_queue;
    private ProgressDialog dialog_location;
    private Dialog dialog1;

    /**
     * loading_more marks a page request in progress and is cleared in onRestResult; stop_loading
     * is set once a response shows there are no more results.
     */
    boolean loading_more = false;
    boolean stop_loading = false;
    View list_footer_view;
    /**
     * count is the page size sent as "count", and offset is sent as "start". For example, after a
     * first page of 150 missions, offset is 150, so the next request starts at 150.
     */
    int count = 150, offset = 0;
    private int REQ_MISSION = 1004;
    int shop_id;
    Button_Lato_Regular submit;

    private int REQ_CODE = 1010;
    View main;
    RatingBar ratingbar1;

    EditText ed;
    ListView lst_asgn;
    Edittext_Lato_Regular inputSearch;
    Edittext_Lato_Regular option1;
    Edittext_Lato_Regular option2;
    Edittext_Lato_Regular option3;
    Edittext_Lato_Regular option4;
    Edittext_Lato_Regular option5;
    Edittext_Lato_Regular option6;

    int test1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        setContentView(R.layout.feedback_screen);


        submit = (Button_Lato_Regular) findViewById(R.id.btn_signin);

        // The submit button only opens SignInFeedback; this screen sends nothing itself.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                init();

            }
        });


    }

    private void init() {

        Intent in = new Intent(this, SignInFeedback.class);
        startActivity(in);

    }


    /**
     * Shows a non-cancelable progress dialog and queues a GET for one page; onRestResult routes
     * the reply by the type of its payload, not by the "my_misssions" tag.
     */
    private void load_data_list() {

        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();

        ArrayList<String> params = new ArrayList<>();
        params.add("count" + "#" + String.valueOf(count));
        params.add("start" + "#" + String.valueOf(offset));

        String url = RestUtils.formGetRequestUrl("https://api.example/sandbox/myMission", params);
        Log.d("url", url);

        RestRequest req = new RestRequest(Request.Method.GET, url,
                null, this, this, RQUtil.getRQHeader(true), null,
                MissionModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        req.setTag("my_misssions");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);

    }

    /**
     * Converts only the latest page into adapter items. offset goes up once per result, so it
     * always equals the number of missions handled so far. Any exception is caught and printed,
     * which leaves the adapter holding whatever it had before.
     */
    private void pop_list() {

        try {
            if (mission_ob != null) {

                if (mission_ob.getResults() != null) {
                    // A fresh list for every page means add_shops receives only the new items, not
                    // the pages already shown.
                    homelistadaptor_list = null;
                    homelistadaptor_list = new ArrayList<>();
                    for (int i = 0; i < mission_ob.getResults().length; i++) {
                        offset++;
                        MissionAssgnModel mission = mission_ob.getResults()[i];

                        HomeListAdaptorModel element = new HomeListAdaptorModel();
                        element.setHeader_title(mission.getHeader_title());


                        element.setShop_start_date(mission.getStart_date());
                        element.setShop_end_date(mission.getEnd_date());
                        element.setLocation(mission.getLocation());
                        element.setShop_id(mission.getShop_id());
                        element.setCity(mission.getCity());
                        element.setCustomer_name(mission.getCustomer_name());
                        element.setType(mission.getType());
                        element.setInstruction_file_path(mission.getInstruction_file_path());
                        element.setIs_instruction_read(mission.isIs_instruction_read());
                        element.setIs_training_done(mission.isIs_training_done());
                        element.setIs_checkin_done(mission.isIs_checkin_done());
                        element.setIs_checkout_done(mission.isIs_checkout_done());
                        element.setIs_questionnaire_done(mission.isIs_questionnaire_done());
                        element.setIs_training_required(mission.isIs_training_required());
                        element.setApplication_id(mission.getApplication_id());
                        element.setVisit_date(mission.getVisit_date());
                        element.setInstructions(mission.getInstructions());
                        homelistadaptor_list.add(element);

                        test1 = mission.getShop_id();
                        Log.e("test1", "" + test1);


                    }
                }


                if (homelistadaptor_list.size() != 0) {
                    // The first page creates the adapter, and later pages append to it.
                    if (adaptor_list == null) {
                        adaptor_list = new MissionAsgnAdaptor(this, (ArrayList<HomeListAdaptorModel>) homelistadaptor_list);
                    } else {
                        adaptor_list.add_shops((ArrayList<HomeListAdaptorModel>) homelistadaptor_list);

                    }
                    // shop_id is taken from item 0 of the adapter, which is the first mission of
                    // the first page, not of the latest page.
                    HomeListAdaptorModel shop = (HomeListAdaptorModel) adaptor_list.getItem(0);
                    shop_id = shop.getShop_id();
                    Log.e("shopTest", "" + shop_id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void remove_all_footers() {
        // Removes list_footer_view once for each footer counted at the time of each loop check.
        for (int i = 0; i < lst_asgn.getFooterViewsCount(); i++) {
            lst_asgn.removeFooterView(list_footer_view);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // Errors go to Errorhandler; the refresh spinner is stopped only once an adapter exists.
        Errorhandler.handle_error(volleyError, (Activity) activity, ErrorModel.class);
        if (adaptor_list != null) {
            swipe_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        // loading_more is cleared for every reply, whether or not it carried a usable page.
        loading_more = false;

        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {

            // The payload is checked by type, so a reply that is not a MissionModel is ignored
            // apart from the dialog and flag handling above.
            if (Parcels.unwrap(ob) instanceof MissionModel) {
                mission_ob = (MissionModel) Parcels.unwrap(ob);
                // The notification count is pushed to the bus before the status is checked, so
                // even an empty reply updates it.
                RQUtil.update_notification_count(Bus.getbus(), mission_ob.getNotfn_count());
                // Status 0 on the first page (offset 0) shows the "not found" panel with the
                // server's message; on any later page it only stops further paging.
                if (mission_ob.getStatus() == 0) {
                    if (offset == 0) {
                        rl_mission_not_found.setVisibility(View.VISIBLE);
                        tv_no_missions.setText(mission_ob.getMessage());
                    }
                    stop_loading = true;
                    if (lst_asgn.getFooterViewsCount() != 0) {
                    }
                }

                if (mission_ob.getStatus() != 0) {
                    pop_list();
                }


            }
        } else {
            // A reply with no object also stops paging.
            stop_loading = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from REQ_MISSION with RESULT_OK resets paging: the adapter is dropped,
        // offset returns to 0, and the footer is re-added to show loading.
        if (requestCode == REQ_MISSION) {
            if (resultCode == activity.RESULT_OK && lst_asgn != null) {
                lst_asgn.setAdapter(null);
                adaptor_list = null;
                offset = 0;
                stop_loading = false;
                loading_more = true;
                lst_asgn.addFooterView(list_footer_view);

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a Yes/No dialog: Yes finishes the activity, and No only closes the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setTitle("Do you want to exit this?");
            alertbox.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            FeedbackActivity.this.finish();
                        }
                    });

            alertbox.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });

            alertbox.show();
            // consume the key so the activity only closes when the user confirms
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
