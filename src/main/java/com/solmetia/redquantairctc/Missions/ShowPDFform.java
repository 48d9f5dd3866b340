/*
 * Shows one shop's questionnaire inside a WebView. onCreate reads the shop id from the launching
 * intent, sets up the toolbar with an up button, and get_notes posts the shop id to the server
 * behind a progress dialog. onRestResult unwraps the PdfFormModel and stores any access token it
 * carries. On a non-zero status it loads the returned questionnaire link into the WebView through
 * an embedded viewer page. Network errors go to Errorhandler, and the up button closes the screen.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Missions.Model.PdfFormModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ShowPDFform extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {



    /*
     Common objects
    */

    private RequestQueue req_queue;
    private Dialog dialog;

    private Toolbar toolbar;
    WebView web;

   /*
   layout references
    */
    private Edittext_Lato_Regular edt_notes;
    private Button_Lato_Regular btn_save;
    /**
     * Read from the launching intent's extras; getInt gives 0 when a key is absent.
     */
    private int shopId;
    private int application_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // The launching intent must carry extras, because getExtras returns null when there are
        // none.
        shopId =getIntent().getExtras().getInt("shop_id");
        application_id =getIntent().getExtras().getInt("application_id");

        Log.e("shopId",""+shopId);
        web =(WebView)findViewById(R.id.webview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.show_questionnaire)));

        get_notes();
    }

    private void get_notes() {

        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            // The dialog cannot be cancelled, so the screen waits until the success or error
            // handler dismisses it.
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            // The request body carries only the shop id as a form parameter.
            Map<String,String>map =new HashMap<>();
            map.put("shopId",String.valueOf(shopId));
            RestRequest req = new RestRequest
                    (Request.Method.POST,"https://api.feedback-host.example/sandbox/showquestionnaire", null, this, this,RQUtil.getRQHeader(true) ,map,PdfFormModel.class);
            // 15 s timeout with 3 retries and no growth in timeout between attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req.setTag("sign_in");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int item_id = item.getItemId();
        if (item_id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed and the error reported only while the activity is not finishing,
        // so no UI is shown on a closing screen.
        if (dialog != null && !this.isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response_bundle) {
        if (dialog != null && !this.isFinishing())
            dialog.dismiss();
        Log.d("code",String.valueOf(response_bundle.getInt("statuscode")));
        Parcelable ob = response_bundle.getParcelable("object");
        Log.e("ob",""+ob);
        // Parcels.unwrap restores the model that the request parsed into PdfFormModel.
        PdfFormModel response_object = (PdfFormModel) Parcels.unwrap(ob);
        Log.e("response_object",""+response_object);
        // A token returned with the response replaces the stored PREF_ST_ACCESS_TOKEN.
        if(response_object != null && response_object.getAccess_token() !=null){
            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN", response_object.getAccess_token(), getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE), true);
        }

        if(response_object != null){
            Log.e("response_object1",response_object.getMessage());
            String which = response_bundle.getString("tag");
            Log.e("which",which);
           if(response_object.getStatus() !=0){

               Log.e("url",response_object.getQuestionnaireLink());

               // show the questionnaire through the Google Docs viewer inside the web view
               String s ="https://docs.google.com/gview?embedded=true&url="+Uri.encode(response_object.getQuestionnaireLink());
               // The link is URI-encoded into the viewer's url parameter, and the iframe is sized
               // to fill the whole WebView.
               String doc="<iframe src='"+s+"' width='100%' height='100%' style='border: none;'></iframe>";
               // JavaScript is enabled before the page loads so the embedded viewer can run its
               // scripts.
               web.getSettings().setJavaScriptEnabled(true);
               web.loadDataWithBaseURL(null, doc, "text/html", "UTF-8", null);
               Log.e("url",s);
               Log.e("getQuestionnaireLink",response_object.getQuestionnaireLink());
               Log.e("getQuestionnaireLink1",String.valueOf(response_object.getStatus()));
               Log.e("getQuestionnaireLink1",String.valueOf(response_object.getMessage()));
           }
            // For a response tagged save_notes, a non-zero status closes the screen.
            if(which.equalsIgnoreCase("save_notes")){
                if(response_object.getStatus() !=0){

                    finish();}
            }

        }
    }


}
