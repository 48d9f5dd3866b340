/*
 * Drives a search screen with a brand field, a location field and three lists: default categories,
 * matching areas and matching brands. Typing in the location field after it gains focus queries
 * areas and resets the chosen area to -1. Picking an area sets selected_area, selected_lat and
 * selected_lng, and brand queries then use them. Both requests come back through onRestResult,
 * which fills the adapter named by the response tag, and handle_lists_visibility then shows one
 * list from the field contents and that shared state. Taps on brands or categories open the
 * results or assignment-detail screens, and a bus refresh event resets everything to the saved
 * city.
 */
package com.solmetia.redquantairctc.Search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityAssignmentDetail;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_HomeList_Refresh;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Search.Adaptors.AdaptorAreas;
import com.solmetia.redquantairctc.Search.Adaptors.AdaptorBrands;
import com.solmetia.redquantairctc.Search.Adaptors.AdaptorDefaultCategories;
import com.solmetia.redquantairctc.Search.Model.BrandObject;
import com.solmetia.redquantairctc.Search.Model.GetallAreas;
import com.solmetia.redquantairctc.Search.Model.SearchAreaModel;
import com.solmetia.redquantairctc.Search.Model.SearchBrandsModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FragmentSearch extends Fragment implements View.OnClickListener, Response.ErrorListener, OnRestResult, View.OnFocusChangeListener {
    private View main_view;
    private Edittext_Lato_Regular edt_brand, edt_location;
    private ListView lst_location, lst_brand, lst_default;
    private ImageView imgvw_brand_clear, imgvw_location_clear;
    private Activity activity;
    private SharedPreferences preferences;
    /**
     * Created on the first search, so a cancelAll before then has nothing to cancel.
     */
    private RequestQueue req_queue =null;
    private AdaptorAreas adp_areas;
    private AdaptorBrands adp_brands;

    /**
     * Saved city from preferences, defaulting to 0 and "" when unset, and reloaded on each refresh
     * event.
     */
    private int CITY_ID =0;
    private String CITY_NAME ="";

    /**
     * Area id sent as city_id in brand searches; -1 means location text has been typed but no area
     * picked yet, which blocks brand searches and makes handle_lists_visibility consider the
     * location list.
     */
    private int selected_area  =-1;
    /**
     * -1 on both means no area coordinates, so the saved location coordinates are used instead;
     * search_brands checks only selected_lng.
     */
    private double selected_lat =-1d,selected_lng =-1d;
    /**
     * Gates area searches: set when the location field gains focus and cleared before every
     * programmatic setText on it, so filling in a city or area name does not fire a search.
     */
    private boolean edt_location_clicked =false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on activity having been stored by onAttach, which runs earlier in the fragment
        // lifecycle.
        main_view = inflater.inflate(R.layout.fragment_search, null, false);
        main_view.requestFocus();

        preferences= activity.getSharedPreferences("RQ_PREFERENCES",Context.MODE_PRIVATE);
        CITY_ID =preferences.getInt("PREF_INT_CITY_ID",0);
        CITY_NAME=preferences.getString("PREF_ST_CITY_NAME","");

        // The saved city is the starting area, so brand searches can run without picking an area.
        selected_area =CITY_ID;

        edt_brand = (Edittext_Lato_Regular) main_view.findViewById(R.id.edt_brand);
        edt_location = (Edittext_Lato_Regular) main_view.findViewById(R.id.edt_location);

        lst_brand = (ListView) main_view.findViewById(R.id.lst_brand);
        lst_location = (ListView) main_view.findViewById(R.id.lst_location);
        lst_default = (ListView) main_view.findViewById(R.id.lst_default);

        imgvw_brand_clear = (ImageView) main_view.findViewById(R.id.imgvw_brand_clear);
        imgvw_location_clear = (ImageView) main_view.findViewById(R.id.imgvw_location_clear);
        imgvw_location_clear.setOnClickListener(this);
        imgvw_brand_clear.setOnClickListener(this);

        edt_location.setOnFocusChangeListener(this);
        edt_brand.setOnFocusChangeListener(this);

        lst_default.setOnItemClickListener(new List_Click_Listeners(R.id.lst_default));
        lst_location.setOnItemClickListener(new List_Click_Listeners(R.id.lst_location));
        lst_brand.setOnItemClickListener(new List_Click_Listeners(R.id.lst_brand));

        edt_brand.addTextChangedListener(new TextChangedListener(R.id.edt_brand));
        edt_location.addTextChangedListener(new TextChangedListener(R.id.edt_location));

        // edt_location_clicked is still false here, so the watcher only shows the clear button and
        // updates list visibility.
        edt_location.setText(CITY_NAME);

        lst_default.setVisibility(View.VISIBLE);
        lst_default.setAdapter(new AdaptorDefaultCategories(activity,activity.getResources().getStringArray(R.array.all_categories)));

        return main_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bus.getbus().register(this);
    }

    @Override
    public void onDestroy() {
        Bus.getbus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void get_refresh_event(Event_HomeList_Refresh refresh) {
        empty_brand_list();
        empty_location_list();

        // The flag may still be true here, but an empty string is under the two-character minimum,
        // so no area search starts.
        edt_location.setText("");
        CITY_ID =preferences.getInt("PREF_INT_CITY_ID",0);
        CITY_NAME=preferences.getString("PREF_ST_CITY_NAME","");

        selected_area =CITY_ID;
        selected_lat =-1;
        selected_lng =-1;

        // Cleared first, as at the other programmatic setText calls, so no area search starts.
        edt_location_clicked =false;
        edt_location.setText(CITY_NAME);
        // Empty brand text is under the minimum length, so no brand search is sent.
        edt_brand.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgvw_location_clear:
                // The watcher fires on this change, hiding the clear button and falling back to
                // the default list when both fields are empty.
                edt_location.setText("");
                break;
            case R.id.imgvw_brand_clear:
                edt_brand.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    private void search_location(CharSequence search_string)
    {
        // Any earlier choice becomes stale once new location text is typed; -1 stops brand
        // searches until an area is tapped.
        selected_area =-1;
        selected_lat =-1;
        selected_lng =-1;

        // Cancelling by tag means a fast typist only gets the response for the latest query.
        if(req_queue!=null)
            req_queue.cancelAll("search_areas");
        // Offline, nothing is sent and nothing is shown.
        if(RQUtil.isNetworkAvailable(activity)) {
            ArrayList<String> params=new ArrayList<>();
            // Parameters are passed as "name#value" strings for RestUtils to build the query.
            params.add("search_string#"+search_string);
            String url =RestUtils.formGetRequestUrl("https://api.service.example/sandbox/getAllAreas",params);
            Log.d("url",url);
            RestRequest req = new RestRequest(Request.Method.GET,url, null, this,
                    this, RQUtil.getRQHeader(true), null,
                    GetallAreas.class, "search_areas");
            // Volley policy: 15000 ms initial timeout, up to 3 retries, backoff multiplier 1.0.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    1.0f));
            req.setTag("search_areas");
            if (req_queue == null)
                req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Errorhandler.handle_error(volleyError,activity,ErrorModel.class);
    }

    @Override
    public void onRestResult(Bundle response) {
        Log.d("code",String.valueOf(response.getInt("statuscode")));
        Parcelable ob =response.getParcelable("object");
        if (ob != null) {
            // Dispatches on the bundle's "tag" value, which matches the tags passed when the
            // requests were built.
            String which =response.getString("tag");
            if(which.equalsIgnoreCase("search_areas"))
            {
                GetallAreas response_areas = Parcels.unwrap(ob);
                // A status of 0 is handled as no results and shows an empty list.
                if(response_areas.getStatus() !=0)
                {
                    ArrayList<SearchAreaModel> areas =new ArrayList<>();
                    for(int i=0;i<response_areas.getAreas().length;i++)
                    {
                        areas.add(response_areas.getAreas()[i]);
                    }
                    // An existing adapter is refreshed in place; one is created only if the list
                    // has none yet.
                    if(lst_location.getAdapter()!=null)
                    {
                        adp_areas.update_list(areas);
                    }else{
                        adp_areas =new AdaptorAreas(activity,areas);
                        lst_location.setAdapter(adp_areas);
                    }
                    handle_lists_visibility();
                }else{
                    if(lst_location.getAdapter()!=null)
                    {
                        adp_areas.update_list(new ArrayList<SearchAreaModel>());
                    }else{
                        empty_location_list();
                    }
                    handle_lists_visibility();
                }
                }
            if(which.equalsIgnoreCase("search_brands"))
            {
                SearchBrandsModel response_brands = Parcels.unwrap(ob);
                // Each brand response also hands its notification count to RQUtil along with the
                // shared bus.
                RQUtil.update_notification_count(Bus.getbus(),response_brands.getNotfn_count());
                if(response_brands.getStatus() !=0) {
                    ArrayList<BrandObject> brands =new ArrayList<>();
                    for(int i=0;i<response_brands.getBrands().length;i++)
                    {
                        brands.add(response_brands.getBrands()[i]);
                    }
                    if(lst_brand.getAdapter()!=null)
                    {
                        adp_brands.update_list(brands);
                    }else{
                        adp_brands =new AdaptorBrands(activity,brands);
                        lst_brand.setAdapter(adp_brands);
                    }
                    handle_lists_visibility();
                }else{
                    if(lst_brand.getAdapter()!=null)
                    {
                        adp_brands.update_list(new ArrayList<BrandObject>());
                    }else{
                        empty_brand_list();
                    }
                    handle_lists_visibility();
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus arms area searching; losing it leaves the flag as it was.
        if(v.getId() ==R.id.edt_location)
        {
            if(hasFocus)
                edt_location_clicked =true;
        }
        if(v.getId() ==R.id.edt_brand)
        {
            if(hasFocus)
            {
                // Entering the brand field with a blank location puts the saved city back, with
                // the flag cleared first so no area search starts.
                if(edt_location.getText().toString().trim().equalsIgnoreCase("")) {
                    edt_location_clicked =false;
                    selected_area = CITY_ID;
                    selected_lat = -1d;
                    selected_lng = -1d;
                    edt_location.setText(CITY_NAME);
                    empty_brand_list();
                    handle_lists_visibility();
                }
            }
        }
    }

    private void search_brands(String search_string)
    {
        if(req_queue!=null)
            req_queue.cancelAll("search_brands");
        if(RQUtil.isNetworkAvailable(activity)) {
            // An empty location field falls back to the saved city even if an area was picked
            // earlier.
            if(edt_location.getText().toString().isEmpty())
            {
                selected_area = CITY_ID;
                selected_lat = -1d;
                selected_lng = -1d;
            }
            ArrayList<String> params =new ArrayList<>();
            params.add("search_string#"+search_string);
            // For example, after tapping an area with lat 12.5 and lng 77.5 the query carries
            // lat#12.5, lng#77.5 and that area's city_id; otherwise the saved location coordinates
            // are sent, "0" when unset.
            if(selected_lng !=-1) {
                params.add("lat#"+selected_lat);
                params.add("lng#"+selected_lng);
            }else{
                params.add("lat#"+ preferences.getString("PREF_STRING_SEL_LOC_LAT","0"));
                params.add("lng#"+preferences.getString("PREF_STRING_SEL_LOC_LNG","0"));
            }
            params.add("city_id#"+selected_area);
            String url =RestUtils.formGetRequestUrl("https://api.service.example/sandbox/searchBrands",params);
            Log.d("url",url);
            RestRequest req = new RestRequest(Request.Method.GET,url, null, this,
                    this, RQUtil.getRQHeader(true), null,
                    SearchBrandsModel.class, "search_brands");
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    1.0f));
            req.setTag("search_brands");
            if (req_queue == null)
                req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    /**
     * One listener class serves all three lists, choosing its branch by the list id given at
     * construction.
     */
    class List_Click_Listeners implements AdapterView.OnItemClickListener
    {
        int listview_id;
        List_Click_Listeners(int list_id)
        {
            listview_id =list_id;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (listview_id)
            {
                case R.id.lst_location:
                    SearchAreaModel area  = (SearchAreaModel) adp_areas.getItem(position);
                    selected_area =area.getCity_id();
                    selected_lat =area.getLat();
                    selected_lng =area.getLng();
                    // Moving focus to the brand field finds the location text non-empty, so
                    // onFocusChange leaves the new selection alone.
                    edt_brand.requestFocus();
                    // selected_area is already set, so clearing the brand text starts no search.
                    edt_brand.setText("");
                    empty_brand_list();
                    // Cleared before writing the area name so the watcher does not search areas
                    // again.
                    edt_location_clicked =false;
                    edt_location.setText(area.getArea_name());
                    handle_lists_visibility();
                    break;
                case R.id.lst_brand:
                    BrandObject model  = (BrandObject) adp_brands.getItem(position);
                    // More than one assignment opens the results screen filtered by customer with
                    // no category (-1); otherwise the shop's detail opens directly.
                    if(model.getAssignment_count() >1)
                        start_search_results(selected_area,model.getLat(),model.getLng(),-1,model.getCustomer_id());
                    else
                        start_assignment_detail(model.getShop_id(),model.getBrand_name());
                    break;
                case R.id.lst_default:
                    int selected_cat;
                    // the first list entry maps to category id 10
                    if(position ==0)
                        selected_cat =10;
                    else
                        selected_cat  =position;
                    SharedPreferences search_preferences= activity.getSharedPreferences("RQ_SEARCH_PREFERENCES",Context.MODE_PRIVATE);
                    // The category is stored in the search preferences as well as passed in the
                    // intent extra.
                    RQUtil.writeDataInSharedPreference("PREF_ST_CATEGORY",String.valueOf(selected_cat),search_preferences,true);
                    if(edt_location.getText().toString().isEmpty())
                    {
                        selected_area = CITY_ID;
                        selected_lat = -1d;
                        selected_lng = -1d;
                    }
                    // The -1 coordinate sentinels are replaced by the saved location parsed as
                    // doubles, 0.0 when unset.
                    start_search_results(selected_area,selected_lat ==-1d?Double.parseDouble(preferences.getString("PREF_STRING_SEL_LOC_LAT","0")):selected_lat,selected_lng ==-1d?Double.parseDouble(preferences.getString("PREF_STRING_SEL_LOC_LNG","0")):selected_lng,selected_cat,-1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A fresh adapter rather than a cleared one, so later responses take the update_list path.
     */
    private void empty_brand_list()
    {
        adp_brands =new AdaptorBrands(activity,new ArrayList<BrandObject>());
        lst_brand.setAdapter(adp_brands);
    }

    private void empty_location_list()
    {
        adp_areas =new AdaptorAreas(activity,new ArrayList<SearchAreaModel>());
        lst_location.setAdapter(adp_areas);
    }

    /**
     * Callers pass -1 for whichever of category or customer id does not apply.
     */
    private void start_search_results(int sel_area,double sel_lat,double sel_lng,int category,int cus_id)
    {
        Intent in = new Intent(activity, ActivitySearchResults.class);
        in.putExtra("sel_area", sel_area);
        in.putExtra("sel_lat", sel_lat);
        in.putExtra("sel_lng", sel_lng);
        in.putExtra("sel_cat", category);
        in.putExtra("customer_id", cus_id);
        startActivity(in);
    }

    private void start_assignment_detail(int shop_id,String shop_name)
    {
        Intent in = new Intent(activity, ActivityAssignmentDetail.class);
        in.putExtra("shop_id", shop_id);
        in.putExtra("shop_name", shop_name);
        startActivity(in);
    }

    /**
     * One watcher per field, told apart by the view id it was built with; it also runs on
     * programmatic setText calls.
     */
    class TextChangedListener implements TextWatcher
    {
        int view_id;
        TextChangedListener(int id)
        {
            view_id =id;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(view_id ==R.id.edt_location)
            {
                // At least two characters are needed: "k" sends nothing, "ko" sends a query, and
                // only after the user has focused the field.
                if(s.toString().length()>1 && edt_location_clicked)
                    search_location(s.toString());
            }
            if(view_id ==R.id.edt_brand)
            {
                // Brand searches need a chosen area or the city fallback; while selected_area is
                // -1 typing here sends nothing.
                if(s.toString().length()>1 && selected_area !=-1)
                    search_brands(s.toString());
            }
            // Clear buttons and list visibility are updated on every change, even when no search
            // is sent.
            handle_clear_buttons(s,view_id);
            handle_lists_visibility();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void handle_clear_buttons(CharSequence s,int view_id)
    {
        // Any id other than the location field is treated as the brand field.
        if(view_id ==R.id.edt_location) {
            if (s.toString().trim().equalsIgnoreCase("")) {
                imgvw_location_clear.setVisibility(View.GONE);
            } else {
                imgvw_location_clear.setVisibility(View.VISIBLE);
            }
        }else{
            if (s.toString().trim().equalsIgnoreCase("")) {
                imgvw_brand_clear.setVisibility(View.GONE);
            } else {
                imgvw_brand_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Later checks override earlier ones, so the final block wins. With an area set, blank brand
     * text shows the default list and otherwise the brand list. With selected_area at -1,
     * non-blank location text shows the area list. For example, typing "ko" in the location field
     * shows the area list, while blanking both fields shows the default list.
     */
    private void handle_lists_visibility()
    {
        if(selected_area !=-1)
        {
            if(edt_brand.getText().toString().trim().equalsIgnoreCase(""))
            {
                lst_default.setVisibility(View.VISIBLE);
                lst_location.setVisibility(View.GONE);
                lst_brand.setVisibility(View.GONE);
            }
            else
            {
                lst_default.setVisibility(View.GONE);
                lst_location.setVisibility(View.GONE);
                lst_brand.setVisibility(View.VISIBLE);
            }
            // With area searching not armed and blank brand text, the default list is shown.
            if(!edt_location_clicked && edt_brand.getText().toString().trim().equalsIgnoreCase(""))
            {
                lst_default.setVisibility(View.VISIBLE);
                lst_location.setVisibility(View.GONE);
                lst_brand.setVisibility(View.GONE);
            }
        }else{
            if(edt_location.getText().toString().trim().equalsIgnoreCase(""))
            {
                lst_default.setVisibility(View.VISIBLE);
                lst_location.setVisibility(View.GONE);
                lst_brand.setVisibility(View.GONE);
            }
            else
            {
                lst_default.setVisibility(View.GONE);
                lst_location.setVisibility(View.VISIBLE);
                lst_brand.setVisibility(View.GONE);
            }
        }
        // Both fields blank always ends on the default list; only the location text is trimmed
        // here.
        if(edt_location.getText().toString().trim().equalsIgnoreCase("") && edt_brand.getText().toString().equalsIgnoreCase(""))
        {
            lst_default.setVisibility(View.VISIBLE);
            lst_location.setVisibility(View.GONE);
            lst_brand.setVisibility(View.GONE);
        }
    }
}
