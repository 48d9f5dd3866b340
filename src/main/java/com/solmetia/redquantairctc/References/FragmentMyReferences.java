/*
 * Shows the signed-in user's references in a swipe-to-refresh list, or a login prompt when no
 * access token is stored. Loading runs showMyReferences and then load_data_list, which queues a
 * Volley GET request. On failure onErrorResponse hides the progress view and spinner; on success
 * onRestResult hides them too and either shows the not-found panel or calls pop_list to build
 * adapter models with reformatted dates. onAttach must store activity before onCreateView uses it.
 * While registered on the Otto bus, the fragment reruns the load when a login refresh event
 * arrives.
 */
package com.solmetia.redquantairctc.References;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.References.Adaptors.MyReferencesAdaptor;
import com.solmetia.redquantairctc.References.Model.MyReferencesAdaptorModel;
import com.solmetia.redquantairctc.References.Model.MyReferencesModel;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.parceler.Parcels;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentMyReferences extends Fragment implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, OnRestResult, View.OnClickListener {
    private RequestQueue req_queue;
    ListView lst_asgn;
    SwipeRefreshLayout swipe_refresh;
    MyReferencesAdaptor adaptor_list;
    RelativeLayout rl_not_found;



    Textview_Lato_Regular tv_no_refer;

    private RelativeLayout rl_progress;
    private SharedPreferences preferences;
    private MyReferencesModel my_reference_ob;
    private Activity activity;
    ArrayList<MyReferencesAdaptorModel> myReferences_list;
    private LinearLayout ll_main;
    private RelativeLayout rl_pls_login;
    private Button_Lato_Regular btn_login;
    private View main;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        // Inflate the layout for this fragment
        main = inflater.inflate(R.layout.fragment_my_references,null,false);
        // activity is assigned in onAttach, which the framework calls before onCreateView, so it
        // is set by this point.
        preferences = activity.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);

        swipe_refresh  = (SwipeRefreshLayout)main. findViewById(R.id.swipe_refresh);


        rl_progress=(RelativeLayout)main.findViewById(R.id.rl_progress);
        rl_not_found  =(RelativeLayout) main.findViewById(R.id.rl_home_not_found);
        tv_no_refer = (Textview_Lato_Regular) main.findViewById(R.id.tv_no_refer);

        swipe_refresh.setColorSchemeColors(activity.getResources().getColor(R.color.rq_btn_pink));
        lst_asgn=(ListView)main.findViewById(R.id.lst_my_references);

        ll_main = (LinearLayout) main.findViewById(R.id.ll_main);
        rl_pls_login = (RelativeLayout) main.findViewById(R.id.rl_pls_login);
        btn_login = (Button_Lato_Regular) main.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);

        swipe_refresh.setOnRefreshListener(this);

        // A non-empty stored token starts the load; otherwise the list area is hidden and only the
        // login panel shows.
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")){
            showMyReferences();        }
        else{
            ll_main.setVisibility(View.GONE);
            rl_pls_login.setVisibility(View.VISIBLE);
        }




        return main;
    }

    private void showMyReferences() {
        ll_main.setVisibility(View.VISIBLE);
        rl_pls_login.setVisibility(View.GONE);

        rl_progress.setVisibility(View.VISIBLE);

        // Binds a fresh adapter over an empty list so old rows disappear while the request is in
        // flight.
        myReferences_list=new ArrayList<MyReferencesAdaptorModel>();
        setAdapter();

        load_data_list();


    }


    public FragmentMyReferences() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered from resume until destroy; during that span an Event_Log_in_Refresh posted on
        // the bus reaches get_refresh_event.
        Bus.getbus().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getbus().unregister(this);
    }

    @Subscribe
    public void get_refresh_event(Event_Log_in_Refresh event)
    {
        // Reloads only when a token is now stored; without one the login panel stays as it is.
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")){
            showMyReferences();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity=activity;
    }





    private void setAdapter()
    {
        // The adapter wraps myReferences_list itself, so later appends made through add_shops go
        // into this same list object and reach the ListView.
        adaptor_list=new MyReferencesAdaptor(getActivity(),myReferences_list);

        lst_asgn.setAdapter(adaptor_list);
    }


    private void load_data_list()
    {

        // With no network a toast is shown and no callback runs, so the progress view and refresh
        // spinner are hidden here.
        if(!RQUtil.isNetworkAvailable(activity.getBaseContext()))
        {
            RQUtil.show_toast(activity,activity.getResources().getString(R.string.error_no_internet));
            rl_progress.setVisibility(View.GONE);
            swipe_refresh.setRefreshing(false);

        }
        else
        {






            // The fragment serves as both the success listener (OnRestResult) and the error
            // listener, and MyReferencesModel.class is the expected response type that
            // onRestResult later unwraps from the Bundle.
            RestRequest req=new RestRequest(Request.Method.GET,
                    "https://api.service.example/sandbox/myReferences",
                    null,
                    this,
                    this,
                    RQUtil.getRQHeader(true),
                    null, MyReferencesModel.class);



            // Uses a 15000 ms initial timeout and up to 3 retries before the error listener is
            // called.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));

            // Volley lets the queue cancel pending requests by this tag.
            req.setTag("my_references");

            req_queue= com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);

            req_queue.add(req);



        }
    }


    @Override
    public void onRefresh() {

        // Dropping the adapter makes pop_list take its adaptor_list == null branch and bind a new
        // adapter, so refreshed rows replace the old ones instead of being appended after them.
        lst_asgn.setAdapter(null);
        adaptor_list=null;
        load_data_list();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The progress view and refresh spinner are cleared on failure just as on success, so
        // neither stays visible.
        rl_progress.setVisibility(View.GONE);
        Errorhandler.handle_error(volleyError,activity, ErrorModel.class);
        swipe_refresh.setRefreshing(false);
    }

    @Override
    public void onRestResult(Bundle response) {
        rl_progress.setVisibility(View.GONE);
        swipe_refresh.setRefreshing(false);
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob=response.getParcelable("object");



        if(ob!=null)
        {
            // Any other unwrapped type is ignored, leaving the list and panels as they were.
            if(Parcels.unwrap(ob) instanceof MyReferencesModel)
            {


                my_reference_ob=(MyReferencesModel)Parcels.unwrap(ob);

                // Status 0 shows the server's own message in the not-found panel and leaves the
                // list untouched.
                if(my_reference_ob.getStatus()==0)
                {
                    rl_not_found.setVisibility(View.VISIBLE);
                    tv_no_refer.setText(my_reference_ob.getMessage());
                }

                else
                {
                    rl_not_found.setVisibility(View.GONE);
                    // A non-zero status with an empty references list gets a fixed not-found
                    // message instead of the server's.
                    if(my_reference_ob.getMyReferences().size()>0)
                    {
                          pop_list();
                    }
                    else
                    {
                        rl_not_found.setVisibility(View.VISIBLE);
                        tv_no_refer.setText("NO References found!");
                    }
                }






            }
        }

    }



    private void pop_list() {

        try {

            if (my_reference_ob != null && my_reference_ob.getMyReferences() != null) {
                // Builds a new list each time. With no adapter it becomes the adapter's data;
                // otherwise its items are appended to the list the current adapter already holds.
                myReferences_list = null;
                myReferences_list = new ArrayList<MyReferencesAdaptorModel>();

                myReferences_list.clear();
                for (int i = 0; i < my_reference_ob.getMyReferences().size(); i++) {

                    MyReferencesAdaptorModel ob = new MyReferencesAdaptorModel();
                    ob.setName(my_reference_ob.getMyReferences().get(i).getName());
                    // The date is the only field transformed; the other fields are copied across
                    // as they come.
                    ob.setDateofReference(getDate(my_reference_ob.getMyReferences().get(i).getDateofReference()));
                    ob.setReferralFees1(my_reference_ob.getMyReferences().get(i).getReferralFees1());
                    ob.setStatus(my_reference_ob.getMyReferences().get(i).getStatus());
                    ob.setStatusDescription(my_reference_ob.getMyReferences().get(i).getStatusDescription());
                    myReferences_list.add(ob);

                }



                Log.d("Size", "_" + myReferences_list.size());

                if (adaptor_list == null) {
                    setAdapter();
                } else {
                    adaptor_list.add_shops(myReferences_list);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception during mapping is only logged, and the adapter is not updated for this
            // response.
            e.printStackTrace();
        }
    }

    /**
     * Parses the server timestamp as UTC using yyyy-MM-dd'T'HH:mm:ss with no zone suffix, then
     * formats it in the device's zone as dd / MM / yyyy. A time late in the UTC day can therefore
     * show as the following day on a device east of UTC.
     */
    private String getDate(String sharedAt) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = originalFormat.parse(sharedAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd / MM / yyyy");
        targetFormat.setTimeZone(TimeZone.getDefault());
        String formattedDate = targetFormat.format(date);

        return formattedDate;
    }

    @Override
    public void onClick(View v) {
        // Opens SplashActivity with a "from" extra holding this fragment's class name.
        if(v.getId()==R.id.btn_login){
            Intent in = new Intent(activity, SplashActivity.class);
            in.putExtra("from", FragmentMyReferences.class.getName());
            startActivity(in);
        }
    }
}
