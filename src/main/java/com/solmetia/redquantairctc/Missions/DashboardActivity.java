/*
 * Shows the user's submitted-feedback counts, lets them pick a zone and then a train, and starts
 * the feedback screen for that train. It also uploads feedback records stored on the device and
 * logs the user out. When online, onCreate requests the counts, and onRestResult fills the zone
 * spinner. Each zone selection fetches that zone's trains, and each train selection fetches the
 * question set. Every server reply comes back through onRestResult, which sorts replies by tag and
 * by the parsed object's type. The zone list, train list and counts are cached in preferences and
 * storage so the spinners can be filled offline. Uploads send the oldest confirmed record, delete
 * it when the server accepts it, then send the next one until none are left.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.TextView_Lato_Bold;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Missions.Adaptor.MissionAsgnAdaptor;
import com.solmetia.redquantairctc.Missions.Model.ArrayListZoneTrain;
import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList;
import com.solmetia.redquantairctc.Missions.Model.MissionModel;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList;
import com.solmetia.redquantairctc.Questionnair.model.QuestionModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.RedquantaApplication;
import com.solmetia.redquantairctc.SignIn.ActivitySignIn;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.database.Feedback;
import com.solmetia.redquantairctc.database.FeedbackDao;
import com.solmetia.redquantairctc.database.Questions;
import com.solmetia.redquantairctc.database.QuestionsDao;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class DashboardActivity extends ActionBarActivity implements View.OnClickListener, TextView.OnEditorActionListener, Response.ErrorListener, OnRestResult {

    private Edittext_Lato_Regular edt_mobile;
    private Edittext_Lato_Regular edt_username;
    private Button_Lato_Regular btn_getmein;
    private MissionAsgnAdaptor adaptor_list;
    private LinearLayout ll_main;
    private Button_Lato_Regular btn_logout;
    private Button_Lato_Regular btn_start_feedback;
    private Button_Lato_Regular cancel;
    private Button_Lato_Regular continueApply;

    private TextView txt_facebook;

    private RelativeLayout rl_mission_not_found, rl_pls_login;

    private Textview_Lato_Regular tv_no_missions;

    /**
     * Reassigned before each request to the shared queue from the app's own RequestQueue helper.
     */
    private RequestQueue req_queue;
    private ArrayList<HomeListAdaptorModel> homelistadaptor_list;
    private MissionModel mission_ob;
    private SigninModel train_object;

    /**
     * Index fill_train_list passes to the train spinner. It is never reset, so when no train
     * matches the saved name, the index found by an earlier fill is reused.
     */
    private int selected_income_pos = 0;
    private int selected_employment_pos = 0;

    private List<String> list_zone;
    private List<String> list_train;

    /**
     * Set back to false on every REST result. stop_loading turns true when the counts reply has
     * status 0.
     */
    boolean loading_more = false;
    boolean stop_loading = false;

    private int shop_id1;
    private int application_id1;
    private RelativeLayout rl_progress;
    /**
     * Filled either from the counts reply or, offline, from the stored "zone_array" list.
     * fill_data reads it to build the zone spinner.
     */
    private ArrayListZoneTrain[] zone_array;

    /**
     * Filled either from the zone-wise train reply or, offline, from the stored "train_array"
     * list. fill_train_list reads it.
     */
    private ArrayObjectTrainList[] train_array;
    /**
     * While false, every train selection requests the question set again.
     */
    private boolean question_done = false;
    /**
     * Holds the progress dialog of the most recent request. Each new request overwrites it, and
     * the result and error callbacks dismiss whichever dialog it holds.
     */
    private Dialog dialog,dialog1;
    private String API_SUBMIT_MISSION1 = "getPatronDetail";
    /**
     * Keeps the update alert to at most one showing per activity instance.
     */
    private boolean update_app_alert_shown = false;
    Spinner zone_list, train_list;
    /**
     * zone_selected first holds the spinner's display name and is then replaced by a short zone
     * code. otpString and otpString_trainno hold the name part and the number part cut from the
     * selected train string.
     */
    String zone, zone_selected, train_selected,otpString,otpString_trainno;
    private TextView_Lato_Bold syncText;
    private Toolbar toolbar;
    SharedPreferences preferences;
    /**
     * Read when the upload chain runs out of records. logout_click makes the activity finish the
     * logout, and sync_click makes it show a success toast.
     */
    private boolean logout_click = false;
    private boolean sync_click = false;
    private ProgressDialog dialog_location;
    /**
     * Used both as the upload request's tag and, in onRestResult, to recognise the upload reply.
     */
    private String API_SUBMIT_MISSION_OFLINE = "submitmissionoffline";
    /**
     * saveZone keeps the zone's display name, because zone_selected is overwritten with the code.
     */
    String patronName, mobile, trainName,saveZone;
    String coachNo;
    int seatNo, trainNo;
    TextView total_count,days_count,month_count;
    Button logout, myButton4;
    int spinPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView_Lato_Bold) findViewById(R.id.pageTittle)).setText(RQUtil.set_title(getResources().getString(R.string.dashboard)));

        // The "RQ_PREFERENCES" file holds the cached counts, the last chosen zone and train names,
        // and the access token.
        preferences = getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        syncText = (TextView_Lato_Bold) findViewById(R.id.syncTittle);
        total_count=(TextView)findViewById(R.id.one_day_count);
        days_count=(TextView)findViewById(R.id.week_count);
        month_count=(TextView)findViewById(R.id.month_count);
        btn_start_feedback = (Button_Lato_Regular) findViewById(R.id.start_feedback);
        btn_logout = (Button_Lato_Regular) findViewById(R.id.btn_logout);
        zone_list = (Spinner) findViewById(R.id.zone_list);
        train_list = (Spinner) findViewById(R.id.train_list);
        logout_click=false;
        sync_click=false;
        // Online, the counts request also supplies the zone list. Offline, the zone spinner is
        // disabled and filled from the cached counts and the stored zone list.
        if (RQUtil.isNetworkAvailable(this)) {
            zone_list.setEnabled(true);
            load_data_list1();
        } else {
            zone_list.setEnabled(false);
            // If a count was never saved, its field shows an empty string.
            total_count.setText(preferences.getString("PREF_TODAY_COUNT",""));
            days_count.setText(preferences.getString("PREF_WEEK_COUNT",""));
            month_count.setText(preferences.getString("PREF_MONTH_COUNT",""));
            ArrayList<ArrayListZoneTrain> zoneArray = new ArrayList<ArrayListZoneTrain>();
            // A null stored list leaves zoneArray empty, so zone_array gets length 0 and fill_data
            // builds an empty spinner.
            if (RQUtil.loadZoneArray(this, "zone_array") != null) zoneArray = RQUtil.loadZoneArray(this, "zone_array");
            zone_array = new ArrayListZoneTrain[zoneArray.size()];
            for (int y = 0; y < zoneArray.size(); y++) {
                zone_array[y] = zoneArray.get(y);
            }
            fill_data();
        }
        // Turns the chosen zone name into the code posted to the zone-wise train endpoint. For
        // example, "South Central Zone" gives zone_selected "SCZ" while saveZone keeps the full
        // name. Any name other than these five loads no trains. matches acts as an exact
        // whole-string comparison here because these names contain no regex characters.
        zone_list.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        zone_selected = (String) parent.getItemAtPosition(position);
                        saveZone=zone_selected;
                        Log.e("zone_selected",zone_selected);
                        if (zone_selected.matches("East Zone")) {
                            zone_selected="EZ";spinPro=1;
                           load_train_list();
                        } else if (zone_selected.matches("North Zone")) {
                            zone_selected="NZ";spinPro=1;
                            load_train_list();
                        } else if (zone_selected.matches("South Zone")) {
                            zone_selected="SZ";spinPro=1;
                            load_train_list();
                        } else if (zone_selected.matches("South Central Zone")) {
                            zone_selected="SCZ";spinPro=1;
                            load_train_list();
                        } else if (zone_selected.matches("West Zone")) {
                            zone_selected="WZ";spinPro=1;
                        load_train_list();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        // The selected train string is split by position, so it must be at least seven characters
        // long or substring throws. For example, "12345 - Express" gives number "12345"
        // (characters 0 to 4) and name "Express" (from index 7 on).
        train_list.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        train_selected = (String) parent.getItemAtPosition(position);
                        Log.e("train_selected",train_selected);
                        otpString=train_selected.substring(7);
                        otpString_trainno=train_selected.substring(0,5);
                        Log.e("otpString", "" + otpString);

                        if(!question_done) {
                            getQuestionFromServer();
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutFromApp();
            }
        });
        // Saves the zone display name and the full train string so fill_data and fill_train_list
        // can reselect them later. It then passes the train name, train number and zone name to
        // SignInFeedback.
        btn_start_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("DATA","_"+otpString+"_"+otpString_trainno+"_"+saveZone+"_"+train_selected+"_"+saveZone);
                RQUtil.writeDataInSharedPreference("PREF_ZONE_NAME", saveZone, getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE),true);
                RQUtil.writeDataInSharedPreference("PREF_TRAIN_NAME", train_selected, getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE),true);
                Intent in = new Intent(DashboardActivity.this, SignInFeedback.class);
                in.putExtra("train_name", otpString);
                in.putExtra("train_number", otpString_trainno);
                in.putExtra("zone_name", saveZone);
                Log.e("saveZone",""+saveZone);
                startActivity(in);
            }
        });
        // Marks the upload as started by the user, so the end of the chain shows a success toast
        // instead of logging out.
        syncText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout_click=false;
                sync_click=true;
                startSendingFileToServer();
            }
        });
        // Shows the sync label only when there are confirmed records waiting to be uploaded.
        updateSynctext();
    }
    /**
     * When confirmed records are pending, logout first runs the upload chain.
     * startSendingFileToServer calls this method again once the queue is empty and logout_click is
     * set, and that second call takes the else branch. Without a network connection, nothing is
     * cleared. With nothing pending, every Feedback and Questions row, confirmed or not, is
     * deleted before the preferences are cleared.
     */
    private void  logoutFromApp()
    {
        List<Feedback> confirmFeedback = RedquantaApplication.daoSession.getFeedbackDao().queryBuilder()
                .where(FeedbackDao.Properties.IsConfirm.eq(1))
                .orderAsc(FeedbackDao.Properties.Id).list();

        if (confirmFeedback.size()>0) {
            if (RQUtil.isNetworkAvailable(this)) {
                logout_click=true;
                sync_click=false;
                startSendingFileToServer();
            }else {
                RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            }
        }else {
            RedquantaApplication.daoSession.getFeedbackDao().deleteAll();
            RedquantaApplication.daoSession.getQuestionsDao().deleteAll();
            clear();
            Intent in=new Intent(this,ActivitySignIn.class);
            // CLEAR_TOP removes any activities above an existing sign-in screen in the task, and
            // finish ends this dashboard.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        }
    }
    /**
     * Counts records whose IsConfirm is 1. For example, three such rows give the label "Sync (3)",
     * and zero rows hide the label.
     */
    private void updateSynctext() {
        List<Feedback> confirmFeedback = RedquantaApplication.daoSession.getFeedbackDao().queryBuilder()
                .where(FeedbackDao.Properties.IsConfirm.eq(1))
                .orderAsc(FeedbackDao.Properties.Id).list();

        if (confirmFeedback.size()>0) {
            syncText.setVisibility(View.VISIBLE);
            syncText.setText("Sync (" + confirmFeedback.size() + ")");
        }else {
            syncText.setVisibility(View.GONE);
        }
    }
    /**
     * Sends one record per call: the confirmed Feedback with the lowest id. A successful reply
     * deletes that record and calls this method again. For example, with confirmed ids 4, 7 and 9,
     * it posts 4, then 7, then 9. The fourth call finds nothing, hides the sync label and acts on
     * the sync or logout flag.
     */
    private void startSendingFileToServer() {
        if (RQUtil.isNetworkAvailable(this)) {
            JSONObject jsonObj = new JSONObject();
            List<Feedback> confirmFeedback = RedquantaApplication.daoSession.getFeedbackDao().queryBuilder()
                    .where(FeedbackDao.Properties.IsConfirm.eq(1))
                    .orderAsc(FeedbackDao.Properties.Id).list();
            if (confirmFeedback.size() > 0) {
                Feedback feedback = confirmFeedback.get(0);
                // Loads the answer rows that belong to this feedback, ordered by id, for the
                // "questions" array.
                List<Questions> pendingQuestions = RedquantaApplication.daoSession.getQuestionsDao().queryBuilder()
                        .where(QuestionsDao.Properties.FeedbackId.eq(feedback.getId()))
                        .orderAsc(QuestionsDao.Properties.Id).list();
                try {
                    jsonObj.put("name", feedback.getName());
                    jsonObj.put("email", feedback.getEmail());
                    jsonObj.put("mobile", feedback.getNumber());
                    jsonObj.put("train_name", feedback.getTrainName());
                    jsonObj.put("train_number", feedback.getTrainNumber());
                    jsonObj.put("zone", feedback.getZone());
                    jsonObj.put("coach_number", feedback.getCoach());
                    jsonObj.put("seat_number", feedback.getSeat());
                    jsonObj.put("feedback_date", feedback.getFeedbackTime());
                    jsonObj.put("lattitude", feedback.getLattitude());
                    jsonObj.put("longitude", feedback.getLongitude());
                    jsonObj.put("timestamp", feedback.getFeedbackDate());
                    jsonObj.put("section_id", "4975");

                    // questions array
                    JSONArray quesArray = new JSONArray();
                    for (int i = 0; i < pendingQuestions.size(); i++) {
                        JSONObject body = new JSONObject();
                        body.put("question_id", pendingQuestions.get(i).getQuestionId());
                        // An answer that holds a serialized JSON object is sent as that object.
                        body.put("answer", RQUtil.json_value(pendingQuestions.get(i).getAnswer()));
                        quesArray.put(i, body);
                    }
                    jsonObj.put("questions", quesArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String myJson = jsonObj.toString();
                Log.d("jsn", myJson);

                dialog = RQUtil.get_progress_dialog(this);
                dialog.setCancelable(false);
                dialog.show();

                Map<String, String> params = new HashMap<String, String>();
                // The whole JSON document travels as a single form field named "meta".
                params.put("meta", myJson);

                // The reply is parsed as a SigninModel and tagged so onRestResult can tell it
                // apart from a train-list reply, which has the same type.
                RestRequest req = new RestRequest(Request.Method.POST, "https://api.survey-backend.example/sandbox/saveOfflineMeta", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class, API_SUBMIT_MISSION_OFLINE);
                // Volley's policy starts at a 15-second timeout and retries up to 3 times. The 1.0
                // multiplier adds the current timeout to itself on each retry, giving 15, 30, 60
                // and 120 seconds.
                req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
                req.setTag(API_SUBMIT_MISSION_OFLINE);

                req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
                req_queue.add(req);
            } else {
                syncText.setVisibility(View.GONE);
                // The two checks are independent. A sync click shows a toast, and a logout click
                // goes back into logoutFromApp, which now finds nothing pending.
                if (sync_click) {
                    sync_click=false;
                    Toast.makeText(this, getResources().getString(R.string.success_feedback), Toast.LENGTH_SHORT).show();
                }if (logout_click) {
                    logout_click=false;
                    logoutFromApp();
                }
            }
        } else {
            // Offline, every record stays in the database and the sync label keeps its count.
            Toast.makeText(this, getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends a GET with no query parameters. A shared flag is set before sending the request. The
     * reply is tagged with this class's name, so onRestResult stores it in its last branch, which
     * handles objects that are neither a MissionModel nor a SigninModel.
     */
    private void getQuestionFromServer() {
        if (RQUtil.isNetworkAvailable(this)) {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            ArrayList<String> params = new ArrayList<String>();
            String url = RestUtils.formGetRequestUrl("https://api.survey-backend.example/sandbox/questionAnswerOfflineIrctc", params);
            Constants.setFromQuestionAPI(true);
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, QuestionModel.class);
            req.setTag(getClass().getName());
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
            Log.d("req",""+req);
            Log.d("url",""+url);
        } else {
            // Offline, no request is made, and whatever question set was stored earlier stays in
            // place.
            Log.d("FromServer","No internet");
        }
    }

    /**
     * Skipped when the alert has already been shown or the activity is finishing, so no dialog is
     * attached to a closing window. OK opens the store page, and the negative button only
     * dismisses the alert.
     */
    public void show_update_alert() {

        if (!update_app_alert_shown && !isFinishing()) {
            AlertDialog.Builder alert_update_app = RQUtil.create_alert_dialog_with_message(DashboardActivity.this, getResources().getString(R.string.txt_update_app_alert));
            alert_update_app.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    RQUtil.rate_on_playstore(DashboardActivity.this);
                }
            });
            alert_update_app.setNegativeButton(getResources().getString(R.string.txt_no_thanks), null);
            alert_update_app.show();
            update_app_alert_shown = true;
        }
    }

    /**
     * Clears the session preferences plus the separate train and question preference files. commit
     * writes each file synchronously before returning.
     */
    public void clear()
    {
        RQUtil.clearSessionPreferences(this);
        SharedPreferences trainprefs = getSharedPreferences("preferencetrain",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor traineditor = trainprefs.edit();
        traineditor.clear();
        traineditor.commit();
        SharedPreferences questionprefs = getSharedPreferences("preferencequestion",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor questioneditor = questionprefs.edit();
        questioneditor.clear();
        questioneditor.commit();
    }
    /**
     * No view is registered with this listener, so the switch has no cases.
     */
    @Override
    public void onClick(View v) {

        switch(v.getId()) {
        }
    }

    /**
     * The reply is parsed as a MissionModel. Besides the counts, it carries the version code and
     * the zone list, all handled in the MissionModel branch of onRestResult.
     */
    private void load_data_list1() {

        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();

        ArrayList<String> params = new ArrayList<String>();

        String url = RestUtils.formGetRequestUrl("https://api.survey-backend.example/sandbox/getSubmittedFeedbackCount", params);

        Log.d("url", url);

        RestRequest req = new RestRequest(Request.Method.POST, url, null, this, this, RQUtil.getRQHeader(true), null, MissionModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        req.setTag("my_misssions");

        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    private void load_zone_list() {
        dialog = RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();
        ArrayList<String> params = new ArrayList<String>();
        String url = RestUtils.formGetRequestUrl("https://api.survey-backend.example/sandbox/getTrainAndZone", params);
        Log.d("url", url);
        RestRequest req = new RestRequest(Request.Method.POST, url, null, this, this, RQUtil.getRQHeader(true), null, MissionModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
        req.setTag("my_misssions");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }

    /**
     * Online, it posts the zone code as the form field "zone" and gets a SigninModel holding the
     * trains. Offline, it reads the stored list. That list is saved under one key for all zones,
     * so it holds the trains of whichever zone was last fetched online.
     */
    private void load_train_list() {
        if (RQUtil.isNetworkAvailable(this)) {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> params = new HashMap<String, String>();

            params.put("zone",zone_selected);
            Log.e("zone_selected","" +zone_selected);
            RestRequest req = new RestRequest(Request.Method.POST, "https://api.survey-backend.example/sandbox/getTrainZoneWise", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class, "my_misssions");
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("my_misssions");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
            Log.e("req",""+req+params);
        } else {
            ArrayList<ArrayObjectTrainList> trainArray = new ArrayList<ArrayObjectTrainList>();
            if (RQUtil.loadTrainArray(this, "train_array") != null) trainArray = RQUtil.loadTrainArray(this, "train_array");
            Log.d("zoneArray","_"+trainArray.size());
            train_array = new ArrayObjectTrainList[trainArray.size()];
            for (int y = 0; y < trainArray.size(); y++) {
                train_array[y] = trainArray.get(y);
            }
            fill_train_list();
        }
    }

    /**
     * Both the dismissal and the error handling run only when a dialog exists and the activity is
     * not finishing.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }
    @Override
    public void onRestResult(Bundle response) {

        if(dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        loading_more = false;
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        String which = response.getString("tag");
        Parcelable ob = response.getParcelable("object");
        if(ob!=null) {
            // The upload tag is checked first because its reply is also a SigninModel. Without
            // this check, it would fall into the train-list branch.
            if (which.equalsIgnoreCase(API_SUBMIT_MISSION_OFLINE)) {
                Log.d("Upload","COnfirm");
                SigninModel response_object = Parcels.unwrap(ob);
                // A non-zero status means the server accepted the record. The same oldest-first
                // query picks the record that was just sent; its questions are deleted first, then
                // the Feedback row, then the next record is sent. Status 0 ends the chain and
                // keeps the record.
                if (response_object.getStatus()!=0) {
                    List<Feedback> confirmFeedback = RedquantaApplication.daoSession.getFeedbackDao().queryBuilder().where(FeedbackDao.Properties.IsConfirm.eq(1)).orderAsc(FeedbackDao.Properties.Id).list();

                    if (confirmFeedback.size()>0) {
                        Feedback mFeedback = confirmFeedback.get(0);
                        RedquantaApplication.daoSession.getQuestionsDao().queryBuilder().where(QuestionsDao.Properties.FeedbackId.eq(mFeedback.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                        RedquantaApplication.daoSession.getFeedbackDao().delete(mFeedback);
                        startSendingFileToServer();
                    }
                }

            } else if (Parcels.unwrap(ob) instanceof MissionModel) {

                // The notification count is updated before the null check below.
                mission_ob = Parcels.unwrap(ob);
                RQUtil.update_notification_count(Bus.getbus(), mission_ob.getNotfn_count());
                ArrayList<HomeListAdaptorModel> homelistadaptor_list = new ArrayList<HomeListAdaptorModel>();

                if (mission_ob != null) {

                    if (mission_ob.getStatus() != 0) {
                        PackageInfo pInfo = null;
                        try {
                            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        int app_version_code = pInfo.versionCode;
                        // A server version code higher than the installed one triggers the update
                        // alert. For example, server 12 against installed 11 shows it, while 11
                        // against 11 only logs.
                        if (mission_ob.getVersion_code() > app_version_code) {
                            show_update_alert();

                        } else {
                            Log.d("Version", "UptoDate");
                        }
                        // These cached counts are what onCreate shows when the activity opens
                        // offline.
                        RQUtil.writeDataInSharedPreference("PREF_TODAY_COUNT", mission_ob.getTodayCount(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE),true);
                        RQUtil.writeDataInSharedPreference("PREF_WEEK_COUNT", mission_ob.getWeekCount(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE),true);
                        RQUtil.writeDataInSharedPreference("PREF_MONTH_COUNT", mission_ob.getMonthCount(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE),true);

                        total_count.setText(mission_ob.getTodayCount());
                        days_count.setText(mission_ob.getWeekCount());
                        month_count.setText(mission_ob.getMonthCount());
                        zone_array = mission_ob.getZone_array();
                        ArrayList<ArrayListZoneTrain> zoneArray = new ArrayList<ArrayListZoneTrain>();
                        // A null or empty zone list from the server is stored as an empty list,
                        // which replaces the previous offline zone cache.
                        if (zone_array != null && zone_array.length > 0) {

                            for (int z = 0; z < zone_array.length; z++) {
                                zoneArray.add(zone_array[z]);
                                }
                            }
                        RQUtil.storeZoneArray(this, zoneArray, "zone_array");
                        fill_data();

                    }else {
                        stop_loading = true;
                    }
                }
                }else if (Parcels.unwrap(ob) instanceof SigninModel){
                // A token in the reply replaces the stored access token before the status is
                // checked.
                train_object = Parcels.unwrap(ob);
                if(train_object.getAccess_token()!=null){
                    RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", train_object.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE),true);
                }
                if (train_object.getStatus()!=0) {
                    train_array=train_object.getTrain_list();
                    ArrayList<ArrayObjectTrainList> trainArray = new ArrayList<ArrayObjectTrainList>();
                    if (train_array != null && train_array.length > 0) {
                        for (int z = 0; z < train_array.length; z++) {
                            trainArray.add(train_array[z]);
                        }
                    }
                    // Stored under the "train_array" key, which loadTrainArray reads back in the
                    // offline path of load_train_list.
                    RQUtil.storeZoneArray(this, trainArray, "train_array");
                    fill_train_list();
                }

            } else {
                Log.d("code", String.valueOf(response.getInt("statuscode")));
                // The question model and the answer list are unwrapped separately. Each is stored
                // only when it is present and of the expected type.
                Object obQuestion = Parcels.unwrap(response.getParcelable("object"));
                Object obAnswer = Parcels.unwrap(response.getParcelable("answerList"));
                if (obAnswer != null && obAnswer instanceof GetAnswerList) {
                    GetAnswerList getAnswerList = (GetAnswerList)obAnswer;
                    RQUtil.storeAnswerList(this,getAnswerList);
                }

                if (obQuestion != null && obQuestion instanceof QuestionModel) {

                    QuestionModel questionModel = (QuestionModel)obQuestion;
                    RQUtil.storeQuestionModel(this,questionModel);
                }

            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    //Alert Box on Back-Button pressed in Activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and asks for confirmation first. Yes finishes the activity, and No
        // just closes the dialog. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setTitle("Do you want to exit this?");
            alertbox.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    });

            alertbox.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
            alertbox.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds the zone names in array order and selects the saved zone name. p stays 0 when nothing
     * matches, so the first zone is chosen, and when several match the last one wins. Setting the
     * adapter and selection fires the zone listener, which loads the trains. Any exception, such
     * as zone_array still being null, leaves the spinner as it was.
     */
    private void fill_data() {
        try {
            list_zone = new ArrayList<String>();
            int i=0, p=0;
            for (i = 0; i < zone_array.length; i++) {
                    list_zone.add(zone_array[i].getName());
            }

            ArrayAdapter<String> adp_income = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_zone);
            adp_income.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            zone_list.setAdapter(adp_income);
            String check=preferences.getString("PREF_ZONE_NAME","");
            for (int e = 0; e < zone_array.length; e++) {
                if (zone_array[e].getName().matches(check)) {
                    p = e;
                }
            }
            zone_list.setSelection(p);
        }catch (Exception e){

        }
    }
    /**
     * Fills the train spinner from train_array and selects the saved full train string using an
     * exact equals match. That selection fires the train listener, which splits the string and may
     * request questions. As in fill_data, an exception leaves the spinner unchanged.
     */
    private void fill_train_list() {
        try {
            list_train = new ArrayList<String>();
            int i=0;
            for (i = 0; i < train_array.length; i++) {
                list_train.add(train_array[i].getTrainDisplayName());
            }
            ArrayAdapter<String> adp_employment = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_train);
            adp_employment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            train_list.setAdapter(adp_employment);
            String check=preferences.getString("PREF_TRAIN_NAME","");
            Log.e("getLast_active_train","_"+check);
            for (int e = 0; e < train_array.length; e++) {
                if (train_array[e].getTrainDisplayName().equals(check)) {
                    selected_income_pos = e;
                    Log.e("selected_income_pos", ""+selected_income_pos);
                }
            }
            train_list.setSelection(selected_income_pos);
        }catch (Exception e){

        }
    }
}
