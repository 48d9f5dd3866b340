/*
 * Shows assignments on a Google map. onResume fetches them with a Volley GET built from filter and
 * location values saved in shared preferences, and onRestResult receives the parsed response: a
 * status of 0 shows the server message and a single marker at the saved position, otherwise one
 * marker is placed per assignment. Markers are kept in an array parallel to the assignments, so a
 * marker's index finds its assignment both for the info window text and for the tap that opens the
 * assignment detail screen. The request is tagged so onStop can cancel it, and data_loaded stops
 * further fetches once a response object has arrived.
 */
package com.solmetia.redquantairctc.Maps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityAssignmentDetail;
import com.solmetia.redquantairctc.Fonts.TextView_Rupee;
import com.solmetia.redquantairctc.Maps.Model.MapResponseModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ActivityMap extends ActionBarActivity implements Response.ErrorListener, OnRestResult, GoogleMap.OnInfoWindowClickListener {

    /* GOOGLE MAPS OBJECTS */
    private GoogleMap gmap;
    /**
     * Created in code and added to R.id.container in onCreate; the map is taken from it only when
     * a response arrives.
     */
    private SupportMapFragment map_frag;

    /**
     * Same order and length as the response's assignments, so index i of both refers to the same
     * place; lookups by marker id depend on this.
     */
    private Marker[] markers;

    private TextView_Rupee tv_rupee_symbol;

    /* MARKER VIEW COMPONENTS */
    private TextView tv_title, tv_subtitle;
    /* MODELS */
    private MapResponseModel map_ob;
    /**
     * Stays false until a response carries a parsed object, so every resume retries the fetch
     * until then.
     */
    private boolean data_loaded = false;
    /* TOOLBAR */
    private Toolbar toolbar;
    /* REST OBJECTS */
    private RequestQueue req_queue;
    /* SHARED PREFERENCES */
    private SharedPreferences preferences;
    /* LIFECYCLE CALLBACKS */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maps);

        // This preference file supplies both the search filters and the saved latitude and
        // longitude used for the request and the self-position marker.
        preferences = getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);

        map_frag = SupportMapFragment.newInstance();

        getSupportFragmentManager().beginTransaction().add(R.id.container, map_frag).commit();

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_maps)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!data_loaded){
            load_data();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(req_queue != null){
            // Cancels any pending map request by the tag set in load_data, so its listeners are
            // not called after the screen has stopped.
            req_queue.cancelAll("map_assignments");
        }
    }

    /* HELPERS */
    private void load_data() {
        // Without a network the fetch is skipped and data_loaded stays false, so the next resume
        // tries again.
        if(!RQUtil.isNetworkAvailable(this)){
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            return;
        }

        ArrayList<String> params = new ArrayList<>();
        // Each parameter is a key#value string; defaults apply when a preference was never saved,
        // e.g. distance 0 and max distance 50, and max distance is sent a second time as radius.
        params.add("distance#"+String.valueOf(preferences.getInt("PREF_INT_DISTANCE", 0)));
        params.add("max_distance#"+String.valueOf(preferences.getInt("PREF_INT_MAX_DISTANCE", 50)));
        params.add("category#"+preferences.getString("PREF_ST_CATEGORY", String.valueOf(10)));
        params.add("type#"+preferences.getString("PREF_ST_TYPE", "1week"));
        params.add("sort#"+preferences.getString("PREF_ST_SORT", "distance"));
        params.add("lng#"+preferences.getString("PREF_ST_LONGITUDE", "0.0"));
        params.add("lat#"+preferences.getString("PREF_ST_LATITUDE", "0.0"));
        params.add("city_id#"+String.valueOf(preferences.getInt("PREF_INT_CITY_ID", 0)));
        params.add("radius#"+String.valueOf(preferences.getInt("PREF_INT_MAX_DISTANCE", 50)));

        String url = RestUtils.formGetRequestUrl("https://api.app-backend.example/sandbox/allMapAssignments", params);

        Log.d("url", url);

        RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, MapResponseModel.class);

        // Sets a 15-second initial timeout, up to 3 retries and a backoff multiplier of 1.0.
        req.setRetryPolicy(new DefaultRetryPolicy(15000,3,1.0f));

        // The tag links this request to the cancelAll call in onStop.
        req.setTag("map_assignments");

        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);

        req_queue.add(req);

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Errorhandler.handle_error(volleyError, this, ErrorModel.class);
    }

    @Override
    public void onRestResult(Bundle response) {
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // Only a response carrying a parsed object counts as loaded; a missing object returns
        // early and leaves the fetch to be retried on the next resume.
        if(ob==null){
            return;
        }
        data_loaded = true;
        if(Parcels.unwrap(ob) instanceof MapResponseModel){
            map_ob = (MapResponseModel) Parcels.unwrap(ob);
            // Status 0 is handled on its own: the server message is shown and the saved position
            // is marked instead of assignments.
            if(map_ob.getStatus()==0){
                loadSelfPosition(map_ob);
                return;
            }
            // A null or empty assignment list adds no markers, which also keeps load_markers from
            // indexing the last element of an empty array.
            if(map_ob.getAssignments()!=null && map_ob.getAssignments().length!=0){
                load_markers(map_ob);
            }
        }
    }

    /**
     * Shows the server message as a toast, then puts one marker at the saved latitude and
     * longitude and animates the camera there; a saved value that is not a number makes
     * Double.parseDouble throw.
     */
    private void loadSelfPosition(final MapResponseModel map_ob) {
        Toast.makeText(this, ""+map_ob.getMessage(), Toast.LENGTH_LONG).show();
        gmap = map_frag.getMap();

        gmap.getUiSettings().setZoomControlsEnabled(true);
        gmap.getUiSettings().setZoomGesturesEnabled(true);
        gmap.getUiSettings().setMapToolbarEnabled(false);

        gmap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker arg0) {
                // Returning null keeps the default info window frame, with getInfoContents
                // supplying only the inner view.
                return null;
            }

            @Override
            public View getInfoContents(Marker arg0) {

                View v  = getLayoutInflater().inflate(R.layout.info_window_layout, null);

                tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_subtitle = (TextView) v.findViewById(R.id.tv_subtitle);
                tv_rupee_symbol = (TextView_Rupee) v.findViewById(R.id.tv_rupee_symbol);

                tv_title.setText(map_ob.getMessage());

                // This info window shows only the server message, so the subtitle and rupee symbol
                // are hidden.
                tv_subtitle.setVisibility(View.GONE);
                tv_rupee_symbol.setVisibility(View.GONE);

                return v;
            }
        });

        markers = new Marker[1];

        markers[0] = gmap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(preferences.getString("PREF_ST_LATITUDE", "0.0")), Double.parseDouble(preferences.getString("PREF_ST_LONGITUDE", "0.0")))));

        // CameraPosition takes target, zoom, tilt and bearing, so this is zoom 7 with no tilt and
        // north up.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(preferences.getString("PREF_ST_LATITUDE", "0.0")), Double.parseDouble(preferences.getString("PREF_ST_LONGITUDE", "0.0"))), 7, 0, 0);

        gmap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    private void load_markers(final MapResponseModel map_ob) {
        gmap = map_frag.getMap();

        gmap.getUiSettings().setZoomControlsEnabled(true);
        gmap.getUiSettings().setZoomGesturesEnabled(true);
        gmap.getUiSettings().setMapToolbarEnabled(false);

        // The adapter runs when a marker is tapped, after the markers array below has been filled,
        // so it can match the tapped marker by id.
        gmap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker arg0) {
                return null;
            }

            @Override
            public View getInfoContents(Marker arg0) {

                View v  = getLayoutInflater().inflate(R.layout.info_window_layout, null);

                tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_subtitle = (TextView) v.findViewById(R.id.tv_subtitle);
                tv_rupee_symbol = (TextView_Rupee) v.findViewById(R.id.tv_rupee_symbol);

                // Starts at 0 and takes the index of the matching marker; with no match, the first
                // assignment's text is shown.
                int position = 0;

                for(int i=0; i<map_ob.getAssignments().length; i++){
                    if(arg0.getId().equals(markers[i].getId())) {
                        position = i;
                    }
                }

                tv_title.setText(map_ob.getAssignments()[position].getCustomer_name());
                tv_subtitle.setText(map_ob.getAssignments()[position].getReimbursement());

                tv_rupee_symbol.setVisibility(View.GONE);

                return v;
            }
        });

        markers = new Marker[map_ob.getAssignments().length];

        // Latitude and longitude arrive as strings and are parsed here; each marker is stored at
        // its assignment's index.
        for(int i=0; i<map_ob.getAssignments().length; i++) {
            markers[i] = gmap.addMarker(new MarkerOptions().
                    position(new LatLng(
                            Double.parseDouble(map_ob.getAssignments()[i].getLatitude()),
                            Double.parseDouble(map_ob.getAssignments()[i].getLongitude())
                    ))
            );
        }

        // The camera centres on the last assignment in the array at zoom 7; for three assignments
        // that is index 2.
        CameraPosition cameraPosition = new CameraPosition(new LatLng
                (
                        Double.parseDouble(map_ob.getAssignments()[map_ob.getAssignments().length-1].getLatitude()),
                        Double.parseDouble(map_ob.getAssignments()[map_ob.getAssignments().length-1].getLongitude())
                ),
                7, 0, 0);

        gmap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Info-window taps reach onInfoWindowClick from this path; loadSelfPosition does not set
        // this listener.
        gmap.setOnInfoWindowClickListener(this);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Finds the tapped marker's index the same way the info window does, defaulting to 0, then
        // opens the detail screen with that assignment's location as shop_name and its shop id.
        int clicked_pos = 0;

        for(int i=0; i<map_ob.getAssignments().length; i++){
            if(marker.getId().equals(markers[i].getId())){
                clicked_pos = i;
            }
        }
        Intent in = new Intent(this, ActivityAssignmentDetail.class);
        in.putExtra("shop_name", map_ob.getAssignments()[clicked_pos].getLocation());
        in.putExtra("shop_id", map_ob.getAssignments()[clicked_pos].getShop_id());
        startActivity(in);
    }
}
