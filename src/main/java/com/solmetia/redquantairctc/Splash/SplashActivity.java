/*
 * Runs the app's entry screen: a user with a stored access token goes straight to
 * DashboardActivity, and anyone else sees a paged image carousel with sign-in, sign-up and guest
 * options. A location client is built in onCreate, connected in onStart and disconnected in
 * onStop. onConnected shows a progress dialog, then either prompts the user to enable location or
 * asks for a fix, which loc_listener stores before it unregisters. Separately, a push registration
 * id is read from preferences and, when it is empty, fetched on a background task that is retried
 * up to three times before an error alert. A successful sign-in or sign-up result closes this
 * screen with RESULT_OK.
 */
package com.solmetia.redquantairctc.Splash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityApply;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.History.FragmentHistory;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.LocationSelect.ActivityLocationSelect;
import com.solmetia.redquantairctc.Missions.Adaptor.MissionAsgnAdaptor;
import com.solmetia.redquantairctc.Missions.DashboardActivity;
import com.solmetia.redquantairctc.Missions.FragmentMission;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.FragmentReferAndEarn;
import com.solmetia.redquantairctc.References.FragmentMyReferences;
import com.solmetia.redquantairctc.SignIn.ActivitySignIn;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignUp.ActivitySignUp;
import com.solmetia.redquantairctc.Splash.Adaptors.ImagePageViewAdapter;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.parceler.Parcels;

public class SplashActivity extends ActionBarActivity implements View.OnClickListener , GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,Response.ErrorListener,OnRestResult {
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    private ViewPager viewPager;
    private ImagePageViewAdapter adapter;
    private CirclePageIndicator pageIndicator;

    private Textview_Lato_Regular txt_guest_user;
    private Button_Lato_Regular btn_signin,btn_signup;
    private Context context;
    /**
     * Set true in onConnected and false when the location client is suspended or fails to connect.
     */
    boolean is_connected=false;

    /**
     * Progress dialog shown by the registration task; the REST callbacks dismiss this same field.
     */
    private Dialog dialog;

    /**
     * Stays null when the Play Services check in onCreate fails; each use is null-checked, so
     * location work is then skipped.
     */
    private GoogleApiClient mGoogleApiClient;

    private MissionAsgnAdaptor adaptor_list=null;

    private String from="";

    int flag=0;

    /**
     * Request codes matched in onActivityResult to close this screen after a successful sign-in or
     * sign-up.
     */
    private int REQ_SIGNIN=2;
    private int REQ_SIGNUP=3;

  private  GetLatLongAddress getLatLongAddress;
    private GoogleCloudMessaging gcm;
    private String regid;
    private String SENDER_ID="YOUR_GCM_SENDER_ID";
    /**
     * Counts failed registration attempts; onPostExecute retries while it is at most 2, and shows
     * an error and resets it to 0 once it passes 2.
     */
    private int GCM_ATTEMPT=0;

    double lat = 39.833851;
    double longi = -74.871826;

    private RequestQueue req_queue;

    private ProgressDialog dialog_location;

    private LocationRequest mlocationrequest;

    /**
     * "RQ_PREFERENCES" holds the access token, the city id and the registration id that this
     * screen reads.
     */
    private SharedPreferences preferences;

    private AssignmentDetailModel mission_ob;

    private ArrayList<HomeListAdaptorModel> homelistadaptor_list;

    /**
     * Selects the branch in onConnected and in the listener: while false, a progress dialog covers
     * the lookup and is dismissed on the first fix.
     */
    private boolean coming_from_home=false;
    private boolean can_hit_nearme=true;
    /**
     * Latest fix from loc_listener; tm is the fix time from Location.getTime, in milliseconds
     * since the epoch.
     */
    private double latitude,longitude,tm;

    private AlertDialog.Builder alert_location_builder=null;
    private AlertDialog alert_location=null;

    /**
     * Request code passed with the resolution started in onConnectionFailed.
     */
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 900;

    int offset = 0;
    GPSTracker gps;
    String address;
    String city;
    String state;
    String country;
    String postalCode;

