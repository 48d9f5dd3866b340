/*
 * Shows the details of one shop assignment and lets a signed-in user go on to apply for it.
 * onCreate reads the shop name and id from the launching intent, binds the views and calls
 * load_data, which queues a Volley GET for that shop id. onRestResult unwraps the Parceler-wrapped
 * AssignmentDetailModel into shop_detail, and show_data fills the screen from it. shop_detail and
 * more_array are shared state that the click handlers read later, so the apply, terms and
 * view-more actions rely on a load that has finished. Results from the sign-in screen and the
 * apply screen come back through onActivityResult, which either reloads the details or closes this
 * screen.
 */
package com.solmetia.redquantairctc.AssignmentDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.AssignmentDetail.Adaptor.Adaptor_view_more;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.AssignmentDetail.Model.Shop_instruction_object;
import com.solmetia.redquantairctc.AssignmentDetail.Model.View_more_object;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.TextView_Lato_Bold;
import com.solmetia.redquantairctc.Fonts.TextView_Rupee;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.solmetia.redquantairctc.Webview.ActivityWebView;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import org.parceler.Parcels;

/**
 * Acts as its own Volley error listener, REST result callback and click listener for the terms
 * link, both action buttons and the view-more link.
 */
public class ActivityAssignmentDetail extends ActionBarActivity implements Response.ErrorListener, OnRestResult, View.OnClickListener {

    private ImageView imgvw_brand;
    private Textview_Lato_Medium tv_brand_des, tv_timings, tv_minpurchase, tv_photosrequired,tv_before,tv_during,tv_after;
    private LinearLayout ll_available_dates, ll_shop_instructions,keyLayout;
    private RelativeLayout afterLayout,duringLayout,beforeLayout;
    private View afterSeparator;
    private Toolbar toolbar;
    private TextView_Lato_Bold tv_brand_loc;
    private Textview_Lato_Regular tv_brandname, tv_heading_ensure;
    private Button_Lato_Regular btn_apply,btn_self_assign;
    private TextView_Rupee tv_rupee_symbol;
    private Textview_Lato_Regular tv_offer_amount;
    private Textview_Lato_Medium tv_keypoints;
    private Textview_Lato_Regular tv_terms,tv_view_more;
    private CheckBox checkbox_terms;

    private String shop_name;
    private int shop_id;
    /**
     * Request code for the apply screen. onActivityResult closes this screen with RESULT_OK when
     * that result is RESULT_OK, and reloads when it is -2.
     */
    private int REQCODE_APPLY=1001;
    /**
     * Null until the first response that unwraps to an AssignmentDetailModel; each later reload
     * replaces it.
     */
    private AssignmentDetailModel shop_detail;

    private RequestQueue req_queue;
    /**
     * A new progress dialog is made for each load; the callbacks dismiss it only while the
     * activity is not finishing.
     */
    private Dialog dialog;
    /**
     * Entries for the view-more dialog. It stays null until a response arrives with a nonzero
     * status.
     */
    private View_more_object[] more_array;

