/*
 * Collects one passenger's feedback details (name, email, mobile, train, zone, coach and seat),
 * validates them, stores them in a local Feedback row, opens a questionnaire screen and then
 * uploads the row with its Questions rows. onCreate resumes the oldest unconfirmed Feedback row or
 * starts a new one, and that object, mParseObject, is the shared state that each save writes to
 * and each submit reads from. The check-in button validates the form, saves the row and opens the
 * questionnaire; a RESULT_OK from it reveals the submit button. With a network, submit posts the
 * record through Volley, and onRestResult deletes the local rows and opens the thank-you screen;
 * offline, the row is marked confirmed and the thank-you screen opens at once. A fused location
 * client keeps lat and lng current; they are stored with each record and sent with check-in and
 * check-out requests.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Light;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Questionnair.ActivityQuestionList;
import com.solmetia.redquantairctc.Questionnair.adapters.ExpandableListAdapter;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList;
import com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel;
import com.solmetia.redquantairctc.Questionnair.model.GetSubSection;
import com.solmetia.redquantairctc.Questionnair.model.QuestionModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.RedquantaApplication;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.Training.ActivityTrainingSection;
import com.solmetia.redquantairctc.database.Feedback;
import com.solmetia.redquantairctc.database.FeedbackDao;
import com.solmetia.redquantairctc.database.Questions;
import com.solmetia.redquantairctc.database.QuestionsDao;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Acts as its own click listener, Play services connection callback and Volley error listener, and
 * receives parsed REST replies through OnRestResult, so every request built here reports back to
 * either onErrorResponse or onRestResult.
 */
public class ActivityMission extends ActionBarActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, Response.ErrorListener, OnRestResult {
    private Toolbar toolbar;
    private ImageView imgvw_instruction, imgvw_training, imgvw_checkin, imgvw_checkout, imgvw_startmission;
    /**
     * status_updated decides whether back or up returns RESULT_OK to the caller; training_done
     * gates check-in only when is_training_required is true.
     */
    private boolean instruction_read = false, training_done = false, checkin_done = false, checkout_done = false, question_done = false, status_updated = false;
    /**
     * Both start at 0.0 and are overwritten by loc_listener; do_checkin and do_checkout treat a
     * latitude of exactly 0.0 as having no fix yet.
     */
    private double lat, lng;
    /**
     * Request codes that onActivityResult uses to tell child results apart; they must stay
     * distinct from each other and from PLAY_SERVICES_RESOLUTION_REQUEST.
     */
    private int REQ_TRAINING = 1005, REQ_QUESTION = 1006, REQ_SHARE = 1007;
    private boolean is_training_required = false;
    SharedPreferences preferences;
    private Dialog dialog;
    private RequestQueue req_queue;
    /**
     * Check-in button (R.id.btn_checkin) that starts validation in do_login; it is hidden once the
     * questionnaire returns RESULT_OK.
     */
    public static Button_Lato_Regular submit;
    private Button_Lato_Regular btn_submit;
    private Edittext_Lato_Regular coach_number, seat_number, mobile_number,train_name,train_number,zone,patron_name,patron_email;
    Textview_Lato_Light train_name_number;
    private HomeListAdaptorModel shop;
    private double  tm;
    private String input_mobile_number, input_coach_number, input_seat_number,input_train_name,input_train_number,input_zone,input_patron_name;
    private int shopId;
    String mobile,name;
    ArrayList<String> getParams;
    private RelativeLayout rl_instruction, rl_training, rl_checkin, rl_checkout, rl_start_mission, rl_notes;

    String formattedDate;
    private Location mlocation;
    private LocationRequest mlocationrequest;
    Spinner spinner;
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 900;
    private GoogleApiClient mGoogleApiClient = null;

