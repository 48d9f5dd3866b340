/*
 * Shows a thank-you screen whose go-to-home button opens DashboardActivity and closes this screen.
 * The rating bar, option fields and toolbar are declared but not bound, and the RQ_PREFERENCES
 * preferences are opened but not used in the shown code.
 */
package com.solmetia.redquantairctc.Missions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;

import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.R;

public class ThankyouActivity extends ActionBarActivity {

    SharedPreferences preferences;
    Button_Lato_Regular submit;
    RatingBar ratingbar1;
    Edittext_Lato_Regular option1, option2, option3, option4, option5, option6;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thankyou_activity);
        preferences = getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);
        submit=(Button_Lato_Regular)findViewById(R.id.btn_gotohome);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in=new Intent(ThankyouActivity.this, DashboardActivity.class);
                startActivity(in);
                // Finishing after the launch removes this screen from the back stack, so Back from
                // the dashboard does not return to the thank-you page.
                finish();

            }
        });

    }
}
