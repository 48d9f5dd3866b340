/*
 * Shows a paged, pull-to-refresh list of shops grouped by customer. The list is fetched from a
 * REST endpoint ten entries at a time, using filter values read from shared preferences.
 * load_data_list builds the GET request, its replies arrive in onRestResult or onErrorResponse,
 * and pop_list turns each successful page into adapter rows, appending to the existing adapter
 * after the first page. The fields offset, loading_more and stop_loading hold the shared paging
 * state, so onScroll asks for more only when the last row is visible, nothing is pending and the
 * server has not signalled the end. Swipe refresh, a bus refresh event and an OK result from the
 * detail screen all reset that state and reload from offset zero.
 */
package com.solmetia.redquantairctc.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityAssignmentDetail;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_HomeList_Refresh;
import com.solmetia.redquantairctc.Filter.ActivityFilter;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Adaptors.HomeListAssgnAdaptor;
import com.solmetia.redquantairctc.Home.Interface.MoreClickInterface;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Home.Model.HomeListModel;
import com.solmetia.redquantairctc.MoreAssignments.ActivityMoreAssignments;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Acts as its own listener for refresh, clicks, scrolling, item taps, the adapter's "more"
 * callback and both REST callbacks, so every network reply returns to this instance.
 */
public class FragmentHome extends Fragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener, AbsListView.OnScrollListener, Response.ErrorListener, OnRestResult, MoreClickInterface, AdapterView.OnItemClickListener {

    View main;
    private Activity activity;
    private RelativeLayout rl_progress;

    SharedPreferences preferences;
    SwipeRefreshLayout swipe_refresh;
    private Dialog dialog;
    private RequestQueue req_queue;
    RelativeLayout rl_filter,rl_search,rl_not_found;
    Textview_Lato_Regular tv_no_assignments;
    ListView lst_asgn;
    View list_footer_view;
    /**
     * True while a page request is in flight, which keeps onScroll from firing a second request
     * for the same offset.
     */
    boolean loading_more =false;
    /**
     * Set once the server answers with status 0 or an empty object, which stops further paging
     * until a reset clears it.
     */
    boolean stop_loading =false;
    /**
     * Page size sent to the server.
     */
    int count =10;
    /**
     * Number of entries received so far, sent as the next request's offset. Zero also marks a
     * first-page load for the progress overlay and the not-found message.
     */
    int offset = 0;
    HomeListModel homelist_ob;
    ArrayList<HomeListAdaptorModel> homelistadaptor_list;
    /**
     * Null means no page has been shown yet. pop_list then creates a new adapter instead of
     * appending.
     */
    HomeListAssgnAdaptor adaptor_list =null;
    /**
     * Request code matched in onActivityResult to tell a return from the detail screen.
     */
    private  int REQ_CODE_DETAIL=1000;

    LinearLayout searchLayout;

    private int app_version_code = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentHome() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paging state is reset here because a recreated view starts with an empty list and no
        // adapter.
        main = inflater.inflate(R.layout.fragment_home, container, false);
        // activity is already set because onAttach runs before onCreateView.
        preferences=activity.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        offset =0;
        count =10;
        adaptor_list =null;
        swipe_refresh= (SwipeRefreshLayout)main.findViewById(R.id.swipe_refresh);
        rl_progress=(RelativeLayout)main.findViewById(R.id.rl_progress);
        rl_not_found=(RelativeLayout)main.findViewById(R.id.rl_home_not_found);
        tv_no_assignments = (Textview_Lato_Regular) main.findViewById(R.id.tv_no_assignments);
        swipe_refresh.setColorSchemeColors(activity.getResources().getColor(R.color.rq_btn_pink));
        searchLayout = (LinearLayout) main.findViewById(R.id.search_layout);
        rl_search =(RelativeLayout)main.findViewById(R.id.rl_search);

        rl_filter= (RelativeLayout) main.findViewById(R.id.rl_filter);
        lst_asgn= (ListView) main.findViewById(R.id.lst_asgn);

        swipe_refresh.setOnRefreshListener(this);
        rl_filter.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        lst_asgn.setOnScrollListener(this);
        lst_asgn.setOnScrollListener(this);
        lst_asgn.setOnItemClickListener(this);

        String usertype = preferences.getString("PREF_ST_USER_TYPE", "");
        // An internal user type hides the whole search bar. Any other value, including the empty
        // default, keeps it visible.
        if(usertype!=null && usertype.length() >0 && usertype.contentEquals("internal")){
            searchLayout.setVisibility(View.GONE );//search is hidden for internal users
        }