    /**
     * Tags passed to each RestRequest; onRestResult compares the reply's "tag" against
     * API_SUBMIT_MISSION_OFLINE, and replies carrying any other tag only close the progress
     * dialog.
     */
    private String API_INSTRUCTION = "instruction", API_CHECKIN = "checkin", API_CHECKOUT = "checkout", API_TRAINING = "training", API_SUBMIT_MISSION = "submitmission", API_SUBMIT_MISSION1 = "saveIrctcFeedbackDetail", API_SUBMIT_MISSION2 = "getPatronDetail";
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<GetSectionListModel> listDataHeader;
    HashMap<GetSectionListModel, List<GetSubSection>> listDataChild;
    private int REQ_SECTION_RESULT_CONSTANT = 1105;

    /**
     * The feedback row being edited. Its id is the FeedbackId that links Questions rows to it,
     * both when building the upload and when deleting after a confirmed upload.
     */
    Feedback mParseObject = null;
    private String API_SUBMIT_MISSION_OFLINE = "submitmissionoffline";
    String shop_id;
    boolean shopstatus;
    private int shop_id1;
    /**
     * Copied from intent extras and pushed into the train name, number and zone fields whenever
     * the form is filled.
     */
    String train_numbar,train_selected,zone_selected ;
    /**
     * True between onConnected and a suspension or failure of the Play services client.
     */
    boolean is_connected = false;

