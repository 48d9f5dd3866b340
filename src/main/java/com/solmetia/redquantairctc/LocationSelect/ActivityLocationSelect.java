/*
 * Lets the user pick a city for later screens in one of four ways: tapping a top city, tapping a
 * city inside a state group, choosing an autocomplete suggestion, or asking for the city nearest a
 * location fix. Every path writes the city id, name and coordinates into the "RQ_PREFERENCES"
 * preferences, then start_home saves the current lat/lng and opens ActivityHome. The city lists
 * come from one GET request and the nearby lookup from another; both answers arrive in
 * onRestResult, which tells them apart by model type. A Google API client, connected in onStart
 * and disconnected in onStop, supplies location fixes. When the screen is not opened from home,
 * connecting starts the automatic nearby lookup; when opened from home, the lists are fetched at
 * once and a fix is used only after a Near Me tap.
 */
package com.solmetia.redquantairctc.LocationSelect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.AutoCompleteTextView_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.ActivityHome;
import com.solmetia.redquantairctc.LocationSelect.Adaptors.ListAdaptor_states;
import com.solmetia.redquantairctc.LocationSelect.Adaptors.ListAdaptor_topcities;
import com.solmetia.redquantairctc.LocationSelect.Model.CityModel;
import com.solmetia.redquantairctc.LocationSelect.Model.LocationModel;
import com.solmetia.redquantairctc.LocationSelect.Model.NearMeCityModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * The activity is its own Volley error listener, REST result callback, list click handler and
 * Google API callback, so `this` is passed wherever one of those is expected.
 */
