/*
 * Lets the user continue from a feedback screen into the mission flow and then load mission data
 * back into this screen. Train name, train number and zone come in through the launching Intent
 * and are passed on to ActivityMission when the sign-in button is tapped; it is started for a
 * result. When it returns RESULT_OK, paging state is reset and load_data_list1 asks the server for
 * missions. onRestResult then either opens ActivityMission with the returned shop id and
 * questionnaire flag, or hands the results to pop_list, which maps them into adapter rows. The
 * progress dialog, paging counters, mission_ob and adaptor_list are shared by these callbacks.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Acts as its own click, editor-action, Volley error and REST result listener, so every request it
 * queues reports back to onErrorResponse or onRestResult here.
 */
public class SignInFeedback extends ActionBarActivity implements View.OnClickListener, TextView.OnEditorActionListener,
        Response.ErrorListener, OnRestResult {
    SwipeRefreshLayout swipe_refresh;
    private MissionAsgnAdaptor adaptor_list;
    ListView lst_asgn;
    private Edittext_Lato_Regular edt_username;
    private Edittext_Lato_Regular edt_mobile;
    private Button_Lato_Regular btn_getmein;
    private LinearLayout ll_fields;
    private LinearLayout ll_login;
    private TextView txt_facebook;
    private Button_Lato_Regular continueApply;
    private Button_Lato_Regular cancel;
    private Dialog dialog;
    private Dialog dialog1;
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;
    private Toolbar toolbar;
    private RequestQueue req_queue;
    private String from = "";
    String zone_selected,train_selected,train_numbar;
    /**
     * Matches exactly ten digits.
     */
    String MobilePattern = "[0-9]{10}";
    int shopId;
    private Button_Lato_Regular logout;
    private LinearLayout ll_main;
    private ProgressDialog dialog_location;
    private Button_Lato_Regular btn_login,submit;
    private RelativeLayout rl_pls_login, rl_mission_not_found;
    private RelativeLayout rl_progress;
    private Textview_Lato_Regular tv_no_missions;
    private ArrayList<HomeListAdaptorModel> homelistadaptor_list;
    private HomeListAdaptorModel shop;
    private int application_id1;
    private int shop_id1;
    int seatNo, trainNo;
    String temp, temp1, mobile, patronName, trainName;
    View list_footer_view;
    /**
     * loading_more is set while a page request is pending and cleared in onRestResult;
     * stop_loading is set when a response carries no object.
     */
    boolean loading_more = false, stop_loading = false;
    /**
     * count is the page size sent as "count" and offset is the "start" index; pop_list adds one to
     * offset per result, so after a full page of 150 rows the next request starts at 150.
     */
    int count = 150, offset = 0;
    /**
     * Request code for the ActivityMission launch; onActivityResult only reloads when this code
     * comes back.
     */
    private int REQ_MISSION = 1004;
    private boolean question_done = false;
    private String API_SUBMIT_MISSION1 = "getPatronDetail";
    boolean check;
    String shop_id,coachNo;
    EditText ed;

    /**
     * Resets from and binds the sign-in button; the toolbar is looked up but not set as the action
     * bar here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.feedback_screen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without extras the three train and zone strings stay null, and those nulls are what get
        // forwarded to ActivityMission.
        if (getIntent().getExtras() != null) {
            train_selected = getIntent().getExtras().getString("train_name");
            train_numbar = getIntent().getExtras().getString("train_number");
            zone_selected = getIntent().getExtras().getString("zone_name");
        }
        submit=(Button_Lato_Regular) findViewById(R.id.btn_signin);
        submit.setOnClickListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on each resume so this activity can receive events posted on the
        // shared bus.
        Bus.getbus().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to the default handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // The sign-in button is the only view that reaches this listener from the shown setup.
            case R.id.btn_signin:
                start_location_select_activity();
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels queued requests with the "sign_in" tag and dismisses a showing dialog so it is
        // not left attached to a stopped activity.
        if (req_queue != null) {
            req_queue.cancelAll("sign_in");
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    private void do_logout() {
        if (RQUtil.isNetworkAvailable(this)) {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            RestRequest req = new RestRequest(Request.Method.DELETE, "https://api.service-host.example/sandbox/signOut", null, this, this, RQUtil.getRQHeader(true),
                    null, SigninModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1));
            req.setTag("sign_out");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        } else {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the ActivityMission launch triggers a reload.
        if (requestCode == REQ_MISSION) {
            if (resultCode == RESULT_OK) {
                if (lst_asgn != null) {
                    // Dropping the adapter makes pop_list build a fresh one instead of appending
                    // to the old rows, and resetting offset to 0 makes the request start from the
                    // first mission.
                    lst_asgn.setAdapter(null);
                    adaptor_list = null;
                    offset = 0;
                    stop_loading = false;
                    loading_more = true;
                    // The footer view is added and loading_more is set before the request so the
                    // list shows it is loading until onRestResult clears the flag.
                    lst_asgn.addFooterView(list_footer_view);
                    load_data_list1();
                }
            }
        }
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {


        // The error is only dismissed and passed to Errorhandler, parsed as ErrorModel, when a
        // dialog exists and the activity is not finishing.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    private void start_location_select_activity() {

        // Forwards the same zone, train name and train number this screen received, so
        // ActivityMission gets the context chosen before this screen.
        Intent in = new Intent(SignInFeedback.this, ActivityMission.class);
        in.putExtra("zone_name", zone_selected);

        in.putExtra("train_name", train_selected);
        in.putExtra("train_number", train_numbar);
        startActivityForResult(in, REQ_MISSION);


    }

    private void load_data_list() {
        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();

        ArrayList<String> params = new ArrayList<>();
        String url = RestUtils.formGetRequestUrl("https://api.service-host.example/sandbox/getAutoShopAndApplication ", params);

        Log.d("url", url);
        RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null,
                MissionModel.class);

        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1));
        req.setTag("my_misssions");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    /**
     * Requests one page of missions; each query parameter is passed to formGetRequestUrl as a
     * "name#value" string built from count and offset.
     */
    private void load_data_list1() {
        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();

        ArrayList<String> params = new ArrayList<>();
        params.add("count#" + String.valueOf(count));
        params.add("start#" + String.valueOf(offset));

        String url = RestUtils.formGetRequestUrl("https://api.service-host.example/sandbox/myMission", params);

        Log.d("url", url);
        RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null,
                MissionModel.class);

        // Volley retry policy: 15 second timeout, up to 3 retries, backoff multiplier 1 so the
        // timeout does not grow between tries.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1));
        req.setTag("my_misssions");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    /**
     * Maps each MissionAssgnModel in mission_ob into a HomeListAdaptorModel, then either creates
     * the adapter or appends the new rows to it, and records the shop id of the adapter's first
     * item.
     */
    private void pop_list() {
        try {

            if (mission_ob != null) {

                if (mission_ob.getResults() != null) {
                    homelistadaptor_list = null;
                    // A new list is built per response so add_shops only receives this page's
                    // rows.
                    homelistadaptor_list = new ArrayList<>();
                    for (int i = 0; i < mission_ob.getResults().length; i++) {

                        // Advancing offset per row keeps the next start index equal to the number
                        // of rows received, e.g. 150 after one page of 150.
                        offset = offset + 1;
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
                    }

                }

                // An empty page changes neither the adapter nor shop_id.
                if (homelistadaptor_list.size() != 0) {

                    if (adaptor_list == null) {
                        adaptor_list = new MissionAsgnAdaptor(SignInFeedback.this, homelistadaptor_list);
                    } else {
                        adaptor_list.add_shops(homelistadaptor_list);
                    }
                    // shop_id is read from position 0 of the adapter, so after appending it still
                    // reflects the first row rather than the newest page.
                    HomeListAdaptorModel shop = (HomeListAdaptorModel) (adaptor_list.getItem(0));
                    shop_id = String.valueOf(shop.getShop_id());
                    Log.e("shopTest",""+shop_id);


                }


            }
        } catch (Exception e) {
            // Any exception during mapping is printed and swallowed, leaving the rows built so
            // far.
            e.printStackTrace();
        }
    }

    /**
     * Last MissionModel parsed in onRestResult; pop_list reads its results.
     */
    private MissionModel mission_ob;

    /**
     * Handles every successful response: the dialog is dismissed, loading_more cleared, the status
     * code logged, and the "object" parcel unwrapped.
     */
    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        loading_more = false;
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {

            // Only MissionModel payloads are acted on; any other parsed type is ignored after the
            // dialog is dismissed.
            if (Parcels.unwrap(ob) instanceof MissionModel) {
                mission_ob = (MissionModel) Parcels.unwrap(ob);
                // update notification badge
                RQUtil.update_notification_count(Bus.getbus(), mission_ob.getNotfn_count());
                // A nonzero application id opens ActivityMission directly with the shop id and
                // questionnaire-completed flag as "shopstatus"; it uses startActivity, so
                // onActivityResult is not called when it returns.
                if (mission_ob.getApplication_id() != 0) {
                    application_id1 = mission_ob.getApplication_id();
                    check = mission_ob.is_questionnaire_completed();
                    Log.e("check", "" + check);
                    shop_id = String.valueOf(mission_ob.getShop_id());
                    Log.e("application_id",""+application_id1);
                    Log.e("shop_id1",""+shop_id);

                Intent in = new Intent(SignInFeedback.this, ActivityMission.class);
                in.putExtra("shop_id", shop_id);
                in.putExtra("zone_name", zone_selected);
                in.putExtra("train_name", train_selected);
                in.putExtra("train_number", train_numbar);
                in.putExtra("shopstatus", check);
                startActivity(in);

                }
              else if(mission_ob.getStatus()!=0) {
                        // Without an application id, results are listed only when the status is
                        // nonzero.
                        pop_list();

                    }
                }
            } else {
                // A response with no object marks paging as finished.
                stop_loading = true;
            }



    }


}