    private SharedPreferences preferences;
    /**
     * Request code for the sign-in screen started by is_user_logged_in; a RESULT_OK from it
     * triggers a reload.
     */
    private final int REQ_CODE=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_assgn_detail);
        // Mode 0 is MODE_PRIVATE. is_user_logged_in reads the access token from this same
        // preferences file.
        preferences = getSharedPreferences("RQ_PREFERENCES",0);

        // Both extras come from the caller's intent. A missing shop_id reads as 0, which is then
        // sent as the request parameter.
        shop_name = getIntent().getExtras().getString("shop_name");
        shop_id = getIntent().getExtras().getInt("shop_id");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(shop_name));

        tv_brandname = (Textview_Lato_Regular)findViewById(R.id.tv_brandname);
        tv_brand_des = (Textview_Lato_Medium)findViewById(R.id.tv_brand_des);
        tv_brand_loc = (TextView_Lato_Bold)findViewById(R.id.tv_brand_loc);
        tv_timings = (Textview_Lato_Medium) findViewById(R.id.tv_timings);
        tv_minpurchase = (Textview_Lato_Medium) findViewById(R.id.tv_minpurchase);
        tv_photosrequired = (Textview_Lato_Medium)findViewById(R.id.tv_photosrequired);
        tv_before = (Textview_Lato_Medium) findViewById(R.id.tv_before);
        tv_during = (Textview_Lato_Medium) findViewById(R.id.tv_during);
        tv_after = (Textview_Lato_Medium) findViewById(R.id.tv_after);
        tv_keypoints = (Textview_Lato_Medium) findViewById(R.id.tv_key_points);
        tv_terms = (Textview_Lato_Regular) findViewById(R.id.tv_terms);
        tv_offer_amount = (Textview_Lato_Regular) findViewById(R.id.tv_offer_amount);
        tv_view_more = (Textview_Lato_Regular) findViewById(R.id.tv_view_more);
        tv_rupee_symbol = (TextView_Rupee)findViewById(R.id.tv_rupee_symbol);
        btn_apply = (Button_Lato_Regular)findViewById(R.id.btn_apply);
        btn_self_assign=(Button_Lato_Regular)findViewById(R.id.btn_self_assign);

        checkbox_terms = (CheckBox)findViewById(R.id.checkbox_terms);
        imgvw_brand = (ImageView)findViewById(R.id.imgvw_brand);
        ll_available_dates = (LinearLayout)findViewById(R.id.ll_available_dates);
        ll_shop_instructions = (LinearLayout)findViewById(R.id.ll_shop_instructions);
        tv_heading_ensure = (Textview_Lato_Regular) findViewById(R.id.tv_heading_ensure);
        beforeLayout = (RelativeLayout) findViewById(R.id.beforeLayout);
        duringLayout = (RelativeLayout) findViewById(R.id.duringLayout);
        afterLayout = (RelativeLayout) findViewById(R.id.afterLayout);
        keyLayout = (LinearLayout) findViewById(R.id.keyLayout);
        afterSeparator = (View) findViewById(R.id.afterSeperator);

        tv_terms.setOnClickListener(this);
        btn_apply.setOnClickListener(this);
        btn_self_assign.setOnClickListener(this);
        tv_view_more.setOnClickListener(this);

        // Runs after the listeners are attached, so the controls are wired before any data
        // arrives.
        load_data();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen rather than going to a parent activity, and the item is
        // still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void load_data() {
        // With no network only a toast is shown. No request is sent, and the buttons and
        // shop_detail stay as they were.
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
        else {

            // Both buttons are hidden until show_data decides which one applies, so neither can be
            // tapped while a reload is running.
            btn_self_assign.setVisibility(View.GONE);
            btn_apply.setVisibility(View.GONE);

            dialog = RQUtil.get_progress_dialog(this);
            // Not cancelable, so the user waits until one of the two callbacks dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            ArrayList<String> params = new ArrayList<>();
            // Parameters are "name#value" strings handed to RestUtils.formGetRequestUrl; shop id
            // 42, for example, gives "shop_id#42".
            params.add("shop_id#" + String.valueOf(shop_id));

            String url = RestUtils.formGetRequestUrl("https://api.sample-host.example/sandbox/assignmentDetails", params);
            Log.d("url",url);
            // This activity is passed twice, as the result callback and the error listener, with
            // AssignmentDetailModel as the expected response type.
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this, this, RQUtil.getRQHeader(true), null, AssignmentDetailModel.class);
            // Volley retry policy with a 15000 ms initial timeout, up to 3 retries and a backoff
            // multiplier of 1.0.
            req.setRetryPolicy(new DefaultRetryPolicy(15000,3,1.0f));
            // The tag lets queued requests for this screen be found under "assignment_detail", for
            // example to cancel them.
            req.setTag("assignment_detail");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error reaches Errorhandler only inside this check, so it is handled only while a
        // dialog exists and the screen is not finishing.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if(dialog!=null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code",String.valueOf(response.getInt("statuscode")));
        Parcelable ob=response.getParcelable("object");
        // The response bundle carries the parsed model under "object" as a Parceler parcelable.
        // Any other content is ignored, and the buttons stay hidden.
        if (ob!=null && Parcels.unwrap(ob) instanceof AssignmentDetailModel ) {
            shop_detail=Parcels.unwrap(ob);
            // The notification count is posted to the bus before the status is checked, so it
            // updates even when the details are not shown.
            RQUtil.update_notification_count(Bus.getbus(), shop_detail.getNotfn_count());
            // A status of 0 leaves the screen unfilled. more_array is set only on this path, so
            // view-more has entries only after a load with a nonzero status.
            if(shop_detail.getStatus()!=0) {
                show_data();
                more_array=shop_detail.getMore();
            }
        }
    }

    /**
     * Builds a new dialog without a title on each tap. If more_array is null or empty, the list
     * gets no adapter and the dialog opens empty.
     */
    private void show_more_dialog() {
        Dialog more_dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_more, null, false);
        more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        more_dialog.setContentView(view);

        ListView lst_more = (ListView) view.findViewById(R.id.lst_more);

        if(more_array!=null && more_array.length!=0) {
            Adaptor_view_more more_adaptor = new Adaptor_view_more(this, more_array);
            lst_more.setAdapter(more_adaptor);
        }
        more_dialog.show();
    }


    private void show_data() {
        // Picasso loads the image asynchronously and shows the blank-image placeholder until it
        // arrives.
        Picasso.with(this).load(shop_detail.getImagePath()).placeholder(R.drawable.detail_blankimage).into(imgvw_brand);
        tv_brandname.setText(shop_detail.getCustomer_name());
        tv_offer_amount.setText(shop_detail.getAmount_to_show());

        // The currency symbol view is hidden, so the amount appears only as the model's own
        // string.
        tv_rupee_symbol.setVisibility(View.GONE);

        tv_brand_loc.setText(shop_detail.getLocation_address());
        // Null open hours leave the timings text unchanged. "" or "-" shows only the days.
        // Otherwise days and hours are joined by a comma, so "Mon-Sat" and "10-9" give
        // "Mon-Sat,10-9".
        if(shop_detail.getOpen_hours()!=null) {
            if ((shop_detail.getOpen_hours().equalsIgnoreCase("")) || (shop_detail.getOpen_hours().equalsIgnoreCase("-")))
                tv_timings.setText(shop_detail.getOpen_days());
            else
                tv_timings.setText(shop_detail.getOpen_days() + "," + shop_detail.getOpen_hours());
        }

        // Shows the localized yes or no string instead of the raw boolean.
        boolean is_photo_req=shop_detail.isPhoto_required();
        if(is_photo_req)
            tv_photosrequired.setText(getResources().getString(R.string.txt_yes));
        else
            tv_photosrequired.setText(getResources().getString(R.string.txt_no));

        // When all three visit requirements are null or empty, the whole section, its separator
        // and its heading are hidden. Otherwise each empty requirement hides only its own row.
        if((shop_detail.getBefore_visit_req()==null || shop_detail.getBefore_visit_req().length()==0) &&
                (shop_detail.getDuring_visit_req()==null || shop_detail.getDuring_visit_req().length()==0) &&
                (shop_detail.getAfter_visit_req()==null || shop_detail.getAfter_visit_req().length()==0))
        {
            beforeLayout.setVisibility(View.GONE);
            afterLayout.setVisibility(View.GONE);
            duringLayout.setVisibility(View.GONE);
            afterSeparator.setVisibility(View.GONE);
            tv_heading_ensure.setVisibility(View.GONE);
        }

        else{
            if (shop_detail.getBefore_visit_req() != null && shop_detail.getBefore_visit_req().length() > 0 )
                tv_before.setText(shop_detail.getBefore_visit_req());
            else beforeLayout.setVisibility(View.GONE);


            if (shop_detail.getDuring_visit_req() != null && shop_detail.getDuring_visit_req().length() > 0)
                tv_during.setText(shop_detail.getDuring_visit_req());
            else duringLayout.setVisibility(View.GONE);

            if (shop_detail.getAfter_visit_req() != null && shop_detail.getAfter_visit_req().length() > 0)
                tv_after.setText(shop_detail.getAfter_visit_req());
            else afterLayout.setVisibility(View.GONE);
        }

        // Key points are shown only when the text is non-empty; otherwise their whole layout is
        // hidden.
        if (shop_detail.getKey_points() != null && shop_detail.getKey_points().length() > 0)
            tv_keypoints.setText(shop_detail.getKey_points());

        else keyLayout.setVisibility(View.GONE);

        // Both dates are parsed into Calendars by RQUtil and then formatted for display as a
        // "start - end" range.
        Calendar start_cal=RQUtil.parse_date(shop_detail.getStart_date());
        Calendar end_cal=RQUtil.parse_date(shop_detail.getEnd_date());

        String start_date=RQUtil.get_simple_date(start_cal);
        String end_date=RQUtil.get_simple_date(end_cal);

        DisplayMetrics metrics=RQUtil.get_display_metrics(this);

        // the date range is built in code so it can carry a calendar compound drawable
        Textview_Lato_Medium st_date = new Textview_Lato_Medium(this);
        st_date.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        st_date.setTextColor(getResources().getColor(R.color.rq_grey));
        st_date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calender_detail,0,0,0);
        // Padding is 10 scaled pixels; with scaledDensity 3.0, for example, this gives 30 px, cut
        // to an int by the cast.
        st_date.setCompoundDrawablePadding((int)(metrics.scaledDensity * 10));
        st_date.setText(start_date+" - "+end_date);
        // A reload replaces the date row of the previous load.
        ll_available_dates.removeAllViews();
        ll_available_dates.addView(st_date);

        // Exactly one of the two buttons is made visible, chosen by whether the assignment is
        // self-assigned.
        if(shop_detail.isIs_self_assigned()){
            btn_self_assign.setVisibility(View.VISIBLE);
            btn_apply.setVisibility(View.GONE);
        }
        else{
            btn_self_assign.setVisibility(View.GONE);
            btn_apply.setVisibility(View.VISIBLE);
        }

        Shop_instruction_object[] shop_instruction_array=shop_detail.getInstructions_array();
        LayoutInflater mInflator;


        // shop instructions are inflated and added straight into a LinearLayout, one block per key
        ll_shop_instructions.removeAllViews();
        if (shop_instruction_array != null) {
            mInflator= LayoutInflater.from(this);
            for(int i=0;i<shop_instruction_array.length;i++)
            {
                // Each instruction entry inflates one block: its key becomes the heading, and each
                // string in its value array adds one point row.
                LinearLayout ll_single_instruction = (LinearLayout)mInflator.inflate(R.layout.layout_shop_instructions_main,null,false);
                Textview_Lato_Regular mtv_heading=(Textview_Lato_Regular)ll_single_instruction.findViewById(R.id.tv_heading);
                LinearLayout ll_instruction_object=(LinearLayout)ll_single_instruction.findViewById(R.id.ll_instruction_object);

                if(shop_instruction_array[i].getKey()!=null)
                    mtv_heading.setText(shop_instruction_array[i].getKey());

                if(shop_instruction_array[i].getValue()!=null){
                    for (int j=0;j<shop_instruction_array[i].getValue().length;j++){
                        View vw_instruction_point=mInflator.inflate(R.layout.layout_shop_instruction_object,null,false);
                        Textview_Lato_Medium mtv_point=(Textview_Lato_Medium)vw_instruction_point.findViewById(R.id.tv_point);

                        // Each point is parsed as HTML, so markup in the value string is shown as
                        // styled text rather than as raw tags.
                        Spanned htmlAsSpanned = Html.fromHtml(shop_instruction_array[i].getValue()[j]);
                        mtv_point.setText(htmlAsSpanned);

                        ll_instruction_object.addView(vw_instruction_point);
                    }
                }

                ll_shop_instructions.addView(ll_single_instruction);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the sign-in screen returns OK, the details are fetched again.
        if(requestCode==REQ_CODE && resultCode == RESULT_OK)
            load_data();

        // The apply screen's result either closes this screen and passes RESULT_OK up to the
        // caller, or, for code -2, reloads the details.
        if(requestCode==REQCODE_APPLY){
            if(resultCode==RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
            if(resultCode==-2){
                load_data();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The terms link opens the web view only after a load has supplied a terms page URL;
        // otherwise the tap does nothing.
        if(v.getId()==R.id.tv_terms && shop_detail!=null && shop_detail.getTerms_conditions_page()!=null){
            Intent in=new Intent(this,ActivityWebView.class);
            in.putExtra("url",shop_detail.getTerms_conditions_page());
            startActivity(in);
        }

        if(v.getId()==R.id.btn_apply || v.getId()==R.id.btn_self_assign){
            // Checks run in order: terms accepted, then signed in, then, for self-assigned work
            // only, whether training is allowed. A training refusal shows the model's rejection
            // message instead of opening the apply screen.
            if(checkbox_terms.isChecked()){
                if(is_user_logged_in()){
                    if(shop_detail.isIs_self_assigned()){
                        if(!shop_detail.isIs_training_allow()){
                            new AlertDialog.Builder(this).setMessage(shop_detail.getTraining_rejection_message())
                                    .setPositiveButton(android.R.string.ok,null)
                                    .show();
                        }
                        else start_apply_activity();
                    }
                    else start_apply_activity();
                }
            }
            else
                RQUtil.show_toast(this, getResources().getString(R.string.txt_please_accept_terms));
        }

        // Opens the view-more dialog with whatever more_array holds at the time of the tap.
        if(v.getId()==R.id.tv_view_more)
            show_more_dialog();
    }

    /**
     * Passes the self-assigned flag and the whole model, wrapped by Parceler, to the apply screen.
     * Its result returns under REQCODE_APPLY.
     */
    private void start_apply_activity() {
        Intent in=new Intent(this,ActivityApply.class);
        in.putExtra("self_assigned",shop_detail.isIs_self_assigned());
        in.putExtra("object",Parcels.wrap(shop_detail));
        startActivityForResult(in,REQCODE_APPLY);
    }

    /**
     * An empty or absent access token counts as signed out. In that case it shows a toast, starts
     * SplashActivity for a result with "from" set to ActivityApply's class name, and returns false
     * so onClick goes no further. A later RESULT_OK reloads the details through REQ_CODE.
     */
    private boolean is_user_logged_in() {
        boolean is_logged_in=false;
        if(preferences.getString("PREF_ST_ACCESS_TOKEN","").equalsIgnoreCase("")){
            RQUtil.show_toast(this, getResources().getString(R.string.txt_sign_in_to_apply));

            Intent in=new Intent(this,SplashActivity.class);
            in.putExtra("from",ActivityApply.class.getName());
            startActivityForResult(in,REQ_CODE);
        }
        else is_logged_in=true;

        return  is_logged_in;
    }
}