        // The footer serves as the loading indicator at the list's end. It is added before the
        // first load so it shows while page one is fetched.
        list_footer_view = LayoutInflater.from(activity).inflate(R.layout.list_footerview, null, false);
        lst_asgn.addFooterView(list_footer_view);
        load_data_list();
        return main;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tips walkthrough runs once per install. The flag is written immediately after
        // choosing the internal or regular variant.
        if(!preferences.getBoolean("PREF_TIPS_SHOWN",false)){
            String usertype = preferences.getString("PREF_ST_USER_TYPE", "");
            if(usertype!=null && usertype.length() >0 && usertype.contentEquals("internal")) {
                ((ActivityHome) activity).handle_internal_auditors_tips_views(0);
            }else{
                ((ActivityHome) activity).handle_tips_views(0);
            }
            preferences.edit().putBoolean("PREF_TIPS_SHOWN",true).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration on the Otto bus lets get_refresh_event receive Event_HomeList_Refresh
        // posts. It stays in place through onPause until onDestroy.
        Bus.getbus().register(this);
    }

    /**
     * Nothing is released here, so refresh events can still reload the list while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getbus().unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is later cast to ActivityHome for tips, rating, update and tab switching, so
        // this fragment expects to live inside that activity.
        this.activity = activity;
    }

    @Subscribe
    public void get_refresh_event(Event_HomeList_Refresh refresh){
        if(lst_asgn!=null) {
            lst_asgn.setAdapter(null);
            adaptor_list = null;
            offset = 0;
            stop_loading = false;
            loading_more = true;
            lst_asgn.addFooterView(list_footer_view);
            load_data_list();
        }
    }

    private void load_data_list() {
        // Without a network no request is queued. loading_more is cleared so that a later scroll
        // can try again, and the swipe spinner is stopped.
        if(!RQUtil.isNetworkAvailable(activity.getBaseContext())){
            RQUtil.show_toast(activity,activity.getResources().getString(R.string.error_no_internet));
            lst_asgn.addFooterView(list_footer_view);
            loading_more = false;
            swipe_refresh.setRefreshing(false);
        }else{
            // The full-screen progress overlay covers only the first page. Later pages rely on the
            // list footer instead.
            if(offset ==0)
                rl_progress.setVisibility(View.VISIBLE);

            ArrayList<String> params = new ArrayList<>();

            // Each parameter is a "name#value" string handed to RestUtils.formGetRequestUrl. When
            // nothing is saved, the defaults are city 0, distance 0, max distance 50, category
            // "10", type "1week", sort "date" and coordinates "0.0".
            params.add("city_id#"+String.valueOf(preferences.getInt("PREF_INT_CITY_ID",0)));
            params.add("distance#"+String.valueOf(preferences.getInt("PREF_INT_DISTANCE",0)));
            params.add("max_distance#"+String.valueOf(preferences.getInt("PREF_INT_MAX_DISTANCE",50)));
            params.add("category#"+preferences.getString("PREF_ST_CATEGORY", String.valueOf(10)));
            params.add("type#"+preferences.getString("PREF_ST_TYPE","1week"));
            params.add("sort#"+preferences.getString("PREF_ST_SORT","date"));
            params.add("count#"+String.valueOf(count));
            params.add("lng#"+preferences.getString("PREF_ST_LONGITUDE","0.0"));
            params.add("lat#"+preferences.getString("PREF_ST_LATITUDE","0.0"));
            params.add("offset#"+String.valueOf(offset));

            String url = RestUtils.formGetRequestUrl("https://api.service.example/sandbox/brandList",params);
            Log.d("url",url);
            // This instance serves as both the success and error listener. The reply is parsed
            // into HomeListModel and delivered to onRestResult as a Bundle.
            RestRequest req = new RestRequest(Request.Method.GET,
                    url, null,
                    this, this,
                    RQUtil.getRQHeader(true),
                    null, HomeListModel.class);
            // The first attempt waits 15 seconds, and Volley may retry up to 3 more times before
            // reporting an error.
            req.setRetryPolicy(new DefaultRetryPolicy(15000,
                    3, 1.0F));
            // The tag lets all pending list requests be cancelled together through the queue.
            req.setTag("brandlist");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter and offset makes pop_list build a fresh adapter instead of
        // appending to the old rows. loading_more is set so scrolling cannot start a parallel
        // request.
        lst_asgn.setAdapter(null);
        adaptor_list = null;
        offset = 0;
        stop_loading = false;
        loading_more = true;
        lst_asgn.addFooterView(list_footer_view);
        load_data_list();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                try{
                    ((ActivityHome)activity).switch_tab(5);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                break;
            case R.id.rl_filter:
                startActivity(new Intent(activity, ActivityFilter.class));
                break;

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with firstVisibleItem 3, visibleItemCount 7 and totalItemCount 10, lastInScreen
        // is 10, so the last row, which is the footer, is on screen.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if (lastInScreen == totalItemCount && !loading_more) {
            //it is time to get more data
            if (totalItemCount>1 && !stop_loading) {
                //Before each new network call we mark our flag
                lst_asgn.addFooterView(list_footer_view);
                // Only a finished or skipped load sets this back to false, which re-enables paging.
                loading_more = true;
                load_data_list();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Errorhandler reports the error first. A 503 status also opens a dialog.
        rl_progress.setVisibility(View.GONE);
        Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
        NetworkResponse response = volleyError.networkResponse;

        //to handle and show alert for 503 errors
        if (response != null && response.statusCode == 503) {
            new AlertDialog.Builder(getActivity()).setMessage("Could not connect to server. Please try again in a few minutes.").setPositiveButton(android.R.string.ok, null).show();
        }
        // Footers are removed only once rows exist. Before the first page, the footer stays as the
        // list's only item.
        if(adaptor_list!=null) {
            remove_all_footers();
        }
        // Clearing the flag allows the next scroll to the end to retry the same offset, because
        // offset was not advanced.
        loading_more = false;
        swipe_refresh.setRefreshing(false);
    }

    @Override
    public void onRestResult(Bundle response) {
        // The spinner, overlay and in-flight flag are cleared before the reply is inspected, so
        // they reset even when the object is missing.
        rl_progress.setVisibility(View.GONE);
        loading_more = false;
        swipe_refresh.setRefreshing(false);
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        // The Bundle carries the parsed body under "object" as a Parceler-wrapped parcelable.
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof HomeListModel) {
                homelist_ob = Parcels.unwrap(ob);
                if(homelist_ob.isPrompt_to_rate()){
                    ((ActivityHome) activity).show_rating_dialog();
                }
                PackageInfo pInfo = null;
                try
                {
                    pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                }
                app_version_code = pInfo.versionCode;
                // An update alert appears when the server's version_code is higher than the
                // installed app's versionCode.
                if(homelist_ob.getVersion_code()>app_version_code)
                {
                    ((ActivityHome) activity).show_update_alert();
                    Log.e("app_version_code", ""+app_version_code);
                    Log.e("homelist_ob", ""+homelist_ob.getVersion_code());
                    Log.e("homelist_ob1", ""+pInfo.versionCode);
                }
                // The notification count from each reply is pushed over the bus so other screens
                // can show it.
                RQUtil.update_notification_count(Bus.getbus(),homelist_ob.getNotfn_count());

                // Status 0 means no more entries. On the first page it shows the not-found panel
                // with the server's message, and at any page it stops paging and removes the
                // loading footer.
                if(homelist_ob.getStatus() ==0){
                    if(offset ==0) {
                        rl_not_found.setVisibility(View.VISIBLE);
                        tv_no_assignments.setText(homelist_ob.getMessage());
                    }
                    stop_loading =true;
                    if(lst_asgn.getFooterViewsCount() != 0) {
                        remove_all_footers();
                    }
                }else{
                    stop_loading =false;
                    rl_not_found.setVisibility(View.GONE);
                }
                if(homelist_ob.getStatus()!=0)
                    pop_list();
            }
        }
        else{
            // A reply with no object also ends paging, so scrolling stops asking until a reset.
            stop_loading =true;
        }
    }

    /**
     * Maps one page of customer entries into adapter rows. Entries that are null or lack shop_info
     * or customer_info are skipped.
     */
    private void pop_list() {
        try {
            if(homelist_ob!=null) {
                homelistadaptor_list =null;
                // A new list is made for each page, so the adapter receives only this page's rows
                // when appending.
                homelistadaptor_list =new ArrayList<>();
                if (homelist_ob.getCustomer_list() != null) {
                    for(int i=0;i<homelist_ob.getCustomer_list().length;i++){
                        // offset counts every entry the server returned, so the next request
                        // starts after this page even when some entries do not become rows.
                        offset++;
                        // Example: if 10 entries arrive and 2 lack shop_info, 8 rows are added and
                        // offset still grows by 10.
                        if(homelist_ob.getCustomer_list()[i]!=null && homelist_ob.getCustomer_list()[i].getShop_info()!=null
                                && homelist_ob.getCustomer_list()[i].getCustomer_info()!=null){
                            HomeListAdaptorModel element = new HomeListAdaptorModel();
                            element.setCustomer_id(homelist_ob.getCustomer_list()[i].getCustomer_info().getCustomer_id());
                            element.setCustomer_name(homelist_ob.getCustomer_list()[i].getCustomer_info().getCustomer_name());
                            element.setDescription(homelist_ob.getCustomer_list()[i].getCustomer_info().getDescription());
                            element.setHeader_title(homelist_ob.getCustomer_list()[i].getCustomer_info().getHeader_title());
                            element.setAssigment_count(homelist_ob.getCustomer_list()[i].getCustomer_info().getTotal_assignment_count());
                            element.setSelf_assign_count(homelist_ob.getCustomer_list()[i].getCustomer_info().getSelf_assigned_count());

                            element.setDistance(homelist_ob.getCustomer_list()[i].getShop_info().getDistance());
                            element.setLatitude(homelist_ob.getCustomer_list()[i].getShop_info().getLatitude());
                            element.setLongitude(homelist_ob.getCustomer_list()[i].getShop_info().getLongitude());
                            element.setLocation(homelist_ob.getCustomer_list()[i].getShop_info().getLocation());
                            element.setSelf_assign(homelist_ob.getCustomer_list()[i].getShop_info().isSelf_assign());
                            element.setShop_id(homelist_ob.getCustomer_list()[i].getShop_info().getShop_id());
                            element.setShop_start_date(homelist_ob.getCustomer_list()[i].getShop_info().getShop_start_date());
                            element.setShop_end_date(homelist_ob.getCustomer_list()[i].getShop_info().getShop_end_date());
                            element.setType(homelist_ob.getCustomer_list()[i].getShop_info().getType());
                            element.setShop_fee(homelist_ob.getCustomer_list()[i].getShop_info().getShop_fee());
                            element.setTotal_amount(homelist_ob.getCustomer_list()[i].getShop_info().getTotal_amount());
                            element.setDate_to_show(homelist_ob.getCustomer_list()[i].getShop_info().getDate_to_show());
                            element.setReimbursement(homelist_ob.getCustomer_list()[i].getShop_info().getReimbursement());

                            homelistadaptor_list.add(element);

                        }
                    }
                }
                // If a page yields no usable rows, the adapter and footers stay as they are.
                if(homelistadaptor_list.size() !=0){
                    if(adaptor_list==null){
                        // The adapter receives this fragment as its MoreClickInterface, which
                        // routes its "more" taps to OnMoreClick.
                        adaptor_list= new HomeListAssgnAdaptor(activity,homelistadaptor_list,this);
                        lst_asgn.setAdapter(adaptor_list);
                        remove_all_footers();
                    }else{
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
    public void OnMoreClick(String cus_name,int cus_id,int shop_id) {
        Intent in = new Intent(activity, ActivityMoreAssignments.class);
        in.putExtra("cus_name",cus_name);
        in.putExtra("cus_id",cus_id);
        in.putExtra("shop_id",shop_id);
        startActivity(in);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's rows; the chosen row's shop id and name go to the detail
        // screen. Taps on the loading footer are ignored.
        if(adaptor_list==null || position>=adaptor_list.getCount())
            return;
        // Rows hold HomeListAdaptorModel objects, so the cast matches what pop_list supplied.
        HomeListAdaptorModel shop = (HomeListAdaptorModel) adaptor_list.getItem(position);
        Intent in = new Intent(activity, ActivityAssignmentDetail.class);
        in.putExtra("shop_name",shop.getCustomer_name());
        in.putExtra("shop_id",shop.getShop_id());
        // Started for a result so that an OK return from the detail screen can trigger a full
        // reload in onActivityResult.
        startActivityForResult(in, REQ_CODE_DETAIL);
    }

    /**
     * Each removeFooterView call removes one occurrence. The loop ends when none remain or a
     * removal reports false.
     */
    private void remove_all_footers() {
        // the same footer view may have been added several times
        while(lst_asgn.getFooterViewsCount() > 0 && lst_asgn.removeFooterView(list_footer_view)){
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen reloads from the first page. Any other result
        // leaves the current list and offset as they are.
        if(requestCode ==REQ_CODE_DETAIL && resultCode==Activity.RESULT_OK){
            lst_asgn.setAdapter(null);
            adaptor_list = null;
            offset = 0;
            stop_loading = false;
            loading_more = true;
            lst_asgn.addFooterView(list_footer_view);
            load_data_list();
        }
    }
}
