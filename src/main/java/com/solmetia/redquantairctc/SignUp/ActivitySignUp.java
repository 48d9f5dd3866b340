/*
 * Runs a sign-up screen: a button reveals the form, a pincode lookup fills the area field, dialogs
 * pick gender and birth date, and a validated form is posted to a sign-up endpoint. Both network
 * calls use the shared Volley queue with this activity as listener, so onRestResult and
 * onErrorResponse serve the lookup and the sign-up alike, told apart by the type of the parsed
 * model. The picked area, gender index and birth date are kept in fields and read back when the
 * form is sent. The progress dialog and request tags are shared so onStop can cancel both calls
 * and close the dialog.
 */
package com.solmetia.redquantairctc.SignUp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solmetia.redquantairctc.AssignmentDetail.ActivityApply;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.History.FragmentHistory;
import com.solmetia.redquantairctc.LocationSelect.ActivityLocationSelect;
import com.solmetia.redquantairctc.Missions.FragmentMission;
import com.solmetia.redquantairctc.Profile.Interface.Custom_date_set;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.FragmentReferAndEarn;
import com.solmetia.redquantairctc.References.FragmentMyReferences;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignUp.Adaptor.AreaAdaptor;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;
import com.solmetia.redquantairctc.SignUp.Model.PincodeModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Custom_date_picker;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ActivitySignUp extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult, TextWatcher, Custom_date_set {
    private Toolbar toolbar;
    private Button_Lato_Regular btn_create, btn_facebook, btn_takemein;
    private Edittext_Lato_Regular edt_name, edt_email, edt_pwd, edt_mobile, edt_refcode, edt_pincode, edt_city, edt_gender, edt_dob;
    private ArrayList<AreaModel> areas_list;
    private LinearLayout ll_fields;
    private RequestQueue req_queue;
    /**
     * from holds the caller's class name from the intent extra and decides where a successful
     * sign-up goes; area_name and pincode are set only by picking an area and cleared when the
     * pincode is edited; selected_dob is the day/month/year string that gets sent.
     */
    private String fid = "", from = "", area_name = "", pincode = "", selected_dob = "";
    /**
     * -1 means no gender chosen yet, which do_signup rejects; otherwise it is an index into the
     * gender string array.
     */
    private int selected_gender = -1;
    /**
     * One progress dialog serves both requests; each new request replaces it, and the response
     * handlers and onStop dismiss it.
     */
    private Dialog dialog;
    private AreaAdaptor area_adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = "";
        setContentView(R.layout.activity_signup);
        if (getIntent().getExtras() != null)
            from=getIntent().getExtras().getString("from");
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_sign_up)));
        btn_create=(Button_Lato_Regular)findViewById(R.id.btn_create);
        btn_facebook=(Button_Lato_Regular)findViewById(R.id.btn_facebook);
        btn_takemein=(Button_Lato_Regular)findViewById(R.id.btn_takemein);
        edt_name=(Edittext_Lato_Regular)findViewById(R.id.edt_name);
        edt_email=(Edittext_Lato_Regular)findViewById(R.id.edt_email);
        edt_pwd=(Edittext_Lato_Regular)findViewById(R.id.edt_password);
        edt_mobile=(Edittext_Lato_Regular)findViewById(R.id.edt_mobile);
        edt_refcode=(Edittext_Lato_Regular)findViewById(R.id.edt_refcode);
        edt_pincode=(Edittext_Lato_Regular)findViewById(R.id.edt_pincode);
        edt_city=(Edittext_Lato_Regular)findViewById(R.id.edt_city);
        edt_gender=(Edittext_Lato_Regular)findViewById(R.id.edt_gender);
        edt_dob=(Edittext_Lato_Regular)findViewById(R.id.edt_dob);
        ll_fields=(LinearLayout)findViewById(R.id.ll_fields);
        btn_create.setVisibility(View.VISIBLE);
        ll_fields.setVisibility(View.INVISIBLE);
        btn_facebook.setOnClickListener(this);
        btn_takemein.setOnClickListener(this);
        btn_create.setOnClickListener(this);
        edt_city.setOnClickListener(this);
        edt_pincode.addTextChangedListener(this);
        edt_dob.setOnClickListener(this);
        edt_gender.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bus.getbus().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fid="";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // The form starts invisible, so this button must be pressed before any field can be
            // reached.
            case R.id.btn_create:
                show_fields();
                break;
            case R.id.btn_takemein:
                do_signup();
                break;
            case R.id.edt_city:
                get_areas();
                break;
            case R.id.edt_gender:
                select_gender();
                break;
            case R.id.edt_dob:
                // The picker opens at the date in the field only if its text parses as yyyy-MM-dd;
                // an empty field or any other format makes parse throw, the trace is printed, and
                // cal keeps the current date.
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(edt_dob.getText().toString());
                    cal.setTime(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Custom_date_picker.setdate(ActivitySignUp.this, cal);
                break;

        }
    }

    private void select_gender() {
        final String[] gender_array=getResources().getStringArray(R.array.gender_array);
        AlertDialog.Builder alert_gender= RQUtil.create_alert_dialog(ActivitySignUp.this, getResources().getString(R.string.txt_select_gender));
        alert_gender.setItems(gender_array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index, not the label, is stored and later sent, so the order of gender_array
                // defines what each value means to the server.
                selected_gender=which;
                edt_gender.setText(gender_array[which]);
            }
        });
        alert_gender.show();
    }

    private void get_areas() {
        // The lookup needs exactly six characters after trimming; for example " 40001 " trims to
        // five and gets the format error, with no request sent.
        if (edt_pincode.getText().toString().trim().length()==0)
        {
            edt_pincode.setError(getResources().getString(R.string.error_pincode_empty));
            edt_pincode.requestFocus();
        }
        else if(edt_pincode.getText().toString().trim().length()!=6)
        {
            edt_pincode.setError(getResources().getString(R.string.error_pincode_format));
            edt_pincode.requestFocus();
        }
        else
        {
            dialog= RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            ArrayList<String> params=new ArrayList<>();
            // The "name#value" string is handed to RestUtils.formGetRequestUrl, which builds the
            // query from it.
            params.add("pincode#"+edt_pincode.getText().toString().trim());
            String url= RestUtils.formGetRequestUrl("https://api.signup-service.example/sandbox/getLocationByPincode", params);
            RestRequest req=new RestRequest(Request.Method.GET,url,null,this,this,RQUtil.getRQHeader(false),null,PincodeModel.class);
            // 15000 ms timeout, up to 3 retries, Volley's default backoff multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy
                    (15000,
                            3,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag lets onStop cancel this lookup if the screen stops before it answers.
            req.setTag("get_area");
            req_queue=com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }

    }

    /**
     * month arrives zero-based, as Calendar uses it; year 1990, month 4, day 7 gives selected_dob
     * "7/5/1990", while the Calendar gets MONTH 4, since (month+1)-1 is just month.
     */
    @Override
    public void date_set(int year, int month, int day) {
        selected_dob=day+"/"+(month+1)+"/"+year;
        Calendar cal= Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, (month+1)-1);
        cal.set(Calendar.DATE, day);
        edt_dob.setText(RQUtil.get_date_string(cal));
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time; the request is sent only when all pass and a network is available.
     */
    private void do_signup() {
        if (edt_name.getText().toString().trim().equalsIgnoreCase(""))
        {
            edt_name.setError(getResources().getString(R.string.error_name_empty));
        }
        else if (edt_email.getText().toString().trim().equalsIgnoreCase(""))
        {
            edt_email.setError(getResources().getString(R.string.error_email_empty));
        }
        else if (!RQUtil.validateEmailAddress(edt_email.getText().toString().trim()))
        {
            edt_email.setError(getResources().getString(R.string.error_email_notvalid));
        }
        else if (edt_pwd.getText().toString().trim().length()<3)
        {
            edt_pwd.setError(getResources().getString(R.string.error_pwd_length));
        }
        else if (!RQUtil.validatemobileNumber(edt_mobile.getText().toString().trim()))
        {
            edt_mobile.setError(getResources().getString(R.string.error_mobile_valid));
        }
        else if (edt_city.getText().toString().trim().equalsIgnoreCase(""))
        {
            edt_city.setError(getResources().getString(R.string.error_city_empty));
        }
        else if (selected_gender==-1)
        {
            edt_gender.setError(getResources().getString(R.string.error_select_gender));
        }
        else if (selected_dob.equalsIgnoreCase(""))
        {
            edt_dob.setError(getResources().getString(R.string.error_select_dob));
        }
        else
        {
            if (RQUtil.isNetworkAvailable(ActivitySignUp.this))
                hit_sign_up();
            else
                RQUtil.show_toast(this,getResources().getString(R.string.error_no_internet));
        }
    }

    private void hit_sign_up() {
        // Errors left from earlier failed attempts are cleared on these seven fields before the
        // request is shown as in progress.
        edt_name.setError(null);
        edt_city.setError(null);
        edt_mobile.setError(null);
        edt_pwd.setError(null);
        edt_email.setError(null);
        edt_dob.setError(null);
        edt_gender.setError(null);
        dialog= RQUtil.get_progress_dialog(this);
        dialog.setCancelable(false);
        dialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("name",edt_name.getText().toString().trim());
        map.put("password",edt_pwd.getText().toString().trim());
        map.put("email",edt_email.getText().toString().trim());
        map.put("mobile",edt_mobile.getText().toString().trim());
        // "area" is the visible city text, while area_name and pincode are the values stored from
        // the picked area; they stay empty if no area was picked.
        map.put("area",edt_city.getText().toString().trim());
        map.put("area_name",area_name);
        map.put("pincode",pincode);
        map.put("gender", String.valueOf(selected_gender));
        map.put("dob",selected_dob);
        // The referral code and fid are optional and left out of the body entirely when empty.
        if (!edt_refcode.getText().toString().trim().equalsIgnoreCase(""))
            map.put("referral_code",edt_refcode.getText().toString().trim());
        if (!fid.equalsIgnoreCase(""))
            map.put("fid",fid);
        RestRequest req=new RestRequest(Request.Method.POST,"https://api.signup-service.example/sandbox/SignUp",null,this,this,RQUtil.getRQHeader(false),map,SigninModel.class);
        req.setRetryPolicy(new DefaultRetryPolicy
                (15000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setTag("sign_up");
        req_queue=com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
        req_queue.add(req);

    }

    /**
     * Cancelling both tags stops Volley from delivering a late response to a stopped screen; a
     * request cut off this way is not resent when the user returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (req_queue!=null)
        {
            req_queue.cancelAll("sign_up");
            req_queue.cancelAll("get_area");
        }
        if (dialog!=null && dialog.isShowing())
            dialog.dismiss();
    }

    private void show_fields() {
        // GONE frees the button's space, and the form, which started INVISIBLE, takes it with an
        // 800 ms zoom-in.
        btn_create.setVisibility(View.GONE);
        ll_fields.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn)
                .duration(800)
                .playOn(ll_fields);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is neither dismissed nor reported once the activity is finishing, so no dialog
        // or toast is raised over a closing screen.
        if (dialog!=null && !isFinishing())
        {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError,this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog!=null && !isFinishing())
        {
            dialog.dismiss();
        }
        Intent in;
        // The status code is only logged; what happens next depends on the parcelled model alone.
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null)
        {
            // The model's class tells which request answered: SigninModel for sign-up,
            // PincodeModel for the area lookup.
            if (Parcels.unwrap(ob) instanceof SigninModel)
            {
                SigninModel signin_ob = (SigninModel) Parcels.unwrap(ob);
                // A uid of 0 is treated as a failed sign-up; the token and user type are stored
                // only when the response has them.
                if (signin_ob.getUid() !=0)
                {

                    RQUtil.writeDataInSharedPreference("UID",signin_ob.getUid(),getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE),false);
                    if (signin_ob.getAccess_token()!=null)
                        RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN",signin_ob.getAccess_token(),getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE),true);
                    if (signin_ob.getUserType()!=null)
                        RQUtil.writeDataInSharedPreference("PREF_ST_USER_TYPE",signin_ob.getUserType(),getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE),true);
                    
                    RQUtil.show_toast(this,"Signed in");
                    // Callers on this list get RESULT_OK plus a bus event so they can refresh in
                    // place; any other caller is replaced by the location screen in a cleared
                    // task, so Back does not return to sign-up.
                    if (from.equalsIgnoreCase(ActivityApply.class.getName()) || from.equalsIgnoreCase(FragmentHistory.class.getName()) || from.equalsIgnoreCase(FragmentMission.class.getName()) || from.equalsIgnoreCase(FragmentReferAndEarn.class.getName()) || from.equalsIgnoreCase(FragmentMyReferences.class.getName()))
                    {
                        setResult(RESULT_OK);
                        Bus.getbus().post(new Event_Log_in_Refresh(true));
                        finish();
                    }
                    else
                    {
                        in=new Intent(this,ActivityLocationSelect.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                        finish();
                    }

                }
                else
                    RQUtil.show_toast(this,"incorrect response");
            }
            else if (Parcels.unwrap(ob) instanceof PincodeModel)
            {
                PincodeModel pincode_ob=(PincodeModel)Parcels.unwrap(ob);
                // Status 0 shows the server's message; a null or empty location list does nothing
                // further, leaving just the dismissed progress dialog.
                if (pincode_ob.getStatus()==0)
                    RQUtil.show_toast(this,pincode_ob.getMesssage());
                else
                {
                    if (pincode_ob.getLocationDetails()!=null)
                    {
                        AreaModel[] areas=pincode_ob.getLocationDetails();
                        if (areas.length!=0)
                        {
                            areas_list=new ArrayList<>();
                            for (int i=0;i<areas.length;i++)
                            {
                                areas_list.add(areas[i]);
                            }
                            show_area_list(areas_list);
                        }
                    }

                }
            }
        }
    }

    /**
     * The chosen area fills the city and pincode fields and the two fields that hit_sign_up sends;
     * the list dialog closes itself on a pick.
     */
    private void show_area_list(final ArrayList<AreaModel> areas_list) {
        area_adaptor=new AreaAdaptor(this,areas_list);
        final ListView lst_area=new ListView(this);
        lst_area.setSelector(android.R.color.transparent);
        lst_area.setAdapter(area_adaptor);
        final Dialog area_dialog=new Dialog(this);
        area_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        area_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        area_dialog.setContentView(lst_area);
        area_dialog.show();
        lst_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaModel area=(AreaModel)lst_area.getAdapter().getItem(position);
                area_name=area.getAreaName();
                pincode=area.getAreaPinCode();
                edt_city.setText(area_name);
                // This setText fires onTextChanged with count equal to the new text's length, so a
                // six-character pincode keeps the area just chosen.
                edt_pincode.setText(pincode);
                area_dialog.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Editing the pincode drops the area picked for the previous one
        if (!pincode.equalsIgnoreCase(""))
        {
            // count is the number of characters inserted by this change, not the field's length:
            // typing one digit gives 1 and clears the picked area, while replacing the text with a
            // six-character pincode gives 6 and keeps it. Before any area is picked, pincode is
            // empty and nothing is cleared.
            if (count!=6)
            {
                edt_city.setText("");
                area_name="";
                pincode="";
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
