/*
 * Shows the history tab: a signed-in user sees two entries that open ActivityHistory, and anyone
 * else sees a login prompt. A stored non-empty access token in "RQ_PREFERENCES" decides which
 * panel is visible, both when the view is built and when an Otto login-refresh event arrives. The
 * fragment registers with the app's bus in onResume and unregisters in onDestroy. The login button
 * opens SplashActivity, and the two entries pass a type and title to ActivityHistory.
 */
package com.solmetia.redquantairctc.History;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.squareup.otto.Subscribe;

public class FragmentHistory extends Fragment implements View.OnClickListener {
    private View main;
    /**
     * Set in onAttach, which Android calls before onCreateView, where it is needed to read
     * preferences.
     */
    private Activity activity;
    private SharedPreferences preferences;

    private Textview_Lato_Regular heading_login;
    private Textview_Lato_Regular tv_history;
    private Textview_Lato_Regular tv_progress;
    private RelativeLayout rl_main;
    private LinearLayout ll_login;
    private Button_Lato_Regular btn_login;
    private int REQ_CODE = 1009;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        main = inflater.inflate(R.layout.fragment_history, null, false);
        preferences = activity.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);

        heading_login = (Textview_Lato_Regular) main.findViewById(R.id.heading_login);

        tv_history = (Textview_Lato_Regular) main.findViewById(R.id.tv_history);
        tv_progress = (Textview_Lato_Regular) main.findViewById(R.id.tv_progress);

        rl_main = (RelativeLayout) main.findViewById(R.id.rl_main);
        ll_login = (LinearLayout) main.findViewById(R.id.ll_login);
        btn_login = (Button_Lato_Regular) main.findViewById(R.id.btn_login);


        // A non-empty token means the user is signed in, so the main panel shows and the login
        // panel is hidden; otherwise the reverse.
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            rl_main.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        } else {
            rl_main.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);

        }


        tv_history.setOnClickListener(this);
        tv_progress.setOnClickListener(this);

        btn_login.setOnClickListener(this);


        return main;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bus.getbus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getbus().unregister(this);
    }

    /**
     * Only switches to the main panel when a token is now present; it never switches back to the
     * login panel.
     */
    @Subscribe
    public void get_refresh_event(Event_Log_in_Refresh event) {
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            rl_main.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                Intent in = new Intent(activity, SplashActivity.class);
                // Passes this fragment's class name under "from" so SplashActivity receives where
                // it was opened from.
                in.putExtra("from", FragmentHistory.class.getName());
                startActivity(in);
                break;
            case R.id.tv_history:
                start_history(1, activity.getString(R.string.txt_history));
                break;
            case R.id.tv_progress:
                start_history(2, activity.getString(R.string.txt_in_progress));
                break;
        }
    }

    /**
     * Type 1 is sent for the history entry and 2 for the in-progress entry, along with the
     * matching title string.
     */
    private void start_history(int type, String title) {
        Intent in = new Intent(activity, ActivityHistory.class);
        in.putExtra("type", type);
        in.putExtra("title", title);
        startActivity(in);
    }
}