public class ActivityLocationSelect extends ActionBarActivity implements Response.ErrorListener, OnRestResult, AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //To manage requests with the help of a queue in the background
    private RequestQueue req_queue;

    /**
     * Handle to "RQ_PREFERENCES", taken in onCreate and used by the click handlers; other writes
     * look up the same file again by name.
     */
    private SharedPreferences preferences;

    private Toolbar toolbar;

    private ListView lst_topcities;
    private ExpandableListView lst_states;

    /**
     * Last LocationModel answer. onItemClick and onChildClick index its arrays by list position,
     * so they rely on the adapters having been built from this same object by pop_lists.
     */
    private LocationModel cities_ob;

    private NearMeCityModel near_cities;

    /**
     * Both stay null until pop_lists runs. Several paths test that both are null so the city lists
     * are requested at most until the first answer arrives.
     */
    private ListAdaptor_topcities adp_top;
    private ListAdaptor_states adp_states;

    private RelativeLayout rl_main;

    /**
     * Progress dialog for whichever request is running; onRestResult and onErrorResponse dismiss
     * it.
     */
    private Dialog dialog;

    /**
     * Parallel lists filled by pop_lists: the names feed the autocomplete adapter, and the objects
     * are searched by name when a suggestion is chosen.
     */
    private ArrayList<String> all_cities;
    private ArrayList<CityModel> all_cities_ob;

    private AutoCompleteTextView_Lato_Regular auto_search;

    /**
     * Zero until a fix arrives. onClick reads a latitude of exactly 0 as "no fix yet", both
     * request builders send these values, and start_home saves them.
     */
    private double lat;
    private double lng;

    private double tm;

    private Textview_Lato_Regular txt_current_loc;

    private Textview_Lato_Regular txt_nearme;

    /**
     * Request code given to startResolutionForResult and matched again in onActivityResult.
     */
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences("RQ_PREFERENCES",0);

        lat = 0D;
        lng = 0D;

        // Stays false when the intent has no extras, so only an explicit "from" extra equal to
        // ActivityHome's class name selects the from-home flow.
        coming_from_home = false;

        if(getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("from", "").equalsIgnoreCase(ActivityHome.class.getName())){
                coming_from_home = true;
            } else {
                coming_from_home = false;
            }
        }

        setContentView(R.layout.activity_location_select);

        // Without Play services the client is never built and stays null, so the null checks in
        // onStart, onStop and getlocation skip it. finish() does not end onCreate, so the setup
        // below still runs.
        if(RQUtil.checkPlayServices(this)){
            mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        } else {
            RQUtil.show_toast(ActivityLocationSelect.this,"no play services");

            finish();
        }

        // High accuracy, normally every 10 s and at most every 5 s. The listener removes itself
        // after its first non-null fix, so each getlocation call gives a single fix in practice.
        mlocationrequest = LocationRequest.create();
        mlocationrequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mlocationrequest.setFastestInterval(5000L);
        mlocationrequest.setInterval(10000L);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_location)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lst_topcities = (ListView) findViewById(R.id.lst_top_cities);
        lst_states = (ExpandableListView) findViewById(R.id.lst_states);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        auto_search = (AutoCompleteTextView_Lato_Regular) findViewById(R.id.auto_search);
        txt_current_loc = (Textview_Lato_Regular) findViewById(R.id.txt_curr_location);
        txt_nearme = (Textview_Lato_Regular)findViewById(R.id.txt_near_me);

        // Shows the saved city name, or the "no location set" text when none has been stored yet.
        txt_current_loc.setText(this.getSharedPreferences("RQ_PREFERENCES", 0).getString("PREF_ST_CITY_NAME", getResources().getString(R.string.txt_no_location_set)));

        // Kept hidden until pop_lists has content and animates it in.
        rl_main.setVisibility(View.INVISIBLE);

        // From home, the lists load at once. Otherwise they load only after the nearby lookup
        // fails, the user picks "Show List", or the location dialog is cancelled.
        if(coming_from_home){
            get_cities();
        }

        lst_topcities.setOnItemClickListener(this);
        lst_states.setOnChildClickListener(this);
        auto_search.setOnItemClickListener(new Auto_search_click_listener());
        txt_nearme.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no network it only shows a toast; nothing retries, and the lists stay hidden until
     * another path calls here again. The answer comes back to onRestResult as a LocationModel.
     */
    private void get_cities(){
        if(!RQUtil.isNetworkAvailable(this)){
            RQUtil.show_toast(ActivityLocationSelect.this,getResources().getString(R.string.error_no_internet));
        }else{
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            ArrayList<String> params = new ArrayList<>();

            // Parameters are "name#value" strings; RestUtils turns them into the query string.
            // Before any fix, lat and lng are sent as 0.0.
            params.add("lat#"+ lat);
            params.add("lng#"+ lng);
            params.add("radius#50");

            String url = RestUtils.formGetRequestUrl("https://api.cityservice.example/sandbox/AllCities", params);

            Log.d("url-->", url);

            RestRequest req = new RestRequest(Request.Method.GET, url, null, this,
                    ActivityLocationSelect.this, RQUtil.getRQHeader(true), null, LocationModel.class);
            // Volley doubles the timeout on each retry with multiplier 1.0, so the attempts wait
            // up to 15, 30, 60 and 120 s before the error callback fires.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F));

            req.setTag("city");

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);

            req_queue.add(req);
        }
    }

    //location stuff
    private GoogleApiClient mGoogleApiClient;

    private Location mlocation;

    private LocationRequest mlocationrequest;

    private ProgressDialog dialog_location;

    private boolean coming_from_home;

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the disconnect in onStop. Coming back to this screen therefore reconnects
        // and calls onConnected again.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Play services resolution code is handled. RESULT_OK reconnects; a cancel leaves
        // the client disconnected with no further message.
        switch (requestCode) {
            case PLAY_SERVICES_RESOLUTION_REQUEST:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Nothing need to be done here. Just trying again to connect.
                        mGoogleApiClient.connect();
                        break;
                    case Activity.RESULT_CANCELED:
                        break;
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;

        // A 503 status gets its own alert in addition to the general error handling below.
        if (response != null && response.statusCode == 503) {
            new AlertDialog.Builder(this)
                    .setMessage("Could not connect to server. Please try again in a few minutes.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        //dismiss
        if(dialog != null && !isFinishing()){
            // The dialog is dismissed and Errorhandler is called only while the activity is not
            // finishing, so errors arriving after finish() are not reported.
            dialog.dismiss();

            //handle the error
            Errorhandler.handle_error(volleyError, ActivityLocationSelect.this, ErrorModel.class);
        }

    }

    /**
     * Handles the answers to both requests, telling them apart by the unwrapped type: a
     * LocationModel fills the lists, and a NearMeCityModel either selects a city or falls back to
     * the lists.
     */
    @Override
    public void onRestResult(Bundle response) {
        //dismiss
        if(dialog != null && !isFinishing()){
            dialog.dismiss();
        }

        Log.d("code", String.valueOf(response.getInt("statuscode")));

        Parcelable ob = response.getParcelable("object");

        if(ob != null){

            if(Parcels.unwrap(ob) instanceof LocationModel){
                cities_ob = Parcels.unwrap(ob);

                // Passes the notification count carried by the city list answer to the app-wide
                // bus.
                RQUtil.update_notification_count(Bus.getbus(),cities_ob.getNotfn_count());

                pop_lists();
            }

            if(Parcels.unwrap(ob) instanceof NearMeCityModel){
                near_cities = Parcels.unwrap(ob);

                // Status 0 shows the server message. Its OK button loads the lists only when no
                // adapter exists yet.
                if(near_cities.getStatus() == 0){
                    if(!isFinishing()){
                        new AlertDialog.Builder(this).setMessage(near_cities.getMessage()).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(adp_states == null && adp_top == null){
                                    get_cities();
                                }
                            }
                        }).show();
                    }
                } else if(near_cities.getNearest_cities() != null && near_cities.getNearest_cities().length != 0 && near_cities.getNearest_cities()[0].getId() != 0){
                    // Only the first nearest city is used, and only when its id is non-zero. For
                    // example, an empty array or a first id of 0 falls through to the list fetch
                    // below.
                    RQUtil.writeDataInSharedPreference("PREF_INT_CITY_ID",
                            near_cities.getNearest_cities()[0].getId(), getSharedPreferences("RQ_PREFERENCES", 0), false);
                    RQUtil.writeDataInSharedPreference("PREF_ST_CITY_NAME",
                            near_cities.getNearest_cities()[0].getName(), getSharedPreferences("RQ_PREFERENCES", 0), true);


                    RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LAT",near_cities.getNearest_cities()[0].getLatitude(),getSharedPreferences("RQ_PREFERENCES", 0),true);
                    RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LNG", near_cities.getNearest_cities()[0].getLongitude(), getSharedPreferences("RQ_PREFERENCES", 0), true);

                    start_home();
                } else if(adp_states == null && adp_top == null){
                    get_cities();
                }
            }
        }
    }

    /**
     * Re-arms can_hit_nearme so the next fix in the automatic flow triggers exactly one nearby
     * call. Nothing happens when Play services were unavailable.
     */
    private void getlocation(){
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,mlocationrequest,loc_listener);

            can_hit_nearme = true;
        }
    }

    /**
     * Replaces both adapters with data from cities_ob and rebuilds the flat city lists from
     * scratch.
     */
    private void pop_lists(){
        adp_top = new ListAdaptor_topcities(cities_ob.getTopcities(), this);
        lst_topcities.setAdapter(adp_top);

        adp_states = new ListAdaptor_states(cities_ob.getStates(), this);
        lst_states.setAdapter(adp_states);

        //set the all cities array list and eventually, the autocompleteview

        all_cities = new ArrayList<String>();
        all_cities_ob = new ArrayList<CityModel>();

        // Flattens every state's cities in order. For example, two states with 3 and 4 cities give
        // 7 entries, with names and objects at matching indexes. Duplicate names are all kept.
        for(int i=0;i<cities_ob.getStates().length;i++){
            for(int j=0;j<cities_ob.getStates()[i].getCities().length;j++){
                all_cities.add(cities_ob.getStates()[i].getCities()[j].getName());
                all_cities_ob.add(cities_ob.getStates()[i].getCities()[j]);
            }
        }

        // The suggestion rows reuse the top-city row layout and its text view.
        auto_search.setAdapter(new ArrayAdapter<String>(this, R.layout.lisitem_top_cities, R.id.textview, all_cities));

        //set the view visible
        YoYo.with(Techniques.BounceIn).duration(700).playOn(rl_main);
        rl_main.setVisibility(View.VISIBLE);
    }

    double lati = 40.10233;
    double longi = -75.27435;

    /**
     * Each fix first stops further updates, then stores its coordinates and time.
     */
    LocationListener loc_listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if(location!=null){
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi
                            .removeLocationUpdates(
                                    mGoogleApiClient, loc_listener);
                }

                lat = location.getLatitude();
                lng = location.getLongitude();
                tm = location.getTime();

                // Only the automatic flow, when not opened from home, goes on to the nearby call;
                // when opened from home the fix is kept in lat/lng for start_home() and leads to
                // the nearby call only after a Near Me tap.
                if (!coming_from_home && dialog_location!= null && !isFinishing()) {
                    dialog_location.dismiss();

                    // can_hit_nearme is cleared when the user cancels the location dialog, so a
                    // fix arriving later still dismisses the dialog but makes no call.
                    if(can_hit_nearme){
                        can_hit_nearme = false;
                        hit_nearme_api();
                    }
                } else if (coming_from_home && nearme_requested && !isFinishing()) {
                    nearme_requested = false;
                    hit_nearme_api();
                }


            }
        }
    };

    boolean is_connected = false;

    private AlertDialog.Builder alert_location_builder = null;
    private AlertDialog alert_location = null;
    /**
     * true: the automatic flow may make one nearby call on the next fix. false: the user backed
     * out, or the call was already made.
     */
    private boolean can_hit_nearme = true;
    /**
     * Set when Near Me is tapped before any fix exists. In the from-home flow the listener clears
     * it and then makes the nearby call.
     */
    private boolean nearme_requested = false;

    /**
     * Offers two ways out when location is off. Leaving for Settings stops this activity; on
     * return, onStart reconnects and onConnected runs its location check again.
     */
    private void show_alert(){
        alert_location_builder = RQUtil.create_alert_dialog(this,getResources().getString(R.string.dialog_location_title));

        alert_location_builder.setMessage(getResources().getString(
                R.string.dialog_connection_not_enabled_msg));

        alert_location_builder.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        // Cancels the alert and loads the lists, unless an earlier answer already built them.
        alert_location_builder.setNegativeButton("Show List", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if(adp_states == null && adp_top == null){
                    get_cities();
                }
            }
        });


        alert_location = alert_location_builder.create();

        alert_location.show();

    }

    /**
     * The position indexes getTopcities() directly, which holds because adp_top was built from
     * that same array.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("topcities clicked--->",cities_ob.getTopcities()[position].getName());

        write_city_pref(cities_ob.getTopcities()[position].getId(),cities_ob.getTopcities()[position].getName());

        RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LAT",cities_ob.getTopcities()[position].getLatitude(),
                preferences,true);
        RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LNG",cities_ob.getTopcities()[position].getLongitude(),
                preferences,true);

        start_home();
    }

    /**
     * The group and child positions index the states and their cities directly. Returning false
     * reports the click as not consumed.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Log.d("othercities clicked--->",cities_ob.getStates()[groupPosition].getCities()[childPosition].getName());

        write_city_pref(cities_ob.getStates()[groupPosition].getCities()[childPosition].getId(),cities_ob.getStates()[groupPosition].getCities()[childPosition].getName());

        RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LAT",cities_ob.getStates()[groupPosition].getCities()[childPosition].getLatitude(),
                preferences,true);
        RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LNG",cities_ob.getStates()[groupPosition].getCities()[childPosition].getLongitude(),
                preferences,true);

        start_home();

        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.txt_near_me){
            // A stored fix goes straight to the nearby call. Without one, location off shows the
            // alert; location on asks for a fix and marks the request, so the listener makes the
            // call once the fix arrives.
            if(lat == 0D){
                if (!RQUtil.location_enabled(ActivityLocationSelect.this)) {
                    show_alert();
                } else {
                    nearme_requested = true;
                    getlocation();
                }
            }
            else{
                hit_nearme_api();
            }
        }
    }

    /**
     * Same flow as get_cities, but it asks the nearby endpoint for a NearMeCityModel, tagged
     * "nearby". Without network it only shows a toast.
     */
    private void hit_nearme_api(){
        if(!RQUtil.isNetworkAvailable(this)){
            RQUtil.show_toast(ActivityLocationSelect.this,getResources().getString(R.string.error_no_internet));
        }else {
            dialog = RQUtil.get_progress_dialog(ActivityLocationSelect.this);
            dialog.setCancelable(false);
            dialog.show();

            ArrayList<String> params = new ArrayList<>();
            params.add("lat#"+ lat);
            params.add("lng#"+ lng);
            params.add("radius#50");

            String url = RestUtils.formGetRequestUrl("https://api.cityservice.example/sandbox/nearByCity", params);

            Log.d("url-->", url);

            RestRequest req = new RestRequest(Request.Method.GET, url, null, this,
                    ActivityLocationSelect.this, RQUtil.getRQHeader(true), null, NearMeCityModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F));

            req.setTag("nearby");

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(ActivityLocationSelect.this);

            req_queue.add(req);
        }
    }

    /**
     * Runs on each connect. Away from home it shows a cancelable location dialog and either
     * requests a fix or shows the settings alert. From home it only requests a fix for a later
     * Near Me tap.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (!coming_from_home) {

            if (!isFinishing()) {
                // A reconnect can find the dialog and alert from an earlier connection still open.
                // They are closed here so only one of each is ever shown.
                if (dialog_location != null) {
                    dialog_location.dismiss();
                }

                if (alert_location_builder != null) {
                    alert_location.cancel();
                }
            }

            dialog_location = new ProgressDialog(this);
            dialog_location.setMessage(getResources().getString(
                    R.string.txt_getting_location));
            dialog_location.setCancelable(true);
            // Back cancels the wait for a fix and shows the lists instead, as "Show List" does.
            dialog_location.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    can_hit_nearme = false;
                    if(adp_states == null && adp_top == null){
                        get_cities();
                    }
                }
            });

            if (!isFinishing()) {
                dialog_location.show();

                if (!RQUtil.location_enabled(ActivityLocationSelect.this)) {
                    show_alert();
                    // dismiss() does not fire the cancel listener, so the lists are not fetched
                    // here; the alert's buttons decide what happens next.
                    dialog_location.dismiss();
                } else {
                    getlocation();
                }
            }
        } else{
            getlocation();
        }

        is_connected = true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        is_connected = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only failures with a resolution start the Play services flow. Any other failure leaves
        // the client disconnected and the user sees no message.
        is_connected = false;

        if (connectionResult.hasResolution()) {
            try {
                // onActivityResult retries the connection when this request code comes back.
                connectionResult.startResolutionForResult(this, PLAY_SERVICES_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the chosen city by matching the field's text against every name, ignoring case. The
     * first match wins, and with no match nothing happens.
     */
    public class Auto_search_click_listener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Matching by text rather than by position is needed because the dropdown shows a
            // filtered subset, so its positions do not line up with all_cities_ob.
            for (int i=0;i<all_cities_ob.size();i++){
                if(auto_search.getText().toString().toLowerCase().equalsIgnoreCase(all_cities_ob.get(i).getName())){
                    Log.d("autosearch clicked-->",all_cities_ob.get(i).getName());

                    write_city_pref(all_cities_ob.get(i).getId(),all_cities_ob.get(i).getName());

                    RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LAT",all_cities_ob.get(i).getLatitude(),
                            preferences,true);
                    RQUtil.writeDataInSharedPreference("PREF_STRING_SEL_LOC_LNG", all_cities_ob.get(i).getLongitude(), preferences, true);

                    start_home();
                    break;
                }
            }
        }
    }

    /**
     * Stores the chosen city's id and name under the keys that txt_current_loc and the nearby path
     * also use.
     */
    private void write_city_pref(int city_id,String city_name){
        RQUtil.writeDataInSharedPreference("PREF_INT_CITY_ID", city_id, this.getSharedPreferences("RQ_PREFERENCES",0),false);
        RQUtil.writeDataInSharedPreference("PREF_ST_CITY_NAME", city_name, this.getSharedPreferences("RQ_PREFERENCES",0),true);
    }

    /**
     * Saves the device fix as strings, "0.0" when none was taken, even when a listed city was
     * picked. It then opens ActivityHome tagged with this class's name and finishes this screen.
     */
    private void start_home(){
        RQUtil.writeDataInSharedPreference("PREF_ST_LATITUDE", String.valueOf(lat), this.getSharedPreferences("RQ_PREFERENCES", 0), true);
        RQUtil.writeDataInSharedPreference("PREF_ST_LONGITUDE", String.valueOf(lng), this.getSharedPreferences("RQ_PREFERENCES", 0), true);

        startActivity(new Intent(this, ActivityHome.class).putExtra("from", ActivityLocationSelect.class.getName()));
        finish();
    }
}