    /**
     * Chooses between forwarding to the dashboard and showing the signed-out UI, and starts
     * location client setup and push registration in both cases.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // finish() does not end onCreate: the rest of the method still runs, with mGoogleApiClient
        // left null.
        if(RQUtil.checkPlayServices(this)) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)

                    .build();
        }
        else {
            RQUtil.show_toast(this, "no play services");
            finish();
        }

        // loc_listener removes itself after the first non-null fix, so these intervals in practice
        // only bound how fast one fix arrives per getlocation call.
        mlocationrequest=LocationRequest.create();
        mlocationrequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mlocationrequest.setFastestInterval(5 * 1000);
        mlocationrequest.setInterval(10 * 1000);



        preferences=getSharedPreferences("RQ_PREFERENCES",MODE_PRIVATE);
        // Runs before the token check, so registration can start even when the screen then
        // forwards to the dashboard.
        gcm();


        from = "";
        if(getIntent().getExtras() != null)
            from = getIntent().getExtras().getString("from"
                    ,"");

        // Logs the signing key hash of the app package
        try {
            // Each signing certificate is hashed with "SHA" (SHA-1) and logged Base64-encoded; if
            // the named package is not installed, getPackageInfo throws and the catch only prints
            // the stack trace.
            PackageInfo info = getPackageManager()
                    .getPackageInfo(
                            "com.solmetia.redquanta",
                            PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // A non-empty token means a signed-in user: both branches open DashboardActivity and
        // finish, and the layout is never set, so the buttons below exist only for signed-out
        // users.
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {


            if (preferences.getInt("PREF_INT_CITY_ID", 0) == 0) {
                Intent in = new Intent(this, DashboardActivity.class);
                startActivity(in);
                finish();


            } else {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();

            }
        } else {

            setContentView(R.layout.activity_splash);

           adapter = new ImagePageViewAdapter(getSupportFragmentManager());
            viewPager = (ViewPager)findViewById(R.id.splash_pager);
            // The indicator is bound after the pager has its adapter, so it can read the page
            // count.
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            pageIndicator = (CirclePageIndicator)findViewById(R.id.splash_pageindicator);
            pageIndicator.setViewPager(viewPager);

            txt_guest_user = (Textview_Lato_Regular) findViewById(R.id.txt_guest_user);

            btn_signin = (Button_Lato_Regular) findViewById(R.id.btn_signin);
            btn_signin.setOnClickListener(this);
            btn_signup = (Button_Lato_Regular) findViewById(R.id.btn_signup);
            btn_signup.setOnClickListener(this);
            if (from != null) {
                if (!from.equalsIgnoreCase("")) {
                    // from holds a caller's class name and is passed on to sign-in and sign-up;
                    // for these five callers the guest option is hidden, leaving only sign-in and
                    // sign-up.
                    if (from.equalsIgnoreCase(ActivityApply.class.getName()) || from.equalsIgnoreCase(FragmentHistory.class.getName()) || from.equalsIgnoreCase(FragmentMission.class.getName()) || from.equalsIgnoreCase(FragmentReferAndEarn.class.getName()) || from.equalsIgnoreCase(FragmentMyReferences.class.getName())) {
                        txt_guest_user.setVisibility(View.INVISIBLE);

                    }
                }
            }
            else{
                from = "";
            }
        }

    }

    /**
     * Starts background registration only when no id is stored; onPostExecute calls this again
     * after a failure, and the fresh read of REG_ID decides whether another attempt runs.
     */
    private void gcm() {
        context = getApplicationContext();


        if (RQUtil.checkPlayServices(this)) {
            gcm = GoogleCloudMessaging.getInstance(this);
            regid = preferences.getString("REG_ID", "");
            Log.d("GCM-->", regid);
            if(regid.equalsIgnoreCase("")){
                new registerInBackground().execute();
            }
        }
        else {
            Log.i("GCM", "No valid Google Play Services APK found.");
        }
    }

