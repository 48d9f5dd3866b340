/*
 * Lets the user search for an area and pick one for the referral form. Typing two or more
 * characters fires a GET search tagged "search_areas" and cancels any earlier one still pending.
 * The reply comes back through onRestResult, which fills or clears the AdaptorAreas list. Tapping
 * a row stores the area id and name in static fields of Constants, sets RESULT_OK with an empty
 * Intent and closes the screen, so the caller reads the choice from Constants. The activity is
 * registered on the shared Bus only while resumed.
 */
package com.solmetia.redquantairctc.ReferAndEarn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Search.Adaptors.AdaptorAreas;
import com.solmetia.redquantairctc.Search.Model.GetallAreas;
import com.solmetia.redquantairctc.Search.Model.SearchAreaModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Acts as its own click, Volley error and REST result listener, so each request built in
 * search_location reports back here.
 */
public class ReferralFormAreaActivity extends ActionBarActivity implements View.OnClickListener,Response.ErrorListener,OnRestResult{
    private Toolbar toolbar;
    private ListView lst_location;
    private Edittext_Lato_Regular edt_location;
    private ImageView imgvw_location_clear;
    /**
     * Created on the first search, so cancelAll is skipped until a request has been queued.
     */
    private RequestQueue req_queue = null;
    private AdaptorAreas adp_areas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_form_area);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title("Select Area"));

        edt_location = (Edittext_Lato_Regular) findViewById(R.id.edt_location);
        lst_location = (ListView) findViewById(R.id.lst_location);
        imgvw_location_clear = (ImageView) findViewById(R.id.imgvw_location_clear);

        imgvw_location_clear.setOnClickListener(this);
        lst_location.setOnItemClickListener(new List_Click_Listeners(R.id.lst_location));
        // Both listener classes carry a view id so one class could serve several views; here each
        // is wired to a single id.
        edt_location.addTextChangedListener(new TextChangedListener(R.id.edt_location));
    }


    @Override
    public void onResume(){
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the pair balanced, so bus
        // events reach this screen only while it is in the foreground.
        Bus.getbus().register(this);
    }
    @Override
    public void onPause(){
        Bus.getbus().unregister(this);
        super.onPause();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgvw_location_clear:
                // Setting empty text triggers onTextChanged, which sends no search and hides the
                // clear icon.
                edt_location.setText("");
                break;
        }
    }
    private void search_location(CharSequence search_string) {
        // Cancels every request still queued or running under this tag, so Volley drops replies
        // from earlier keystrokes and only the newest search updates the list.
        if (req_queue != null) {
            req_queue.cancelAll("search_areas");
        }
        // With no network nothing is sent, and the list keeps its previous contents.
        if (RQUtil.isNetworkAvailable(this)) {
            ArrayList<String> params = new ArrayList<String>();
            params.add("search_string#" + search_string);

            String SEARCH_AREAS = RestUtils.formGetRequestUrl("http://api.areaservice.example/sandbox/getAllAreas", params);
            Log.d("url", SEARCH_AREAS);
            RestRequest req = new RestRequest(Request.Method.GET, SEARCH_AREAS, null,
                    this, this, RQUtil.getRQHeader(true), null, GetallAreas.class, "search_areas");
            // A 15000 ms timeout, up to 3 retries and a backoff multiplier of 1.0, so every
            // attempt keeps the same 15 s timeout. One search can therefore span four attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            // The tag must match the string given to cancelAll, or a new search would not cancel
            // older ones.
            req.setTag("search_areas");
            if (req_queue == null) {
                req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            }
            req_queue.add(req);
        }
    }
    @Override
    public void onErrorResponse(VolleyError volleyError){
        Errorhandler.handle_error(volleyError, this, ErrorModel.class);
    }
    @Override
    public void onRestResult(Bundle response) {
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (response.getString("tag").equalsIgnoreCase("search_areas")) {
                final GetallAreas response_areas = Parcels.unwrap((Parcelable) ob);

                // Status 0 is treated as no results. An existing adapter is emptied; otherwise an
                // empty adapter is installed so the list has one for later updates.
                if (response_areas.getStatus() != 0) {
                    ArrayList<SearchAreaModel> areas = new ArrayList<>();
                    // Copies the returned array into a list, one area at a time, for the adapter.
                    for (int i = 0; i < response_areas.getAreas().length; i++) {
                        areas.add(response_areas.getAreas()[i]);
                    }
                    // The adapter is created on the first reply and updated in place after that,
                    // so later searches reuse it.
                    if (lst_location.getAdapter() != null) {
                        adp_areas.update_list(areas);
                    } else {
                        adp_areas = new AdaptorAreas(this, areas);
                        lst_location.setAdapter(adp_areas);
                    }
                } else {
                    if (lst_location.getAdapter() != null) {
                        adp_areas.update_list(new ArrayList<SearchAreaModel>());
                    } else {
                        empty_location_list();
                    }
                }
            }
        }
    }
    private void empty_location_list() {
        adp_areas = new AdaptorAreas(this, new ArrayList<SearchAreaModel>());
        lst_location.setAdapter(adp_areas);
    }

    class List_Click_Listeners implements AdapterView.OnItemClickListener {
        int listview_id;

        List_Click_Listeners(int list_id) {
            listview_id = list_id;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (listview_id) {
                case R.id.lst_location:
                    // adp_areas is set by the first reply, and rows only exist after that, so it
                    // is in place whenever a row can be tapped.
                    final SearchAreaModel area = (SearchAreaModel) adp_areas.getItem(position);
                    // Stored in static fields because the returned Intent carries no extras; the
                    // caller reads these after RESULT_OK.
                    Constants.areaId=area.getArea_id();
                    Constants.areaName=area.getArea_name();
                    Intent mIntent = new Intent();
                    setResult(RESULT_OK, mIntent);
                    finish();
                    break;
            }
        }

    }
    private void handle_clear_buttons(CharSequence s, int view_id) {
        if (view_id == R.id.edt_location) {
            // Trimming means text made only of spaces hides the clear icon: "  " gives GONE, while
            // " a" gives VISIBLE.
            if (s.toString().trim().equalsIgnoreCase("")) {
                imgvw_location_clear.setVisibility(View.GONE);
            } else {
                imgvw_location_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    class TextChangedListener implements TextWatcher {
        int view_id;

        TextChangedListener(int id) {
            view_id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view_id == R.id.edt_location) {
                // At least two characters are required: "P" sends nothing, while "Pu" starts a
                // search. Deleting back to one character leaves the last results shown.
                if (s.toString().length() > 1) {
                    search_location(s.toString());
                }
            }
            // Runs on every change, short text included, so the clear icon follows the field even
            // when no search is sent.
            handle_clear_buttons(s, view_id);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