    /**
     * Receives the fused updates requested in getlocation; a null location is ignored, so the last
     * coordinates stay in place.
     */
    LocationListener loc_listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                Log.e("lat", "" + lat);
            }
        }
    };

    /**
     * String.matches needs the whole input to match, so only exactly ten ASCII digits pass; "98765
     * 43210" or "+919876543210" fails.
     */
    String MobilePattern = "[0-9]{10}";

    /**
     * Views must be bound before set_status runs and before a pending feedback row is copied into
     * them, which is why the pending-row lookup comes last.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lat=0.0 ;
        lng=0.0;
        setContentView(R.layout.train_activity);
        // Extras are optional. Without them, shop_id and the train values stay null and shop stays
        // null, which set_status absorbs through its catch.
        if (getIntent().getExtras() != null) {
            shop_id = getIntent().getExtras().getString("shop_id");
            shopstatus = getIntent().getExtras().getBoolean("shopstatus");
            train_selected = getIntent().getExtras().getString("train_name");
            zone_selected = getIntent().getExtras().getString("zone_name");
            train_numbar = getIntent().getExtras().getString("train_number");

            // The shop model travels as a Parceler parcelable and is unwrapped back to
            // HomeListAdaptorModel here.
            shop = Parcels.unwrap(getIntent().getExtras().getParcelable("shop"));

        }

        preferences = getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);

        train_name = (Edittext_Lato_Regular) findViewById(R.id.train_name);
        train_number = (Edittext_Lato_Regular) findViewById(R.id.train_number);
        zone = (Edittext_Lato_Regular) findViewById(R.id.zone);

        coach_number = (Edittext_Lato_Regular) findViewById(R.id.coach_number);
        seat_number = (Edittext_Lato_Regular) findViewById(R.id.seat_number);
        patron_name = (Edittext_Lato_Regular) findViewById(R.id.patron_name);
        patron_email = (Edittext_Lato_Regular) findViewById(R.id.patron_email);
        mobile_number = (Edittext_Lato_Regular) findViewById(R.id.mobile_number);
        train_name_number = (Textview_Lato_Light) findViewById(R.id.train_name_number);


        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // Day-only text with no time part, taken once when the screen is created and written into
        // every save as the feedback time.
        formattedDate = df.format(c.getTime());


        patron_name.setText(patron_name.getText().toString());
        patron_email.setText(patron_email.getText().toString());
        mobile_number.setText(mobile_number.getText().toString());
        // Shows number, hyphen, name: number "12301" with name "X" gives "12301-X"; missing extras
        // give "null-null" through string concatenation.
        train_name_number.setText(
                train_numbar + "-" + train_selected
        );

        train_name.setText(train_selected);

        train_number.setText(train_numbar);
        zone.setText(zone_selected);

        coach_number.setText(coach_number.getText().toString());
        seat_number.setText(seat_number.getText().toString());


        // finish() does not stop onCreate, so the rest of this method still runs with
        // mGoogleApiClient null; every later use checks for null.
        if (RQUtil.checkPlayServices(this)) {
            mGoogleApiClient = new GoogleApiClient.Builder(this, this, this).addApi(LocationServices.API).build();
        } else {
            RQUtil.show_toast(this, "no play services");
            finish();
        }

        mlocationrequest = LocationRequest.create();
        // High accuracy, with updates nominally every 10 000 ms and accepted as often as every 1
        // 000 ms.
        mlocationrequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mlocationrequest.setFastestInterval(1*1000);
        mlocationrequest.setInterval(10*1000);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.boarding)));

        submit = (Button_Lato_Regular)findViewById(R.id.btn_checkin);
        btn_submit = (Button_Lato_Regular)findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(this);
        submit.setOnClickListener(this);
        set_status();

        // Resume the oldest feedback that was not confirmed yet, otherwise start a new one
        List<Feedback> pendingFeedback = RedquantaApplication.daoSession.getFeedbackDao()
                .queryBuilder()
                .where(FeedbackDao.Properties.IsConfirm.eq(0))
                .orderAsc(FeedbackDao.Properties.Id)
                .list();
        Log.d("NON-UPLOADED", "size:" + pendingFeedback.size());
        if (pendingFeedback != null && pendingFeedback.size() > 0) {
            // Restores the typed details of the pending row. The train fields still come from the
            // current extras, not from the stored row.
            mParseObject = pendingFeedback.get(0);
            coach_number.setText(mParseObject.getCoach());
            seat_number.setText(mParseObject.getSeat());
            mobile_number.setText(mParseObject.getNumber());
            patron_name.setText(mParseObject.getName());
            patron_email.setText(mParseObject.getEmail());
            train_name.setText(train_selected);

            train_number.setText(train_numbar);
            zone.setText(zone_selected);

        } else {
            // A new row carries Gson snapshots of the stored question model and answer list; it is
            // not written to the database until saveIrctcFeedbackDetail runs.
            mParseObject = new Feedback();
            QuestionModel question = RQUtil.loadQuestionModel(ActivityMission.this);
            GetAnswerList answers = RQUtil.loadAnswerList(ActivityMission.this);
            Gson gson = new Gson();
            mParseObject.setQuestions(gson.toJson(question));
            mParseObject.setAnswers(gson.toJson(answers));
        }

    }


    /**
     * Checks fields in a fixed order (name, mobile, train name, train number, zone, seat, coach),
     * and the first failure gets an error and stops the chain. Only when every check passes is the
     * row saved and the questionnaire opened.
     */
    private void do_login() {


        if (patron_name.getText().toString().trim().equalsIgnoreCase("")) {
            patron_name.setError(getResources().getString(R.string.error_name_empty));
        }
        else  if (!mobile_number.getText().toString().matches(MobilePattern)) {
            mobile_number.setError(getResources().getString(R.string.error_mobile_empty));
        }

        else if (train_name.getText().toString().trim().equalsIgnoreCase("")) {
            train_name.setError(getResources().getString(R.string.error_train_name));
        }
        else if (train_number.getText().toString().trim().equalsIgnoreCase("")) {
            train_number.setError(getResources().getString(R.string.error_trainnumber));
        }
        else  if (zone.getText().toString().trim().equalsIgnoreCase("")) {
            zone.setError(getResources().getString(R.string.error_zone));
        } else if (seat_number.getText().toString().trim().equalsIgnoreCase("")) {
            seat_number.setError(getResources().getString(R.string.error_seat_number));
        }
        else if (coach_number.getText().toString().trim().equalsIgnoreCase("")) {
            coach_number.setError(getResources().getString(R.string.error_coach_number));
        }
        else {

            // Saving first puts the entered details in the database before the questionnaire
            // screen takes over.
            saveIrctcFeedbackDetail();

            start_question();

        }
    }

    /**
     * Connects the location client each time the screen becomes visible; onStop disconnects it, so
     * the two calls stay paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }


    /**
     * Decides whether the submit button shows for this shop, and refills the train fields from the
     * extras in both cases.
     */
    private void set_status() {
        try {


            // Submit stays hidden only when the shop status and the questionnaire flag are both
            // false; if either is true, it is shown.
            if (shopstatus == false && shop.isIs_questionnaire_done() == false) {
                if (shopstatus == false || shop.isIs_questionnaire_done() == false) {
                    train_name.setText(train_selected);

                    train_number.setText(train_numbar);
                    zone.setText(zone_selected);
                    btn_submit.setVisibility(View.GONE);

                }
            } else {
                train_name.setText(train_selected);

                train_number.setText(train_numbar);
                zone.setText(zone_selected);
                btn_submit.setVisibility(View.VISIBLE);


            }
        } catch (NullPointerException e) {
            System.out.println("Array is out of Bounds" + e);
        } catch (Exception e) {
            System.out.println("Can't divide by Zero" + e);
        }
    }

    /**
     * Returns RESULT_OK only after status_updated is set; otherwise the caller gets the default
     * cancelled result.
     */
    @Override
    public void onBackPressed() {
        if (status_updated) {
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled the same way as back, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            if (status_updated) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes child results by request code; a request code without a matching branch is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_TRAINING && resultCode == RESULT_OK) {
            // A finished training run is reported to the server as type 2.
            training_instruction_done(2);
        } else if (requestCode == REQ_QUESTION && resultCode == RESULT_OK) {
            // Once the questionnaire reports success, the check-in button gives way to the submit
            // button.
            btn_submit.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
        } else if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST) {
            if (resultCode == RESULT_OK) {
                // After the user resolves a Play services problem, reconnecting leads to
                // onConnected and a new location request.
                mGoogleApiClient.connect();
            }
        } else if (requestCode == REQ_SHARE) {
            // The share screen's result is not checked; the caller always gets RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Dispatches by view id. Check-in and check-out need a location fix, and check-in additionally
     * needs training when training is required.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Re-selects the oldest unconfirmed row, the same one onCreate would resume, so
                // the submit targets that row; if none is pending, the current object is kept.
                List<Feedback> pendingFeedback = RedquantaApplication.daoSession.getFeedbackDao()
                        .queryBuilder()
                        .where(FeedbackDao.Properties.IsConfirm.eq(0))
                        .orderAsc(FeedbackDao.Properties.Id)
                        .list();
                if (!pendingFeedback.isEmpty()) {
                    mParseObject = pendingFeedback.get(0);
                }
                // submit_mission builds its payload from mParseObject, so the form must be copied
                // into it and saved first.
                saveIrctcFeedbackDetail();
                submit_mission();
                break;
            case R.id.rl_instruction:
                show_instructions();
                break;
            case R.id.rl_notes:
                // The notes screen gets the shop and application ids from the shop model.
                Intent in = new Intent(ActivityMission.this, ActivityNotes.class);
                in.putExtra("shop_id", shop.getShop_id());
                in.putExtra("application_id", shop.getApplication_id());
                startActivity(in);
                break;
            case R.id.rl_training:
                if (!training_done) {
                    start_training(shop_id1);
                } else {
                    RQUtil.show_toast(ActivityMission.this, getResources().getString(R.string.txt_training_done));
                }
                break;
            case R.id.rl_checkin:
                // With training required and not done, check-in is refused with a toast instead of
                // being sent.
                if (is_training_required) {
                    if (training_done) {
                        do_checkin();
                    } else {
                        RQUtil.show_toast(ActivityMission.this, getResources().getString(R.string.error_please_complete_remaining_targets));
                    }
                } else {
                    do_checkin();
                }
                break;
            case R.id.rl_checkout:
                do_checkout();
                break;
            case R.id.btn_checkin:
                do_login();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the shop instructions and, when the dialog closes, reports them as read (type 1)
     * unless instruction_read is already set.
     */
    private void show_instructions() {
        AlertDialog instruction_dialog = new AlertDialog.Builder(this).setMessage(shop.getInstructions()).setPositiveButton(android.R.string.ok, null).create();
        instruction_dialog.show();
        instruction_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!instruction_read)
                    training_instruction_done(1);
            }
        });
    }

    /**
     * Online, builds one JSON document from the feedback row and its Questions rows and posts it;
     * offline, confirms the row locally and goes straight to the thank-you screen.
     */
    private void submit_mission() {
        if (RQUtil.isNetworkAvailable(this)) {
            JSONObject jsonObj = new JSONObject();
            Feedback feedback = mParseObject;
            // Only Questions rows whose FeedbackId equals this row's id are sent, in id order.
            List<Questions> pendingQuestions = RedquantaApplication.daoSession.getQuestionsDao()
                    .queryBuilder()
                    .where(QuestionsDao.Properties.FeedbackId.eq(feedback.getId()))
                    .orderAsc(QuestionsDao.Properties.Id)
                    .list();
            try {
                jsonObj.put("name", feedback.getName());
                jsonObj.put("email", feedback.getEmail());
                jsonObj.put("mobile", feedback.getNumber());
                jsonObj.put("train_name", feedback.getTrainName());
                jsonObj.put("train_number", feedback.getTrainNumber());
                jsonObj.put("zone", feedback.getZone());
                jsonObj.put("coach_number", feedback.getCoach());
                jsonObj.put("seat_number", feedback.getSeat());
                jsonObj.put("feedback_date",feedback.getFeedbackTime());
                jsonObj.put("lattitude", feedback.getLattitude());
                jsonObj.put("longitude", feedback.getLongitude());
                jsonObj.put("timestamp", feedback.getFeedbackDate());
                // The same fixed section id is passed to the questionnaire in start_question.
                jsonObj.put("section_id", "4975");


                JSONArray quesArray = new JSONArray();

                // Each row becomes one array entry, for example question 12 answered "Yes" gives
                // {"question_id":12,"answer":"Yes"} at the same index.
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
            dialog = RQUtil.get_progress_dialog(ActivityMission.this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> params = new HashMap<>();
            // The whole JSON document travels as a single form field named "meta".
            params.put("meta", myJson);

            RestRequest req = new RestRequest(Request.Method.POST, "http://api.feedback-backend.example/sandbox/saveOfflineMeta", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class, API_SUBMIT_MISSION_OFLINE);
            // Volley starts with a 15 000 ms timeout and allows 3 retries; with multiplier 1.0
            // each retry doubles the timeout, so the attempts wait 15, 30, 60 and 120 seconds.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag(API_SUBMIT_MISSION_OFLINE);
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityMission.this);
            req_queue.add(req);
        } else {
            // Marking the row confirmed takes it out of the IsConfirm = 0 queries, so it is no
            // longer resumed or picked for submit.
            mParseObject.setIsConfirm(true);
            RedquantaApplication.daoSession.getFeedbackDao().insertOrReplace(mParseObject);
            // Each counter is stored as a decimal string, parsed, raised by one and written back;
            // "4" becomes "5".
            String count = preferences.getString("PREF_TODAY_COUNT", "");
            String weekcount= preferences.getString("PREF_WEEK_COUNT","");
            String mnthcount= preferences.getString("PREF_MONTH_COUNT","");
            RQUtil.writeDataInSharedPreference("PREF_TODAY_COUNT", "" + (Integer.parseInt(count) + 1), ActivityMission.this.getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), true);
            RQUtil.writeDataInSharedPreference("PREF_WEEK_COUNT", "" + (Integer.parseInt(weekcount) + 1), ActivityMission.this.getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), true);
            RQUtil.writeDataInSharedPreference("PREF_MONTH_COUNT", "" + (Integer.parseInt(mnthcount) + 1), ActivityMission.this.getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE), true);
            Intent share = new Intent(ActivityMission.this, ThankyouActivity.class);
            // Clearing the task means back from the thank-you screen cannot return to this form.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(share);
            finish();
        }
    }

    /**
     * Posts the form's mobile and name to the thanks-SMS endpoint with the API_SUBMIT_MISSION tag,
     * behind a non-cancellable progress dialog.
     */
    private void submit_thankyou() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(ActivityMission.this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> params = new HashMap<>();

            params.put("mobile", mobile_number.getText().toString());
            params.put("name", patron_name.getText().toString());

            Log.e("mobile", "" + mobile);
            Log.e("name", "" + name);

            RestRequest req = new RestRequest(Request.Method.POST, "http://api.feedback-backend.example/sandbox/thanksSMSToIRCTC", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class, API_SUBMIT_MISSION);

            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("submit_mission");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityMission.this);
            req_queue.add(req);
            Log.e("Thankyou:--", "" + req);
        }
    }

    /**
     * Without a fix, it either sends the user to location settings or asks for updates; the user
     * must tap again once lat is set, because the request is not sent automatically.
     */
    private void do_checkin() {
        if (lat==0.0) {
            if (!RQUtil.location_enabled(ActivityMission.this))
                show_alert();
            else
                getlocation();
        } else {
            do_checkin_checkout(1);
        }
    }

    /**
     * Same fix check as do_checkin, then sends type 2.
     */
    private void do_checkout() {
        if (lat==0.0) {
            if (!RQUtil.location_enabled(ActivityMission.this))
                show_alert();
            else
                getlocation();
        } else {
            do_checkin_checkout(2);
        }
    }

    /**
     * Posts type (1 check-in, 2 check-out), coordinates and shop id to one endpoint; the tag
     * follows the type, and any type other than 1 counts as check-out.
     */
    private void do_checkin_checkout(int type) {
        if (!RQUtil.isNetworkAvailable(ActivityMission.this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(ActivityMission.this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(type));
            params.put("lat", String.valueOf(lat));
            params.put("lng", String.valueOf(lng));
            // String.valueOf on a null shop_id sends the text "null".
            params.put("shop_id", String.valueOf(shop_id));
            Map<String, String> rqHeader = RQUtil.getRQHeader(true);
            String s = "";
            if (type == 1) {
                s = API_CHECKIN;
            } else {
                s = API_CHECKOUT;
            }
            RestRequest req = new RestRequest(Request.Method.POST, "http://api.feedback-backend.example/sandbox/checkInOrCheckOut", null, this, this, rqHeader, params, SigninModel.class, s);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("checkin_checkout");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityMission.this);
            req_queue.add(req);
        }
    }

    /**
     * Reports instructions read (type 1) or training done (any other type) for this shop on one
     * endpoint, tagged to match.
     */
    private void training_instruction_done(int type) {
        if (!RQUtil.isNetworkAvailable(ActivityMission.this)) {
            RQUtil.show_toast(ActivityMission.this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(ActivityMission.this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(type));
            params.put("shop_id", String.valueOf(shop_id));
            Map<String, String> rqHeader = RQUtil.getRQHeader(true);
            String s = "";
            if (type == 1) {
                s = API_INSTRUCTION;
            } else {
                s = API_TRAINING;
            }
            RestRequest req = new RestRequest(Request.Method.POST, "http://api.feedback-backend.example/sandbox/instructionAndTrainingComplete", null, this, this, rqHeader, params, SigninModel.class, s);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("training_instruction");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityMission.this);
            req_queue.add(req);
        }
    }

    /**
     * Updates go to loc_listener; nothing is requested while the client is null.
     */
    private void getlocation() {
        if (mGoogleApiClient != null)
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mlocationrequest, loc_listener);
    }

    /**
     * Opens the questionnaire with fixed shop and section ids and the section name; its RESULT_OK
     * arrives under REQ_QUESTION.
     */
    private void start_question() {
        Intent intent = new Intent(ActivityMission.this, ActivityQuestionList.class);
        intent.putExtra("shop_id", "296503");

        intent.putExtra("section_id", "4975");
        intent.putExtra("subsection_id", "");
        intent.putExtra("section_name", "Customer Feedback");
        intent.putExtra("subsection_name", "");
        startActivityForResult(intent, REQ_QUESTION);
    }

    /**
     * Offers the system location settings screen; Cancel only closes the dialog.
     */
    private void show_alert() {
        AlertDialog.Builder alertDialog = RQUtil.create_alert_dialog(this, getResources().getString(R.string.dialog_location_title));
        alertDialog.setMessage(getResources().getString(R.string.dialog_connection_not_enabled_msg));
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * The training screen is told it was opened from here, and its result comes back under
     * REQ_TRAINING.
     */
    private void start_training(int shop_id) {

        Intent in = new Intent(ActivityMission.this, ActivityTrainingSection.class);
        in.putExtra("shop_id", shop_id);
        in.putExtra("type", "fromMission");
        startActivityForResult(in, REQ_TRAINING);
    }

    /**
     * Location updates can only be requested once the client is connected, so the first request is
     * made here.
     */
    @Override
    public void onConnected(Bundle bundle) {
        getlocation();
        is_connected = true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        is_connected = false;
    }

    /**
     * When Play services offers a fix, it is started for a result under
     * PLAY_SERVICES_RESOLUTION_REQUEST; if it has none, nothing else happens.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        is_connected = false;
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, PLAY_SERVICES_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Errors are handled only while a progress dialog exists and the screen is not finishing, so a
     * reply arriving after finish is ignored.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (dialog != null) {
            if (!isFinishing()) {
                dialog.dismiss();
                Errorhandler.handle_error(volleyError, this, ErrorModel.class);
            }
        }
    }

    /**
     * Always closes the progress dialog first. Only a non-null object on the offline-submit tag
     * leads to further work.
     */
    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null) {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        String which = response.getString("tag");
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (which.equalsIgnoreCase(API_SUBMIT_MISSION_OFLINE)) {
                Log.d("Upload", "COnfirm");
                SigninModel response_object = Parcels.unwrap(ob);
                // A status of 0 leaves both local rows in place, so the same row is still pending
                // on the next attempt.
                if (response_object.getStatus() != 0) {
                    QuestionsDao mQuestionsDao = RedquantaApplication.daoSession.getQuestionsDao();
                    // Child Questions rows are deleted by FeedbackId before the Feedback row
                    // itself.
                    mQuestionsDao.queryBuilder().where(QuestionsDao.Properties.FeedbackId.eq(mParseObject.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                    RedquantaApplication.daoSession.getFeedbackDao().delete(mParseObject);
                    Intent share = new Intent(ActivityMission.this, ThankyouActivity.class);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(share);
                    finish();
                }
            }
        }
    }

    /**
     * Copies every form field, the screen's date and the current coordinates into mParseObject and
     * writes it to the database.
     */
    private void saveIrctcFeedbackDetail() {
        mParseObject.setName(patron_name.getText().toString());
        mParseObject.setEmail(patron_email.getText().toString());
       mParseObject.setNumber(mobile_number.getText().toString());


        mParseObject.setTrainName(train_name.getText().toString());
        mParseObject.setTrainNumber(train_number.getText().toString());
        mParseObject.setZone(zone.getText().toString());

        mParseObject.setCoach(coach_number.getText().toString());
        mParseObject.setSeat(seat_number.getText().toString());

        mParseObject.setFeedbackTime(formattedDate);
        // Stored as text, so a missing fix is saved as "0.0".
        mParseObject.setLattitude(String.valueOf(lat));
        mParseObject.setLongitude(String.valueOf(lng));
        // Unconfirmed rows are the ones onCreate resumes and the submit click re-selects.
        mParseObject.setIsConfirm(false);

        // Inserts the row on the first save and replaces it on later saves of the same object, so
        // repeated saves keep a single row.
        RedquantaApplication.daoSession.getFeedbackDao().insertOrReplace(mParseObject);

    }

    /**
     * Requests patron details for the current shop id; unlike the other calls here, it builds its
     * header with getRQHeader(false).
     */
    private void get_patron_details() {
        if (!RQUtil.isNetworkAvailable(ActivityMission.this)) {
            RQUtil.show_toast(ActivityMission.this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(ActivityMission.this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> params = new HashMap<>();

            params.put("shopId", shop_id);

            RestRequest req = new RestRequest(Request.Method.POST, "http://api.feedback-backend.example/sandbox/getPatronDetail", null, this, this, RQUtil.getRQHeader(false), params, SigninModel.class, API_SUBMIT_MISSION2);

            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            req.setTag("submit_mission");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityMission.this);
            req_queue.add(req);
            Log.e("Thankyou:--", "" + req);
        }
    }
}
