/*
 * Lets the user email support about a chosen shop. onCreate wires the views and fetches the shop
 * list straight away. onRestResult fills the spinner from that list, onItemSelected copies the
 * picked shop's id and name into shop_id and subject, and the submit button posts them with the
 * typed text. Both requests report back to this activity through onRestResult or onErrorResponse,
 * which tell them apart by a tag string and share the one progress dialog field. Until a list
 * arrives and an item is selected, shop_id stays at -1 and submitting has no effect.
 */
package com.solmetia.redquantairctc.More.Feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.More.Feedback.Model.ShopListModel;
import com.solmetia.redquantairctc.More.Feedback.Model.ShopObject;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class ActivityEmailAssistance extends ActionBarActivity implements View.OnClickListener,
        Response.ErrorListener, OnRestResult,AdapterView.OnItemSelectedListener{
    private Toolbar toolbar;
    private RequestQueue req_queue;
    private Dialog dialog;
    private Spinner  spinner_shops;
    private Edittext_Lato_Regular edt_feedback;
    private Button_Lato_Regular btn_submit;
    /**
     * -1 means no shop is selected yet, and submit_feedback checks for it before doing anything. A
     * failed or empty shop list therefore leaves the form unable to send.
     */
    private int shop_id=-1;
    private List<String> list_shop_names;
    /**
     * Kept from the shop list response so that a spinner position can be mapped back to a shop. It
     * has the same index order as list_shop_names.
     */
    private ShopObject []shops_array;
    /**
     * Filled with the selected shop's name and sent as the mail subject.
     */
    private String subject="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_assistance);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_assistance)));
        spinner_shops=(Spinner)findViewById(R.id.spinner_shops);
        edt_feedback=(Edittext_Lato_Regular) findViewById(R.id.edt_feedback);
        btn_submit=(Button_Lato_Regular) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        // The list must load before the spinner can offer anything. Without a network the screen
        // stays empty and only a toast is shown.
        get_shops();
    }

    private void get_shops()
    {
        if (!RQUtil.isNetworkAvailable(this))
        {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            return;
        }
        dialog = RQUtil.get_progress_dialog(this);
        // Not cancelable, so the user cannot act while the request is in flight. onRestResult or
        // onErrorResponse dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // The final "shop_list" argument matches the tag that onRestResult compares to route this
        // reply.
        RestRequest req=new RestRequest(Request.Method.GET, "https://api.support-desk.example/sandbox/ShopList",
                null,this, this, RQUtil.getRQHeader(true),
                null,ShopListModel.class,"shop_list");
        // Volley retry timing uses a 15000 ms first timeout, up to 3 retries and a multiplier of
        // 1.0, which doubles the timeout on each retry. Attempts therefore wait 15, 30, 60 and 120
        // seconds.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F));
        req.setTag("shop_list");
        req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
     switch(v.getId())
     {
         case R.id.btn_submit:
             submit_feedback();
             break;
     }
    }

    private void submit_feedback()
    {
        // nothing is sent until a shop has been picked in the spinner
        if (shop_id!=-1) {
            if (edt_feedback.getText().toString().trim().equalsIgnoreCase("")) {
                RQUtil.show_toast(this, getResources().getString(R.string.error_feedback));
            } else {
                if (!RQUtil.isNetworkAvailable(this)) {
                    RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
                } else {
                    dialog = RQUtil.get_progress_dialog(this);
                    dialog.setCancelable(false);
                    dialog.show();
                    Map<String, String> params = new HashMap<>();
                    params.put("shop_id", String.valueOf(shop_id));
                    params.put("text", edt_feedback.getText().toString().trim());
                    // subject comes from onItemSelected, so it is the shop name and not text the
                    // user typed.
                    params.put("subject", subject);
                    // The reply is parsed as ShopListModel here too, but only its status and
                    // message are read for this call.
                    RestRequest req = new RestRequest(Request.Method.POST, "https://api.support-desk.example/sandbox/sendMail",
                            null, this, this, RQUtil.getRQHeader(true),
                            params, ShopListModel.class, "send_mail");
                    req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F));
                    req.setTag("send_mail");
                    req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
                    req_queue.add(req);
                }
            }
        }
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is reported only while the dialog exists and the screen is still open. A
        // failure that arrives after the user has left is dropped.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(android.os.Bundle response) {
        if (this.dialog != null && !isFinishing()) {
            this.dialog.dismiss();
        }
        Log.d("code",String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // If there is no parsed object, neither branch runs, and the progress dialog has already
        // been closed above.
        if (ob!=null) {
            ShopListModel shop_list_ob = Parcels.unwrap(ob);
            // the request tag tells which call this result belongs to
            String which=response.getString("tag");
            if (which.equalsIgnoreCase("shop_list")) {
                Log.e("shop_list_ob", shop_list_ob.getMessage());
                Log.e("shop_list_ob", String.valueOf(shop_list_ob.getStatus()));
                // A non-zero status counts as success. A zero status leaves the spinner without an
                // adapter.
                if (shop_list_ob.getStatus() != 0) {
                    shops_array = shop_list_ob.getResult();
                    if (shops_array == null || shops_array.length == 0)
                        return;
                    // Names are added in array order, so spinner position i names shops_array[i],
                    // and onItemSelected depends on that.
                    list_shop_names = new ArrayList<String>();
                    for (int i = 0; i < shops_array.length; i++) {
                        list_shop_names.add(shops_array[i].getShop_name());
                    }
                    spinner_shops.setAdapter(new ArrayAdapter<String>(this,
                            android.R.layout.simple_list_item_1, list_shop_names));
                    // The listener is attached only after the adapter, so any selection it reports
                    // maps onto the array that was just filled.
                    spinner_shops.setOnItemSelectedListener(this);
                    Log.e("spinner_shops", "" + spinner_shops);
                }
            }
            if (which.equalsIgnoreCase("send_mail")) {
                // On success the server message is shown and the screen closes. On failure the
                // form stays open with the message in a dialog, so the user can try again.
                if (shop_list_ob.getStatus() != 0) {
                    RQUtil.show_toast(this,shop_list_ob.getMessage());
                    finish();
                } else {
                    if (!isFinishing())
                        new AlertDialog.Builder(this).setMessage(shop_list_ob.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (shops_array!=null)
        {
            // For example, if the list returned shop A with id 7 and shop B with id 9, choosing
            // position 1 sets shop_id to 9 and subject to B.
            shop_id=shops_array[position].getShop_id();
            subject=shops_array[position].getShop_name();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
