/*
 * Shows a patron login screen with a toolbar that has an up arrow and a title from the
 * txt_login_patron string passed through RQUtil.set_title. The "get me in" button opens
 * FeedbackActivity without reading the mobile or username fields, and this screen stays on the
 * back stack. The private RQ_PREFERENCES preferences are opened but not read in the shown code.
 */
package com.solmetia.redquantairctc.Missions;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

public class Test extends ActionBarActivity {
    private Edittext_Lato_Regular edt_username;
    private Edittext_Lato_Regular edt_mobile;
    private Button_Lato_Regular btn_getmein;
    private LinearLayout ll_fields;
    private TextView txt_facebook;
    private Button_Lato_Regular continueApply;
    private Button_Lato_Regular cancel;
    private Dialog dialog;
    private final int REQ_CODE_DYNAMIC_PROFILE = 1004;
    private Toolbar toolbar;
    private RequestQueue req_queue;
    private String from = "";
    String MobilePattern = "[0-9]{10}";
    int shopId;
    String shop_id;
    private SharedPreferences preferences;




    String temp, temp1;
    private HomeListAdaptorModel shop;
    /**
     * Same value as REQ_CODE_DYNAMIC_PROFILE, but neither is used to start an activity here.
     */
    private int REQ_MISSION = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_feedback);

        // Opens the private RQ_PREFERENCES file, the same name ThankyouActivity opens.
        preferences = getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_login_patron)));

        txt_facebook = (TextView) findViewById(R.id.txtbtn_facebook);

        edt_mobile = (Edittext_Lato_Regular) findViewById(R.id.edt_mobile);
        edt_username = (Edittext_Lato_Regular) findViewById(R.id.edt_username);
        btn_getmein = (Button_Lato_Regular) findViewById(R.id.btn_getmein);
        ll_fields = (LinearLayout) findViewById(R.id.ll_fields);


        // The click ignores the entered text and the mobile pattern; it only launches
        // FeedbackActivity.
        btn_getmein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Test.this, FeedbackActivity.class);
                startActivity(in);



            }
        });



    }
}