    /**
     * A successful sign-in or sign-up passes RESULT_OK up to whoever started this screen and
     * closes it; a cancelled one leaves the splash showing, and other codes only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if((requestCode==REQ_SIGNIN || requestCode==REQ_SIGNUP) && resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_guest_user:
                    // Guest path: getlocation only registers the request, and the location select
                    // screen opens right away without waiting for a fix.
                    if(RQUtil.location_enabled(this)) {
                        getlocation();

                      startActivity(new Intent(SplashActivity.this, ActivityLocationSelect.class));
                        finish();
                    }
                      else{
                        // With location off, the settings prompt is shown and the progress dialog
                        // from onConnected is closed.
                        show_alert();

                        dialog_location.dismiss();

                    }

                break;
            case R.id.btn_signin:
                // The caller name is forwarded unchanged; the outcome returns through
                // onActivityResult under REQ_SIGNIN.
                startActivityForResult(new Intent(this,ActivitySignIn.class).putExtra("from", from), REQ_SIGNIN);
                break;
            case R.id.btn_signup:
                startActivityForResult(new Intent(this, ActivitySignUp.class).putExtra("from", from), REQ_SIGNUP);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Connecting here and disconnecting in onStop ties the client to the visible lifetime, so each
     * return to the screen fires onConnected again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {

            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Does nothing without a client; otherwise updates follow mlocationrequest and arrive at
     * loc_listener.
     */
    private void getlocation() {
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mlocationrequest, loc_listener);
            can_hit_nearme=true;
        }
    }

    /**
     * Null locations are ignored and keep the listener registered; the first real fix unregisters
     * it while the client is connected, stores the coordinates and time, and closes the progress
     * dialog unless coming_from_home is set or the activity is finishing.
     */
    LocationListener loc_listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location arg0) {
            if (arg0 != null) {
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, loc_listener);
                }

                latitude=arg0.getLatitude();
                longitude=arg0.getLongitude();
                tm=arg0.getTime();

                if(!coming_from_home) {
                    if (dialog_location != null && !isFinishing()) {
                        dialog_location.dismiss();
                    }
                }

            }
        }
    };

    /**
     * Builds a fresh alert on each call and keeps both builder and alert so onConnected can cancel
     * it later; after Settings, returning to the screen reconnects the client, and onConnected
     * checks location again.
     */
    private void show_alert() {
        alert_location_builder= RQUtil.create_alert_dialog(SplashActivity.this,getResources().getString(R.string.dialog_location_title));

        alert_location_builder.setMessage(getResources().getString(R.string.dialog_connection_not_enabled_msg));
        alert_location_builder.setPositiveButton ("Settings",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alert_location_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        alert_location = alert_location_builder.create();

        alert_location.show();
    }

    /**
     * While coming_from_home is false, clears any earlier progress dialog and alert so repeated
     * connects do not stack them, then shows a cancelable progress dialog before choosing between
     * the settings prompt and a location request.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (!coming_from_home) {
            if (!this.isFinishing()) {
                if (dialog_location != null) {
                    dialog_location.dismiss();
                }

                // A non-null builder means show_alert ran and created alert_location along with
                // it.
                if (alert_location_builder != null) {
                    alert_location.cancel();
                }
            }
            // A location fix or the disabled-location path below dismisses it; Back cancels it, so
            // the screen stays usable when no fix comes.
            dialog_location = new ProgressDialog(this);
            dialog_location.setMessage(getResources().getString(R.string.txt_getting_location));
            dialog_location.setCancelable(true);
            if (!isFinishing()) {
                dialog_location.show();
                // With location disabled no fix can arrive, so the prompt replaces the progress
                // dialog.
                if (RQUtil.location_enabled(SplashActivity.this)==false) {
                    show_alert();
                    dialog_location.dismiss();

                } else {
                    getlocation();
                }
            }
        }
        else {
            getlocation();
        }
        is_connected=true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        is_connected=false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        is_connected=false;


        // Only failures with a resolution are acted on; its outcome comes back under code 900,
        // which onActivityResult does not match.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, PLAY_SERVICES_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The error reaches Errorhandler only while the progress dialog exists and the activity is not
     * finishing; otherwise nothing is done with it.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    /**
     * The result Bundle carries "statuscode" and a Parceler-wrapped "object"; unwrap yields the
     * model, whose type is then tested with instanceof.
     */
    @Override
    public void onRestResult(Bundle bnd) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }

        int code = bnd.getInt("statuscode");
        Log.d("code", String.valueOf(code));


        Parcelable parc_ob = bnd.getParcelable("object");
        if (parc_ob != null) {
            Object ob = Parcels.unwrap(parc_ob);
            if (ob instanceof SigninModel) {

                SigninModel mission = (SigninModel) ob;
                if (mission.getStatus() != 0) {
                    if (mission_ob != null && mission_ob.getCities() != null) {
                        if (mission_ob.getCities().length != 0) {
                            if (mission_ob.getCities()[0].getId() != 0) {


                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * register makes a blocking network call, so it runs on a worker thread; the result string is
     * "success" or "", and onPostExecute reads the empty one as a failure.
     */
    private class registerInBackground extends AsyncTask<Void,Void,String>{
        @Override
        protected String doInBackground(Void... arg0) {
            String msg = "";
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(context);
                }
                regid = gcm.register(SENDER_ID);
                Log.d("regid", regid);


                // Storing the id under REG_ID makes later gcm() calls skip registration.
                RQUtil.writeDataInSharedPreference("REG_ID", regid, preferences, true);

                msg = "success";
            } catch (IOException ex) {
                // Only an IOException counts as a failed attempt and yields the empty result.
                msg = "";
                GCM_ATTEMPT++;
            }
            return msg;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = RQUtil.get_progress_dialog(SplashActivity.this);
            dialog.setCancelable(false);
            if (!isFinishing()) {
                dialog.show();
            }

        }
        @Override
        protected void onPostExecute(String msg) {
            if (dialog != null && !isFinishing()) {
                dialog.dismiss();
            }

            // Example: the first two failures leave the counter at 1 and 2 and call gcm() again;
            // the third makes it 3, shows the error and resets it to 0, so each round makes three
            // attempts.
            if(msg.equalsIgnoreCase("") && GCM_ATTEMPT>2) {
                if (!isFinishing()) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(SplashActivity.this).setMessage(getResources().getString(R.string.error_gcm)).setPositiveButton(android.R.string.ok, null);
                    alert.show();
                }
                GCM_ATTEMPT=0;
            }
            else  if(msg.equalsIgnoreCase("") && GCM_ATTEMPT<=2){
                gcm();
            }
        }
    }

}
