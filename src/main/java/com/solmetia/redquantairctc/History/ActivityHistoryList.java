/*
 * Pages through the shops for one activity type, in pages of 10, as the user scrolls. Each request
 * sends activity_id, type, count and offset. Offset counts the shops received so far and so sets
 * the start of the next page. loading_more blocks overlapping requests, and stop_loading ends
 * paging once the server reports status 0 or returns no object. A RESULT_OK from the detail or
 * cancel/extend screens started here reloads the list, and that change is passed back as RESULT_OK
 * when this screen closes.
 */
package com.solmetia.redquantairctc.History;

import android.app.Dialog;
import android.content.Intent;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.History.Adaptors.AdaptorHistoryList;
import com.solmetia.redquantairctc.History.Interface.Cancel_Extend_Click;
import com.solmetia.redquantairctc.History.Model.DetailModel;
import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ActivityHistoryList extends ActionBarActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
         Response.ErrorListener, OnRestResult, Cancel_Extend_Click {

    /**
     * True while a page request is in flight; onScroll starts nothing new until a reply or an
     * error clears it.
     */
    boolean loading_more = false;
    /**
     * Set once the server has no more shops; refresh_list resets it.
     */
    boolean stop_loading = false;
    private Toolbar toolbar;

    private ListView lst_asgn;
    /**
     * Page size sent as "count"; offset is the number of shops already received.
     */
    int count = 10;
    int offset = 0;
    private DetailModel detail;
    private AdaptorHistoryList adaptor = null;
    private RequestQueue req_queue;
    private ArrayList<ShopModel> shops_list;
    private View list_footer_view;
    private final int REQ_CODE = 1;
    private Dialog dialog;
    private int activity_id;

    private int type;
    private String title;
    private final int REQ_CODE_DETAIL=3;
    /**
     * Set when a child screen reported a change, so finish_activity returns RESULT_OK to the types
     * screen.
     */
    boolean status_updated=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offset = 0;
        count = 10;
        type = getIntent().getExtras().getInt("type");
        activity_id = getIntent().getExtras().getInt("activity_id");
        title = getIntent().getExtras().getString("title","");
        setContentView(R.layout.activity_historylist);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(title));

        lst_asgn = (ListView) findViewById(R.id.lst_asgn);
        // Footer row shown at the bottom while a page loads. It is added before each request and
        // removed when the reply arrives.
        list_footer_view = LayoutInflater.from(this).inflate(R.layout.list_footerview, null, false);
        lst_asgn.addFooterView(list_footer_view);
        lst_asgn.setOnScrollListener(this);
        lst_asgn.setOnItemClickListener(this);
        load_data_list();

    }

    @Override
    public void onBackPressed() {
        finish_activity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish_activity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQ_CODE && resultCode==RESULT_OK){
            refresh_list();
            status_updated=true;
        }
        if(requestCode==REQ_CODE_DETAIL && resultCode==RESULT_OK){
            refresh_list();
            status_updated=true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible and no request is running. The check for more than 5
        // keeps a short or empty list from requesting again. Example: with 10 shops and no footer,
        // rows 3 to 9 visible give 3+7=10, so page two is requested with offset 10.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && !loading_more && totalItemCount > 5) {
            if (!stop_loading) {
                lst_asgn.addFooterView(list_footer_view);
                loading_more = true;
                load_data_list();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the footer row, or before any adapter exists, are ignored.
        if (adaptor == null || position >= adaptor.getCount()) {
            return;
        }
        ShopModel shop = (ShopModel) adaptor.getItem(position);
        Intent in=new Intent(this,ActivityHistoryDetail.class);
        in.putExtra("type",type);
        in.putExtra("activity_id",activity_id);
        in.putExtra("shop",Parcels.wrap(shop));
        startActivityForResult(in,REQ_CODE_DETAIL);
    }

    /**
     * Clearing the adapter and the offset makes the next reply build a new adapter from the first
     * page. Setting loading_more stops scrolling from starting a second request meanwhile.
     */
    public void refresh_list() {
        lst_asgn.setAdapter(null);
        adaptor = null;
        offset = 0;
        stop_loading = false;
        loading_more = true;
        lst_asgn.addFooterView(list_footer_view);
        load_data_list();

    }

    private void finish_activity() {
        // Only a change made in a child screen is reported back; otherwise the caller gets the
        // default result and does not reload.
        if (status_updated)
            setResult(RESULT_OK);
        finish();
    }

    private void load_data_list(){
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            // Clearing loading_more lets a later scroll try again; the footer is removed only once
            // an adapter exists.
            loading_more = false;
            if (adaptor != null) {
                lst_asgn.removeFooterView(list_footer_view);
            }
        } else {
            // The blocking dialog is shown only for the first page; later pages show just the
            // footer.
            if(offset==0) {
                dialog = RQUtil.get_progress_dialog(this);
                dialog.setCancelable(false);
                dialog.show();
            }

            ArrayList<String> params = new ArrayList<>();
            params.add("activity_id#"+String.valueOf(activity_id));
            params.add("type#"+String.valueOf(type));
            params.add("count#" + String.valueOf(count));
            params.add("offset#" +String.valueOf(offset));

            String url = RestUtils.formGetRequestUrl("https://api.rq-service.example/sandbox/activityList", params);
            Log.d("url", url);

            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, DetailModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1));
            req.setTag("activity_list");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(dialog!=null){
            if(!isFinishing() && dialog.isShowing() ){
                dialog.dismiss();
            }
        }
        Errorhandler.handle_error(volleyError,this,ErrorModel.class);
        loading_more = false;
        if (adaptor != null) {
            lst_asgn.removeFooterView(list_footer_view);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if(dialog!=null){
            if(!isFinishing() ){

                dialog.dismiss();
            }
        }
        loading_more = false;
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof DetailModel) {
                // The notification count is updated from every parsed reply, including the final
                // empty one.
                detail = (DetailModel) Parcels.unwrap(ob);
                RQUtil.update_notification_count(Bus.getbus(), detail.getNotfn_count());
                // Status 0 means there are no more shops, so paging stops and the footer is
                // removed if an adapter exists.
                if (detail.getStatus() == 0) {
                    stop_loading = true;
                    if (adaptor != null) {
                        lst_asgn.removeFooterView(list_footer_view);
                    }
                } else {
                    stop_loading = false;
                    pop_list();
                }
            }
        } else {
            // A reply without an object also stops paging.
            stop_loading = true;
        }
    }

    /**
     * Copies this page's shops into a fresh list, adding one to offset per shop. It then creates
     * the adapter from the first page or appends the page to the existing adapter. Example: a
     * first page of 10 shops sets offset to 10 and creates the adapter; a second page of 4 makes
     * it 14 and appends.
     */
    private void pop_list() {

        try {
            if (detail != null) {
                if (detail.getShops() != null) {
                    shops_list = null;
                    shops_list = new ArrayList<>();
                    for (int i = 0; i < detail.getShops().length; i++) {
                        offset++;
                        shops_list.add(detail.getShops()[i]);
                    }
                }
                if (shops_list.size() != 0) {
                    if (adaptor == null) {
                        adaptor = new AdaptorHistoryList(this, shops_list,type,activity_id);
                        lst_asgn.setAdapter(adaptor);
                        lst_asgn.removeFooterView(list_footer_view);
                        Log.d("adaptor set---->", "true");
                    } else {
                        lst_asgn.removeFooterView(list_footer_view);
                        Log.d("adaptor notify---->", "true");
                        adaptor.add_shops(shops_list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void on_cancel_extend_click(int shop_id, int position, boolean is_cancel) {
        ShopModel shop = (ShopModel) adaptor.getItem(position);
        Intent in=new Intent(this,Activity_cancel_extend.class);
        in.putExtra("shop_id",shop_id);
        in.putExtra("is_cancel", is_cancel);
        in.putExtra("shop",Parcels.wrap(shop));
        startActivityForResult(in, REQ_CODE);
    }
}
