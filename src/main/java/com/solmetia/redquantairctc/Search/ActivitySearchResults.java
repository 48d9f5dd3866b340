/*
 * Shows a paged list of assignments that match the search passed in by the launching intent, and
 * loads the next page as the user scrolls to the end. get_results builds a GET query from the
 * intent extras, the available-now toggle and the filter values kept in the RQ_SEARCH_PREFERENCES
 * file, then queues it with Volley. onRestResult or onErrorResponse clears the progress and
 * loading state, and pop_list turns the returned assignments into adapter rows. onScroll and these
 * methods share offset, loading_more and stop_loading to decide when the next page is fetched and
 * where it starts. Toggling available-now or returning from the filter screen restarts from offset
 * 0 through refresh_data, and leaving the screen clears the stored filter values.
 */
package com.solmetia.redquantairctc.Search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solmetia.redquantairctc.AssignmentDetail.ActivityAssignmentDetail;
import com.solmetia.redquantairctc.Filter.ActivityFilter;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Search.Adaptors.AdaptorSearchResults;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ActivitySearchResults extends ActionBarActivity implements View.OnClickListener, AbsListView.OnScrollListener, Response.ErrorListener, OnRestResult, AdapterView.OnItemClickListener {

    private Toolbar toolbar;
    private Dialog dialog;
    private Textview_Lato_Regular tv_no_results, tv_available_now;
    private RelativeLayout rl_not_found;
    private RequestQueue req_queue;
    private View list_footer_view;
    /**
     * Holds the latest parsed response; onRestResult sets it just before calling pop_list, which
     * reads it.
     */
    private MoreAssgnModel moreassgn_ob;
    private ListView lst_results;
    private SharedPreferences preferences;
    private LinearLayout ll_filter_mask;

    /**
     * loading_more is true while a page request is in flight, so onScroll does not queue another;
     * stop_loading becomes true once the server reports no more rows. count is the page size sent
     * with every request, and offset is the number of non-null assignments received so far, sent
     * as the start of the next page.
     */
    boolean loading_more = false, stop_loading = false;
    int count = 10, offset = 0;

    /**
     * Null until the first non-empty page arrives; pop_list creates it then and appends to it
     * afterwards, and refresh_data sets it back to null.
     */
    private AdaptorSearchResults adaptor_list = null;
    private ImageView img_filter;
    private boolean available_now_clicked = false;
    private final int REQ_FILTER = 2000;
    /**
     * A value of -1 means the value was not provided: cus_id -1 leaves out customer_id, and
     * selected_lat -1 leaves out both lat and lng.
     */
    private int selected_area = -1, cus_id;
    private double selected_lat = -1, selected_lng = -1;
    private String selected_cat = "";
    /**
     * Set by every get_results call from whether a category is sent, but read only when the
     * adapter is first created.
     */
    private boolean show_shop_name = false;
    private ArrayList<HomeListAdaptorModel> homelistadaptor_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);

        init_components();
    }

    private void init_components() {
        //PREFERENCES
        preferences = getSharedPreferences("RQ_SEARCH_PREFERENCES", MODE_PRIVATE);

        // Start from the first page, since offset is the start value of the next request.
        offset = 0;
        count = 10;

        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly. Missing values fall back to -1, except the category: getInt without a default
        // gives 0, so selected_cat becomes "0". That differs from "-1", so it is sent as a
        // category filter.
        selected_area = getIntent().getExtras().getInt("sel_area", -1);
        selected_lat = getIntent().getExtras().getDouble("sel_lat", -1);
        selected_lng = getIntent().getExtras().getDouble("sel_lng", -1);
        selected_cat = String.valueOf(getIntent().getExtras().getInt("sel_cat"));
        cus_id = getIntent().getExtras().getInt("customer_id", -1);

        //TOOLBAR
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_search_result)));

        rl_not_found = (RelativeLayout) findViewById(R.id.rl_more_not_found);
        tv_no_results = (Textview_Lato_Regular) findViewById(R.id.tv_no_results);
        tv_available_now = (Textview_Lato_Regular) findViewById(R.id.tv_available_now);
        img_filter = (ImageView) findViewById(R.id.img_filter);
        lst_results = (ListView) findViewById(R.id.lst_results);
        ll_filter_mask = (LinearLayout) findViewById(R.id.ll_filter_mask);

        //footer
        list_footer_view = LayoutInflater.from(this).inflate(R.layout.list_footerview, null, false);
        lst_results.addFooterView(list_footer_view);
        lst_results.setOnScrollListener(this);
        lst_results.setOnItemClickListener(this);
        tv_available_now.setOnClickListener(this);
        img_filter.setOnClickListener(this);

        get_results();
    }

    /**
     * Restarts paging from scratch. Pending requests tagged more_assignments are cancelled so a
     * late reply to the old query cannot append rows, and the adapter is dropped so pop_list
     * builds a new one. loading_more is set so onScroll cannot fire a second request before the
     * response clears it.
     */
    private void refresh_data() {
        if (req_queue != null)
            req_queue.cancelAll("more_assignments");
        lst_results.setAdapter(null);
        adaptor_list = null;
        offset = 0;
        stop_loading = false;
        loading_more = true;
        lst_results.addFooterView(list_footer_view);
        get_results();
    }

    /**
     * Requests one page starting at offset. The blocking progress dialog appears only for the
     * first page; later pages rely on the list footer instead.
     */
    private void get_results() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            lst_results.addFooterView(list_footer_view);
        } else {
            if (offset == 0) {
                dialog = RQUtil.get_progress_dialog(this);
                dialog.setCancelable(false);
                dialog.show();
            }

            ArrayList<String> params = new ArrayList<>();

            // A category of "-1" means no category. When a category is sent, the adapter is told
            // to show shop names; for example, a category of 3 gives the param category#3 and sets
            // show_shop_name to true.
            if (selected_cat != null && !selected_cat.equalsIgnoreCase("-1")) {
                params.add("category#" + selected_cat);
                show_shop_name = true;
            } else
                show_shop_name = false;
            // Each param is a key#value pair that RestUtils.formGetRequestUrl turns into the
            // request URL.
            params.add("count#" + String.valueOf(count));
            if (selected_lat != -1) {
                params.add("lat#" + String.valueOf(selected_lat));
                params.add("lng#" + String.valueOf(selected_lng));
            }

            // city_id is always sent, even when it is -1.
            params.add("city_id#" + String.valueOf(selected_area));
            if (cus_id != -1)
                params.add("customer_id#" + cus_id);

            //TV AVAILABLE NOW
            if (tv_available_now.isSelected())
                params.add("available_now#true");

            //OFFSET
            params.add("start#" + String.valueOf(offset));

            //FILTER DATA
            params.add("distance#" + String.valueOf(preferences.getInt("PREF_INT_DISTANCE", 0)));
            // The filter values fall back to distance 0, max distance 1000, type 1week and sort
            // date when the filter screen has not stored them.
            params.add("max_distance#" + String.valueOf(preferences.getInt("PREF_INT_MAX_DISTANCE", 1000)));
            params.add("type#" + preferences.getString("PREF_ST_TYPE", "1week"));
            params.add("sort#" + preferences.getString("PREF_ST_SORT", "date"));

            String url = RestUtils.formGetRequestUrl("http://api.shopper-service.example/sandbox/moreAssignments", params);
            Log.d("url", url);
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, MoreAssgnModel.class);

            // Volley waits 15000 ms per attempt and retries up to 3 times; the backoff multiplier
            // of 1.0 keeps the timeout from growing between attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            // The tag lets refresh_data cancel this request while it is still pending.
            req.setTag("more_assignments");

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the preferences drops the stored filter values, so the next search starts from
        // the defaults; commit writes synchronously before the activity finishes.
        preferences.edit().clear().commit();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_available_now:
                // Both branches flip the toggle, replay the same animation and reload from the
                // first page. get_results reads the view's selected state, not
                // available_now_clicked, to decide whether to add available_now.
                if (available_now_clicked == false) {
                    available_now_clicked = true;
                    tv_available_now.setSelected(true);
                    YoYo.with(Techniques.BounceIn).duration(1000).playOn(tv_available_now);
                    //RELOAD DATA
                    refresh_data();

                } else {
                    available_now_clicked = false;
                    tv_available_now.setSelected(false);
                    YoYo.with(Techniques.BounceIn).duration(1000).playOn(tv_available_now);
                    //RELOAD DATA
                    refresh_data();
                }
                break;

            case R.id.img_filter:
                // The filter screen reports success with RESULT_OK; its choices are then read from
                // the shared preferences in onActivityResult, not from the returned intent.
                startActivityForResult(new Intent(this, ActivityFilter.class).putExtra("from", true), REQ_FILTER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_FILTER) {
            if (resultCode == RESULT_OK) {
                // The category comes from PREF_ST_CATEGORY and defaults to "10". The filter icon
                // and mask switch to their active look before the reload.
                selected_cat = preferences.getString("PREF_ST_CATEGORY", String.valueOf(10));
                img_filter.setImageResource(R.drawable.filter_120_150_hover);
                ll_filter_mask.setBackgroundResource(R.color.rq_btn_pink);
                refresh_data();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button behaves like back: it clears the filter values and closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            preferences.edit().clear().commit();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when the last visible row is the last item the list counts, and that
        // count includes footer views. For example, with 10 rows and no footer, firstVisibleItem 4
        // plus 6 visible gives 10, which equals totalItemCount and triggers a load. totalItemCount
        // > 5 keeps short lists from paging, and the two flags block repeat or useless requests.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if ((lastInScreen == totalItemCount) && (loading_more == false) && (totalItemCount > 5) && (stop_loading == false)) {
            //add footer
            lst_results.addFooterView(list_footer_view);
            loading_more = true;
            get_results();
        }
    }

    /**
     * list_footer_view is the only footer this screen adds (maybe several times), so each pass
     * removes it until none is left.
     */
    private void remove_all_footers() {
        while (lst_results.getFooterViewsCount() > 0 && lst_results.removeFooterView(list_footer_view)) {
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is created only for first-page requests, but it may still be non-null from an
        // earlier one; dismissing is skipped once the activity is finishing.
        if (dialog != null && !isFinishing())
            dialog.dismiss();

        final NetworkResponse response = error.networkResponse;
        // A 503 response gets an extra alert on top of the generic handling by Errorhandler.
        if (response != null && response.statusCode == 503) {
            // server error
            new AlertDialog.Builder(this)
                    .setMessage("Could not connect to server. Please try again in a few minutes.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        Errorhandler.handle_error(error, this, ErrorModel.class);

        // Clearing loading_more lets the next scroll to the end retry from the same offset,
        // because offset only advances when rows arrive.
        loading_more = false;
        // Footers are removed whether or not a list exists yet.
        remove_all_footers();
    }

    @Override
    public void onRestResult(Bundle bundle) {
        if (dialog != null && !isFinishing())
            dialog.dismiss();
        loading_more = false;
        Log.d("code", String.valueOf(bundle.getInt("statuscode")));
        // The response object arrives wrapped as a Parcelable under "object" and is unwrapped with
        // Parceler.
        Parcelable received_ob = bundle.getParcelable("object");

        if (received_ob != null) {
            Object obj = Parcels.unwrap(received_ob);
            if (obj instanceof MoreAssgnModel) {
                moreassgn_ob = (MoreAssgnModel) Parcels.unwrap(received_ob);
                // Status 0 means no rows. On the first page it shows the not-found panel with the
                // server's message, and on any page it stops further paging.
                if (moreassgn_ob.getStatus() == 0) {
                    if (offset == 0) {
                        //No results
                        rl_not_found.setVisibility(View.VISIBLE);
                        tv_no_results.setText(moreassgn_ob.getMessage());
                    }

                    //no more results
                    stop_loading = true;
                    //DETACH FOOTER
                    if (lst_results.getFooterViewsCount() != 0)
                        remove_all_footers();
                } else {
                    stop_loading = false;
                    rl_not_found.setVisibility(View.GONE);
                }
                // pop_list runs for both statuses; when the response holds no assignments, it adds
                // nothing.
                pop_list();
            }
        } else
            stop_loading = true;
    }

    /**
     * Converts the assignments of the latest response into HomeListAdaptorModel rows, skipping
     * null entries and advancing offset by one per converted row. For example, starting at offset
     * 10 with 10 entries of which one is null, offset becomes 19 and 9 rows are added. The first
     * non-empty page creates the adapter, and later pages are appended with add_shops. Any
     * exception is caught and only printed.
     */
    private void pop_list() {
        try {
            if (moreassgn_ob != null) {
                homelistadaptor_list = null;
                homelistadaptor_list = new ArrayList<>();
                if (moreassgn_ob.getAssignments() != null) {
                    for (int i = 0; i < moreassgn_ob.getAssignments().length; i++) {
                        if (moreassgn_ob.getAssignments()[i] != null) {
                            offset = offset + 1;//incrementing offset
                            HomeListAdaptorModel homelistadaptor_ob = new HomeListAdaptorModel();
                            // The customer id comes from the intent extras, not from the
                            // assignment.
                            homelistadaptor_ob.setCustomer_id(cus_id);
                            homelistadaptor_ob.setCustomer_name(moreassgn_ob.getAssignments()[i].getCustomer_name());
                            homelistadaptor_ob.setDistance(moreassgn_ob.getAssignments()[i].getDistance());
                            homelistadaptor_ob.setLatitude(moreassgn_ob.getAssignments()[i].getLatitude());
                            homelistadaptor_ob.setLongitude(moreassgn_ob.getAssignments()[i].getLongitude());
                            homelistadaptor_ob.setLocation(moreassgn_ob.getAssignments()[i].getLocation());
                            homelistadaptor_ob.setSelf_assign(moreassgn_ob.getAssignments()[i].isSelf_assign());
                            homelistadaptor_ob.setShop_id(moreassgn_ob.getAssignments()[i].getShop_id());
                            homelistadaptor_ob.setShop_start_date(moreassgn_ob.getAssignments()[i].getShop_start_date());
                            homelistadaptor_ob.setShop_end_date(moreassgn_ob.getAssignments()[i].getShop_end_date());
                            homelistadaptor_ob.setType(moreassgn_ob.getAssignments()[i].getType());
                            homelistadaptor_ob.setShop_fee(moreassgn_ob.getAssignments()[i].getShop_fee());
                            homelistadaptor_ob.setTotal_amount(moreassgn_ob.getAssignments()[i].getTotal_amount());
                            homelistadaptor_ob.setDate_to_show(moreassgn_ob.getAssignments()[i].getDate_to_show());
                            homelistadaptor_ob.setReimbursement(moreassgn_ob.getAssignments()[i].getReimbursement());
                            homelistadaptor_list.add(homelistadaptor_ob);
                        }
                    }
                }
                // An empty page leaves both the adapter and the footer untouched.
                if (homelistadaptor_list.size() != 0) {
                    if (adaptor_list == null) {
                        adaptor_list = new AdaptorSearchResults(this, homelistadaptor_list, show_shop_name);
                        lst_results.setAdapter(adaptor_list);
                        // The footer is removed once rows are shown, and onScroll adds it again
                        // for each further page.
                        remove_all_footers();
                    } else {
                        remove_all_footers();
                        adaptor_list.add_shops(homelistadaptor_list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from the adapter, so position maps straight to a model; the loading footer is
        // ignored.
        if (adaptor_list == null || position >= adaptor_list.getCount())
            return;
        // Only the shop name and id are passed on to the detail screen.
        final HomeListAdaptorModel shop = (HomeListAdaptorModel) adaptor_list.getItem(position);
        Intent i = new Intent(this, ActivityAssignmentDetail.class);
        i.putExtra("shop_name", shop.getCustomer_name());
        i.putExtra("shop_id", shop.getShop_id());
        startActivity(i);
    }
}
