/*
 * Shows the signed-in user's missions in a paged, searchable list, or a login prompt when no
 * access token is stored. Each page comes from a GET request that asks for up to count items from
 * offset. onRestResult turns the returned missions into rows through pop_list, which advances
 * offset by one per row so the next request continues where the last one ended. Scrolling to the
 * bottom, swipe-to-refresh, the mission-refresh bus event and an OK result from the mission screen
 * all use the shared loading_more, stop_loading and offset state. A footer view stays on the list
 * while a page is in flight. Tapping a row opens the mission screen for that shop.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.Bus.Event_Mission_Refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.ActivityHome;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Missions.Adaptor.MissionAsgnAdaptor;
import com.solmetia.redquantairctc.Missions.Model.MissionAssgnModel;
import com.solmetia.redquantairctc.Missions.Model.MissionModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FragmentMission extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, Response.ErrorListener, OnRestResult, View.OnClickListener {


    /*
    Common objects
     */
    private Activity activity;
    private Dialog dialog;
    private RequestQueue req_queue;
    SharedPreferences preferences;
    /**
     * True while a page request is outstanding; onScroll checks it so a second request is not
     * started, and both response handlers and the no-network branch clear it.
     */
    boolean loading_more = false;
    /**
     * Set once the server answers with status 0 or with no object, which stops onScroll from
     * asking for further pages until a reset clears it.
     */
    boolean stop_loading = false;
    /**
     * Page size, sent as the "count" parameter of each request.
     */
    int count = 150;
    /**
     * Number of rows received so far, sent as "start". For example, after a first page of 150 rows
     * it is 150, so the next request asks for start 150. Zero also marks the first page, which
     * shows the full-screen progress and the empty-list message.
     */
    int offset = 0;

    /*
    Layout references
     */
    private RelativeLayout rl_progress;
    private RelativeLayout rl_mission_not_found;
    private Textview_Lato_Regular tv_no_missions;

    Edittext_Lato_Regular inputSearch;
    SwipeRefreshLayout swipe_refresh;
    View main;
    ListView lst_asgn;

    private RelativeLayout rl_pls_login;
    private LinearLayout ll_main;
    private LinearLayout ll_login;
    private Button_Lato_Regular btn_login;


    /*
    Other objects
     */
    View list_footer_view;
    private MissionModel mission_ob;
    /**
     * Null until the first non-empty page arrives. pop_list builds a new adapter when it is null
     * and appends to it otherwise, so the resets set it back to null.
     */
    private MissionAsgnAdaptor adaptor_list = null;
    /**
     * Holds only the rows of the latest page and is rebuilt on each pop_list call.
     */
    private ArrayList<HomeListAdaptorModel> homelistadaptor_list;
    /**
     * Request code for the mission screen; onActivityResult reloads the list when that screen
     * returns RESULT_OK.
     */
    private int REQ_MISSION = 1004;
    private int REQ_CODE = 1010;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.e("--->", "called");
        // Relies on activity having been set in onAttach, which runs before onCreateView.
        main = inflater.inflate(R.layout.fragment_mission, null, false);
        preferences = activity.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);

        rl_progress = (RelativeLayout) main.findViewById(R.id.rl_progress);
        rl_mission_not_found = (RelativeLayout) main.findViewById(R.id.rl_mission_not_found);
        tv_no_missions = (Textview_Lato_Regular) main.findViewById(R.id.tv_no_missions);

        rl_pls_login = (RelativeLayout) main.findViewById(R.id.rl_pls_login);
        ll_main = (LinearLayout) main.findViewById(R.id.ll_main);
        ll_login = (LinearLayout) main.findViewById(R.id.ll_login);
        btn_login = (Button_Lato_Regular) main.findViewById(R.id.btn_login);
        inputSearch = (Edittext_Lato_Regular)main.findViewById(R.id.search);
        btn_login.setOnClickListener(this);

        // A missing or empty token means signed out. In that case initView never runs, so
        // swipe_refresh and lst_asgn stay null until a login refresh event builds them.
        if(!preferences.getString("PREF_ST_ACCESS_TOKEN","").equalsIgnoreCase("")){
            show_missions();
        }else{
            ll_main.setVisibility(View.GONE);
            rl_pls_login.setVisibility(View.VISIBLE);
        }

        return main;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for preferences, inflation, requests and toasts throughout the
        // fragment.
        this.activity = activity; }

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
    public void get_refresh_event(Event_Log_in_Refresh refresh) {
        // After a login refresh, builds the list only if a token is now stored; show_missions runs
        // initView again, which adds a footer and loads the first page.
        if(!preferences.getString("PREF_ST_ACCESS_TOKEN","").equalsIgnoreCase("")){
            show_missions();
        }
    }
    @Subscribe
    public void Mission_refresh(Event_Mission_Refresh refresh) {
        ((ActivityHome)activity).switch_tab(2);
        if (lst_asgn !=null) {
            lst_asgn.setAdapter(null);
            adaptor_list= null;
            offset =0;
            stop_loading=false;
            loading_more = true;
            lst_asgn.addFooterView(list_footer_view);
            load_data_list();
        } else {
            Log.e("lst null-->", "NULL");

        }
    }


    /**
     * Order matters: initView must assign swipe_refresh and lst_asgn before onClickListners
     * attaches listeners to them.
     */
    private void show_missions() {
        ll_main.setVisibility(View.VISIBLE);
        rl_pls_login.setVisibility(View.GONE);
        initView();
        onClickListners();
    }


    private void onClickListners() {
        swipe_refresh.setOnRefreshListener(this);
        lst_asgn.setOnScrollListener(this);
        lst_asgn.setOnScrollListener(this);
        lst_asgn.setOnItemClickListener(this);


    }

    private void initView() {
        swipe_refresh = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeColors(activity.getResources().getColor(R.color.rq_btn_pink));
        lst_asgn = (ListView) main.findViewById(R.id.lst_asgn);
        list_footer_view = LayoutInflater.from(activity).inflate(R.layout.list_footerview, null, false);
        // The footer is added before the first request so a loading row shows until a result
        // removes it.
        lst_asgn.addFooterView(list_footer_view);
        load_data_list();
    }

    /**
     * Without a network connection it shows a toast, drops the footers and clears the loading
     * state. Otherwise it queues a GET whose result comes back to onRestResult or onErrorResponse,
     * since this fragment is passed as both listeners.
     */
    private void load_data_list() {

        if (!RQUtil.isNetworkAvailable(activity.getBaseContext())) {
            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));
            remove_all_footers();
            loading_more = false;
            swipe_refresh.setRefreshing(false);
        } else {
            if (offset == 0) {
                // The full-screen progress shows only for the first page; later pages rely on the
                // footer row.
                rl_progress.setVisibility(View.VISIBLE);
            }


            ArrayList<String> params = new ArrayList<String>();
            // Parameters are "name#value" strings that RestUtils turns into the query of the
            // request URL.
            params.add("count#" + String.valueOf(count));
            params.add("start#" + String.valueOf(offset));

            String url = RestUtils.formGetRequestUrl("https://api.service.example/sandbox/myMission", params);
            Log.d("url", url);
            RestRequest req = new RestRequest
                    (Request.Method.GET, url, null, this,
                            this, RQUtil.getRQHeader(true), null, MissionModel.class);
            // 15000 ms timeout with 3 retries and a backoff multiplier of 1, so each attempt keeps
            // the same 15 s timeout.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req.setTag("my_misssions");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);

        }

    }

    @Override
    public void onRefresh() {

        // Clearing the adapter and nulling adaptor_list makes pop_list create a fresh adapter.
        // Offset 0 restarts from the first item, and setting loading_more keeps onScroll from
        // starting another request meanwhile.
        lst_asgn.setAdapter(null);
        adaptor_list= null;
        offset =0;
        stop_loading=false;
        loading_more = true;
        lst_asgn.addFooterView(list_footer_view);
        load_data_list();

    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, firstVisibleItem 140 plus 11 visible items gives 151, which equals a total
        // of 150 rows plus the footer, so the bottom has been reached.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if ((lastInScreen == totalItemCount) && !(loading_more)) {
            // A total of one or less means the list holds at most the footer, so no further page
            // is requested.
            if (totalItemCount > 1 && !stop_loading) {
                lst_asgn.addFooterView(list_footer_view);
                loading_more = true;
                load_data_list();
            }
        }

    }

    /*
       Volley Error listener
      */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Hides progress and allows later loads. Footers are removed only once an adapter exists,
        // so an error on the first page keeps the footer row.
        rl_progress.setVisibility(View.GONE);
        loading_more = false;
        Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
        if (adaptor_list != null)
            remove_all_footers();
        swipe_refresh.setRefreshing(false);
    }


    /*
    Volley success listener
     */
    @Override
    public void onRestResult(Bundle response_bundle) {
        rl_progress.setVisibility(View.GONE);
        loading_more  =false;
        swipe_refresh.setRefreshing(false);

        Log.d("code",String.valueOf(response_bundle.getInt("statuscode")));
        Parcelable ob = response_bundle.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof MissionModel) {
                mission_ob = (MissionModel) Parcels.unwrap(ob);
                // The notification count from every mission response is posted on the bus.
                RQUtil.update_notification_count(Bus.getbus(),mission_ob.getNotfn_count());


                // Status 0 means no missions remain. The server's message is shown only when
                // nothing has been loaded yet, and paging stops.
                if (mission_ob.getStatus() == 0) {
                    if (offset == 0) {
                        rl_mission_not_found.setVisibility(View.VISIBLE);
                        tv_no_missions.setText(mission_ob.getMessage());
                    }
                    stop_loading = true;
                    if (lst_asgn.getFooterViewsCount() != 0)
                        remove_all_footers();
                } else {
                    stop_loading = false;
                    rl_mission_not_found.setVisibility(View.GONE);
                }

                // Rows are built only from a response with non-zero status.
                if (mission_ob.getStatus() != 0) {
                    pop_list();
                }
            }
        } else {
            // A response with no parsed object also ends paging.
            stop_loading = true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A successful return from the mission screen reloads from the first page, as onRefresh
        // does.
        if(requestCode == REQ_MISSION && resultCode ==activity.RESULT_OK){
            //reset everything in the list
            if ( lst_asgn !=null) {
                lst_asgn.setAdapter(null);
                adaptor_list= null;
                offset =0;
                stop_loading=false;
                loading_more = true;

                lst_asgn.addFooterView(list_footer_view);
                load_data_list();
            }


        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's shop id and the whole row, wrapped with Parceler, go to
        // ActivityMission; REQ_MISSION makes an OK result reload the list.
        HomeListAdaptorModel shop = (HomeListAdaptorModel) adaptor_list.getItem(position);
        int shop_id = shop.getShop_id();
        Intent in = new Intent(activity,ActivityMission.class);
        in.putExtra("shop_id", shop_id);
        in.putExtra("shop", Parcels.wrap(shop));
        startActivityForResult(in,REQ_MISSION);
        Log.e("shop_id",""+shop_id);

    }

    /**
     * Copies each returned mission into a HomeListAdaptorModel row and adds one to offset per row,
     * so 150 results move offset from 0 to 150. Any exception is caught and printed, leaving the
     * list as it was.
     */
    private void pop_list() {

        try{
        if (mission_ob != null) {
            if (mission_ob.getResults() != null) {

                homelistadaptor_list = null;
                homelistadaptor_list = new ArrayList<HomeListAdaptorModel>();

                for (int i = 0; i < mission_ob.getResults().length; i++) {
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

                    String ed = mission.getCity();
                    String ed1 =mission.getCustomer_name();
                    String ed2 = mission.getLocation();
                    Log.e("ed",""+ed);
                    Log.e("ed1",""+mission.getCity());
                    Log.e("ed2",""+ed2);
                    Log.e("ed",""+ed1);
                    Log.e("ed",""+mission.getCustomer_name());


                }

            }
        // An empty page leaves the list unchanged.
        if(homelistadaptor_list.size() !=0) {
            if (adaptor_list == null) {
                //first time to load list
                adaptor_list = new MissionAsgnAdaptor(activity, homelistadaptor_list);
                lst_asgn.setAdapter(adaptor_list);
                // Each change to the search text is run through the adapter's filter. The watcher
                // reads the field at call time, so it uses whichever adapter is current after a
                // refresh.
                inputSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        // When user changed the Text
                        System.out.println("Text ["+cs+"]");
                        if (FragmentMission.this.adaptor_list != null)
                            FragmentMission.this.adaptor_list.getFilter().filter(cs.toString());

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }
                });
                // The footer is removed once the first page is on screen.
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

    /**
     * Removes every footer, since the same footer view can be added more than once. The loop stops
     * when removeFooterView returns false, so a footer that is not list_footer_view cannot make it
     * loop forever.
     */
    private void remove_all_footers() {
        while (lst_asgn.getFooterViewsCount() > 0)
        {
            if (!lst_asgn.removeFooterView(list_footer_view))
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Opens SplashActivity for login, passing this class's name as the "from" extra.
        if(v.getId() == R.id.btn_login){
            Intent in = new Intent(activity, SplashActivity.class);
            in.putExtra("from", FragmentMission.class.getName());
            startActivityForResult(in, REQ_CODE);
        }
    }
}
