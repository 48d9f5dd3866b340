package com.solmetia.redquantairctc.MoreAssignments;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityAssignmentDetail;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.MoreAssignments.Adaptors.MoreListAssgnAdaptor;
import com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel;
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
 * Activity to show more assignments of a given customer, loaded page by page
 * as the list is scrolled to the end.
 */
public class ActivityMoreAssignments extends ActionBarActivity implements Response.ErrorListener, OnRestResult
    ,AbsListView.OnScrollListener,AdapterView.OnItemClickListener
{


    //region Private Variables
    private Toolbar toolbar ;

    /**
     * Shown only while the first page loads; later pages use the list footer as their loading
     * indicator.
     */
    private Dialog dialog ;
    private RequestQueue req_queue ;

    //all the main components view
    private ListView lst_more  ;


    //Others
    private String cus_name ;
    private int cus_id ;
    private int shop_id ;
    private SharedPreferences preferences ;

    //adaptor
    private ArrayList<HomeListAdaptorModel> homelistadaptor_list ;
    private RelativeLayout rl_not_found ;
    private Textview_Lato_Regular tv_no_results ;

    //endregion

    // this is to ceck wheter the loading is in process or not
    boolean loading_more = false ;

    //this is to stop pagingp
    boolean stop_loading = false ;

    // the number of items doppedd for pagination everytime scroll reaches end
    int count = 10 ;

    //the offset
    int offset=0 ;

    //view for footer
    private View list_footer_view ;
    /**
     * Stays null until the first page with rows arrives, so the null check also tells whether any
     * rows have been shown yet.
     */
    private MoreListAssgnAdaptor adaptor_list = null ;

    //model for parceling data
    private MoreAssgnModel moreassgn_ob ;

    //region Activity Methods

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreassignments);

        preferences = this.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);

        //initially offset is zero
        offset = 0 ;
        //number of items to be fetched after which pagination starts
        count = 10 ;

        //toolbar instantiations
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        rl_not_found = (RelativeLayout) findViewById(R.id.rl_assign_not_found) ;

        tv_no_results = (Textview_Lato_Regular) findViewById(R.id.tv_no_results) ;


        //listiew instantie
        lst_more = (ListView) findViewById(R.id.lst_more_asgn) ;

        //get coustomer name and id
        cus_name = getIntent().getExtras().getString("cus_name","") ;
        cus_id = getIntent().getExtras().getInt("cus_id") ;
        // A missing extra reads as 0, and a shop_id of 0 is left out of the query.
        shop_id = getIntent().getExtras().getInt("shop_id") ;

        //add title of activity
        getSupportActionBar().setTitle(RQUtil.set_title(cus_name));

        //footer
        list_footer_view = LayoutInflater.from(this).inflate(R.layout.list_footerview, null, false);
        // The footer is added before any adapter is set, because older ListView versions accept
        // footers only before setAdapter.
        lst_more.addFooterView(list_footer_view);

        //scroller
        lst_more.setOnScrollListener(this);

        //onItem Click Listener
        lst_more.setOnItemClickListener(this);

        //load more shops from backend
        load_data_list();
    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    @Override
    protected void onDestroy() {
        if (req_queue != null)
            req_queue.cancelAll("more_assignments");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes this screen.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //region Methods

    // function to load data to list
    private void load_data_list(){


        //check for internet
        if (RQUtil.isNetworkAvailable(this)) {

            //show progress dialog
            //show progress only for first time not based on whether adaptor initialised or not... SO we put If(offset==0)
            if(offset==0) {
                // Only the first request blocks the screen; paging requests made while scrolling
                // do not.
                dialog = RQUtil.get_progress_dialog(this);
                dialog.setCancelable(false);
                dialog.show();
            }


            // Each entry is a "key#value" string, for example "start#20".
            ArrayList<String> params = new ArrayList<>();

            // Defaults when the preference was never stored: radius 1000, category "10",
            // coordinates "0.0" and city 0.
            params.add("radius#" + String.valueOf(preferences.
                    getInt("PREF_INT_MAX_DISTANCE",1000))) ;

            params.add("category#" + preferences.getString("PREF_ST_CATEGORY", String.valueOf(10))) ;

            //number of items to be fetched
            params.add("count#" + String.valueOf(count));

            params.add("lng#" + preferences.getString("PREF_ST_LONGITUDE","0.0"));
            params.add("lat#" + preferences.getString("PREF_ST_LATITUDE","0.0"));
            params.add("customer_id#" + cus_id);

            // offset counts the non-null assignments received so far, so after two full pages of
            // 10 this sends start#20.
            params.add("start#" + String.valueOf(offset));

            params.add("city_id#" + String.valueOf(preferences.getInt("PREF_INT_CITY_ID", 0)));

            if(shop_id!=0)
                params.add("shop_id#"+String.valueOf(shop_id));

            String url = RestUtils.formGetRequestUrl("https://api.assignments.example/sandbox/moreAssignments", params);

            Log.d("url",url);

            // This activity receives both callbacks: success goes to onRestResult and failure to
            // onErrorResponse.
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this,
                    RQUtil.getRQHeader(true), null, MoreAssgnModel.class);



            //increase timeout for slow networks
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    1.0f));


            // The tag lets the queue cancel these requests as a group.
            req.setTag("more_assignments");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);


        } else {
            //show no internet message and hide the footer view so paging may try again
            RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));
            loading_more = false;
            if(adaptor_list!=null)
                lst_more.removeFooterView(list_footer_view);

        }



    }
    //endregion

    //region Seconday Interfaces

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // The first page's progress dialog is not cancelable, so it goes here too; paging may
        // try again.
        loading_more = false;
        if (dialog != null && !isFinishing())
            dialog.dismiss();

        Errorhandler.handle_error(volleyError,this, ErrorModel.class) ;

        // The footer is removed only once an adapter exists.
        if(adaptor_list!=null)
            lst_more.removeFooterView(list_footer_view);

    }

    @Override
    public void onRestResult(Bundle response) {

        // Cleared first so onScroll can request the next page once this one is handled.
        loading_more =false ;

        // Dismissing a dialog while the activity is finishing can fail because its window is going
        // away.
        if(dialog!=null)
            if (!this.isFinishing())
                dialog.dismiss();

        Log.d("code", String.valueOf(response.getInt("statuscode"))) ;
        Parcelable ob = response.getParcelable("object") ;
        if(ob!=null){
            // Any other unwrapped type is ignored and leaves stop_loading unchanged.
            if( Parcels.unwrap(ob) instanceof MoreAssgnModel){
                moreassgn_ob = (MoreAssgnModel) Parcels.unwrap(ob) ;

                //update notification count
                RQUtil.update_notification_count(Bus.getbus(),moreassgn_ob.getNotfn_count());

                // Status 0 ends paging. If this happens on the very first page, the server message
                // is shown in the not-found view.
                if(moreassgn_ob.getStatus()==0) {
                    stop_loading = true;

                    if(adaptor_list!=null)
                        lst_more.removeFooterView(list_footer_view);


                    if(offset==0) {
                        rl_not_found.setVisibility(View.VISIBLE);
                        tv_no_results.setText(moreassgn_ob.getMessage());
                    }

                }
                else {
                    stop_loading = false;
                    rl_not_found.setVisibility(View.GONE);
                }
                // Still called when status is 0, so any rows that came with that response are
                // shown.
                pop_list();

            }
        }else{
            // A response without an object also stops further paging.
            stop_loading=true ;
        }


    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    //need to implement this to work out pagination
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        //loading more when scroll reaches bottom
        int lastInScreen = firstVisibleItem + visibleItemCount;
        // totalItemCount includes the footer, so 10 rows plus the footer give 11. Requiring more
        // than 5 stops a short or empty list from paging as soon as it is laid out.
        if((lastInScreen==totalItemCount)&&(!loading_more)&&(totalItemCount>5)&&(!stop_loading))
        {
            //show loading footer view
            lst_more.addFooterView(list_footer_view);
            // Set before the request so the repeated onScroll calls during a fling don't send
            // duplicate requests.
            loading_more=true ;
            //we reach the end of list, now load more data

            load_data_list();
        }
    }

    //pop the list according to response
    private void pop_list(){
        try{

            if(moreassgn_ob!=null){
                if(moreassgn_ob.getAssignments()!=null){

                    //offset will be now increased according to the number of fetches
                    //initialise array list

                    homelistadaptor_list = null ;
                    // A fresh list for each response holds only the new page. The adapter keeps
                    // the first one, and later pages are copied in through add_shops.
                    homelistadaptor_list = new ArrayList<>();



                    for(int i=0;i<moreassgn_ob.getAssignments().length;i++){

                        // Null entries are skipped and do not advance offset.
                        if(moreassgn_ob.getAssignments()[i]!=null){

                            //increase offset after each iteration of loop
                            offset++ ;

                            HomeListAdaptorModel shop_list_modal = new HomeListAdaptorModel();

                            shop_list_modal.setCustomer_id(cus_id);
                            shop_list_modal.setCustomer_name(cus_name);
                            shop_list_modal.setDistance(moreassgn_ob.getAssignments()[i].getDistance());
                            shop_list_modal.setLatitude(moreassgn_ob.getAssignments()[i].getLatitude());
                            shop_list_modal.setLongitude(moreassgn_ob.getAssignments()[i].getLongitude());
                            shop_list_modal.setLocation(moreassgn_ob.getAssignments()[i].getLocation());
                            shop_list_modal.setSelf_assign(moreassgn_ob.getAssignments()[i].isSelf_assign());
                            shop_list_modal.setShop_id(moreassgn_ob.getAssignments()[i].getShop_id());
                            shop_list_modal.setShop_start_date(moreassgn_ob.getAssignments()[i].getShop_start_date());
                            shop_list_modal.setShop_end_date(moreassgn_ob.getAssignments()[i].getShop_end_date());
                            shop_list_modal.setType(moreassgn_ob.getAssignments()[i].getType());
                            shop_list_modal.setShop_fee(moreassgn_ob.getAssignments()[i].getShop_fee());
                            shop_list_modal.setTotal_amount(moreassgn_ob.getAssignments()[i].getTotal_amount());
                            shop_list_modal.setDate_to_show(moreassgn_ob.getAssignments()[i].getDate_to_show());
                            shop_list_modal.setReimbursement(moreassgn_ob.getAssignments()[i].getReimbursement());


                            homelistadaptor_list.add(shop_list_modal);


                        }
                    }

                }
                // An empty page leaves the adapter and the list untouched.
                if(moreassgn_ob.getAssignments()!=null && homelistadaptor_list.size()!=0){
                    if (adaptor_list==null) {

                        // The first non-empty page creates the adapter; every later page is
                        // appended to it.
                        adaptor_list = new MoreListAssgnAdaptor(this,homelistadaptor_list);
                        lst_more.setAdapter(adaptor_list);
                        lst_more.removeFooterView(list_footer_view);

                    }
                    else
                    {
                        lst_more.removeFooterView(list_footer_view);
                        adaptor_list.add_shops(homelistadaptor_list);
                    }
                }
            }
        }catch (Exception e){
            // Any failure while building rows is only logged, and the list keeps the rows it
            // already had.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        //ignore clicks on the loading footer
        if(adaptor_list==null || position>=adaptor_list.getCount())
            return;

        // There are no header views, so the list position is also the adapter index.
        HomeListAdaptorModel shop  = (HomeListAdaptorModel) adaptor_list.getItem(position) ;
        Intent in = new Intent(this,ActivityAssignmentDetail.class  ) ;
        // The customer name is passed under the "shop_name" key.
        in.putExtra("shop_name",cus_name);
        in.putExtra("shop_id", shop.getShop_id());
        startActivity(in);
    }


    //endregion

}
