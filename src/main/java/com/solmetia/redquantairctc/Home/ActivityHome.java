/*
 * Runs the main home screen. The toolbar shows a logo, the current city and the search radius, and
 * below it sits a tabbed pager whose adapter depends on the stored user type. Settings are read
 * from and written back to the "RQ_PREFERENCES" store, and changes are announced on the shared
 * event bus, to which this activity subscribes for radius, notification-count and login updates.
 * It also drives a step-by-step tips walkthrough, exit, update and rating dialogs, and a POST of
 * the chosen rating action.
 */
package com.solmetia.redquantairctc.Home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_HomeList_Refresh;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.Bus.Event_Update_notification_count;
import com.solmetia.redquantairctc.Bus.Event_max_distance_refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Adaptors.HomeInternalAuditorViewpagerAdaptor;
import com.solmetia.redquantairctc.Home.Adaptors.HomeViewpagerAdaptor;
import com.solmetia.redquantairctc.LocationSelect.ActivityLocationSelect;
import com.solmetia.redquantairctc.Maps.ActivityMap;
import com.solmetia.redquantairctc.More.Notifications.ActivityNotification;
import com.solmetia.redquantairctc.Profile.ActivityProfileMain;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.Views.ShowTips.ShowTipsBuilder;
import com.solmetia.redquantairctc.Views.ShowTips.ShowTipsView;
import com.solmetia.redquantairctc.Views.ShowTips.ShowTipsViewInterface;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for the two toolbar labels, the page-change listener that controls
 * the map icon, and both the error listener and result callback for the rating request.
 */
public class ActivityHome extends ActionBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, Response.ErrorListener, OnRestResult {

    SlidingTabLayout tabs;
    Toolbar toolbar;
    ViewPager viewpager;
    SharedPreferences preferences;
    Textview_Lato_Regular tv_location;
    Textview_Lato_Regular tv_radius,tv_seek;
    Button_Lato_Regular btn_apply;
    String usertype = "";
    /**
     * These two tags tell the location and radius labels apart in onClick, since both share this
     * activity as their listener.
     */
    public int TEXTVIEW_LOCATION_ID = 1;
    public int TEXTVIEW_RADIUS_ID = 2;
    /**
     * Mirrors PREF_INT_MAX_DISTANCE, defaulting to 50. It is refreshed from preferences on startup
     * and on bus events, and set from the slider when Apply is pressed.
     */
    int radius_value = 50;

    Dialog radius_dialog;
    SeekBar radius_seek;
    private MenuItem item_map;
    private MenuItem item_notfn;
    /**
     * Written by onPageSelected and read by onPrepareOptionsMenu, so the map action shows only on
     * the first page.
     */
    private boolean hide_map = false;
    /**
     * Count shown in the toolbar badge. It persists under NOTFN_COUNT so it survives restarts.
     */
    private int notfn_count = 0;
    private TextView tv_notfn_count;
    private View notfn_count_view;
    private AlertDialog rating_alert;
    private RequestQueue req_queue;
    /**
     * Keeps the update alert to at most one showing per activity instance.
     */
    private boolean update_app_alert_shown = false;

    /**
     * Each tip counter is incremented before its tip is shown, so inside the "got it" callback it
     * equals the index of the next tip.
     */
    private int tips_shown_count = 0;
    private int tips_internal_auditr_shown_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Mode 0 is private mode, and every preference read and write in this class targets this
        // same file.
        preferences = getSharedPreferences("RQ_PREFERENCES", 0);
        notfn_count = preferences.getInt("NOTFN_COUNT", 0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The logo is added to the toolbar before the location and radius labels, so it comes
        // first among the added views.
        set_logo();
        setSupportActionBar(toolbar);
        // The title is blanked so the city and radius labels take its place.
        getSupportActionBar().setTitle("");

        tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        viewpager = (ViewPager) findViewById(R.id.pager);
        tabs.setBackgroundColor(Color.WHITE);
        usertype = preferences.getString("PREF_ST_USER_TYPE", "");
        // Only the exact value "internal" selects the auditor adapter. An empty or any other type
        // gets the general adapter.
        if(usertype!=null && usertype.length()>0 && usertype.contentEquals("internal")) {
            viewpager.setAdapter(new HomeInternalAuditorViewpagerAdaptor(getSupportFragmentManager(), this));
            // Keeps up to 4 pages on each side alive instead of recreating their fragments on
            // swipe.
            viewpager.setOffscreenPageLimit(4);
        }
        else {
            viewpager.setAdapter(new HomeViewpagerAdaptor(getSupportFragmentManager(), this));
            // Keeps up to 6 pages on each side alive, a larger window than the auditor pager uses.
            viewpager.setOffscreenPageLimit(6);
        }
        // The adapter must already be set here, because the tab strip is built from the pager it
        // is given.
        tabs.setViewPager(viewpager);

        // Requires toolbar to be assigned, since it adds the labels to it and sets radius_value.
        set_location();

        // The page listener is registered on the tab layout, not on the pager.
        tabs.setOnPageChangeListener(this);

        //handle gcm notification messages
        if (getIntent().getExtras() != null) {
            // A new-notification push opens tab index 2, while a profile push launches the profile
            // screen on top of home.
            if (getIntent().getExtras().getBoolean("from_gcm_type_new_notification", false)) {
                switch_tab(2);
            } else if (getIntent().getExtras().getBoolean("from_gcm_type_profile_notification", false)) {
                startActivity(new Intent(this, ActivityProfileMain.class));
            }
        }
    }

    /**
     * Maps tip step 0 to 3 to a target view and text: the radius label, the map action, the filter
     * view, then the tab strip's seventh child. Any other index passes a null target and empty
     * text.
     */
    public void handle_tips_views(int tips_count){
        View target_view =null;
        String description = "";
        switch(tips_count){
            case 0:
                target_view = tv_radius;
                description = getResources().getString(R.string.txt_tip_radius);
                break;
            case 1:
                target_view = getWindow().getDecorView()
                        .findViewById(R.id.action_map);
                description = getResources().getString(R.string.txt_tip_maps);
                break;
            case 2:
                target_view =  getWindow().getDecorView()
                        .findViewById(R.id.rl_filter);
                description = getResources().getString(R.string.txt_tip_filter);
                break;
            case 3:
                // Before this step, show_tips_view moves the pager to page 6, which brings this
                // tab into view.
                target_view = tabs.getstrip().getChildAt(6);
                description = getResources().getString(R.string.txt_tip_more);
                break;
        }
        show_tips_view(target_view,description);
    }

    /**
     * Auditor tour with three steps. The last one points at the tab strip's fifth child, and the
     * pager is not moved.
     */
    public void handle_internal_auditors_tips_views(int tips_count){
        View target_view =null;
        String description = "";
        switch(tips_count){
            case 0:
                target_view = tv_radius;
                description = getResources().getString(R.string.txt_tip_radius);
                break;
            case 1:
                target_view = getWindow().getDecorView()
                        .findViewById(R.id.action_map);
                description = getResources().getString(R.string.txt_tip_maps);
                break;
            case 2:
                target_view = tabs.getstrip().getChildAt(4);
                description = getResources().getString(R.string.txt_tip_more);
                break;
        }
        show_internal_auditors_tips_view(target_view,description);
    }

    /**
     * Trace: a call with 0 raises the count to 1, "got it" calls step 1 (count 2), then step 2
     * (count 3), and then the `< 3` test ends the tour.
     */
    private void show_internal_auditors_tips_view(View target_view, String description){
        tips_internal_auditr_shown_count++;
        final ShowTipsView showtips = new ShowTipsBuilder(this)
                .setTarget(target_view)
                .setDescription(description)
                .setDelay(200)
                .setCircleColor(getResources().getColor(R.color.rq_btn_pink))
                .setButtonText(getResources().getString(android.R.string.ok))
                .build();
        showtips.setCallback(new ShowTipsViewInterface() {

            @Override
            public void gotItClicked() {
                if(tips_internal_auditr_shown_count < 3){
                    handle_internal_auditors_tips_views(tips_internal_auditr_shown_count);
                }
            }
        });
        showtips.show(this);
    }

    /**
     * Trace: steps 0, 1 and 2 leave the count at 1, 2 and 3. At 3 the pager moves to page 6 before
     * step 3 is shown, making the count 4. The next "got it" returns the pager to page 0 and ends
     * the tour.
     */
    public void show_tips_view(View target_view, String description) {
        tips_shown_count++;
        final ShowTipsView showtips = new ShowTipsBuilder(this)
                .setTarget(target_view)
                .setDescription(description)
                .setDelay(200)
                .setCircleColor(getResources().getColor(R.color.rq_btn_pink))
                .setButtonText(getResources().getString(android.R.string.ok))
                .build();
        showtips.setCallback(new ShowTipsViewInterface() {

            @Override
            public void gotItClicked() {
                if(tips_shown_count < 4){
                    if(tips_shown_count==3) {
                        viewpager.setCurrentItem(6);
                    }
                    handle_tips_views(tips_shown_count);
                }
                else if(tips_shown_count==4){
                    viewpager.setCurrentItem(0);
                }
            }
        });
        showtips.show(this);
    }

    @Override
    public void onBackPressed() {
        // Back is replaced by a confirmation. super is never called, so only OK finishes the
        // activity, and Cancel just closes the dialog.
        AlertDialog.Builder exit_alert = RQUtil.create_alert_dialog_with_message(this, getResources().getString(R.string.txt_exit_app_alert));
        exit_alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityHome.this.finish();
            }
        });
        exit_alert.setNegativeButton(android.R.string.cancel, null);
        exit_alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_map) {
            startActivity(new Intent(this, ActivityMap.class));
        }
        // Every item, the map action included, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void set_logo() {
        DisplayMetrics metrics = RQUtil.get_display_metrics(this);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.ic_action_icon);
        logo.setAdjustViewBounds(true);
        // scaledDensity is cast to int before multiplying. For example, 2.5 becomes 2, giving a 90
        // by 90 pixel logo.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(45 * (int) metrics.scaledDensity, 45 * (int) metrics.scaledDensity);
        logo.setLayoutParams(params);
        toolbar.addView(logo);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onstop-->", "called");
    }

    /**
     * Animates the change rather than jumping straight to the page.
     */
    public void switch_tab(int position) {
        viewpager.setCurrentItem(position, true);
    }


    public void show_update_alert() {
        // Skips showing when the activity is finishing or the alert was already shown once.
        if (!update_app_alert_shown && !isFinishing()) {
            AlertDialog.Builder alert_update_app = RQUtil.create_alert_dialog_with_message(this, getResources().getString(R.string.txt_update_app_alert));
            alert_update_app.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RQUtil.rate_on_playstore(ActivityHome.this);
                }
            });
            alert_update_app.setNegativeButton(getResources().getString(R.string.txt_no_thanks), null);
            alert_update_app.show();
            // Set only after the dialog is shown, so a call while finishing leaves it eligible for
            // a later call.
            update_app_alert_shown = true;
        }
    }


    public void show_rating_dialog() {
        // Dismisses any earlier rating dialog so only one is on screen, then builds a new one each
        // time.
        if (rating_alert != null && !isFinishing()) {
            rating_alert.dismiss();
        }
        rating_alert = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.txt_rating_alert))
                .setPositiveButton(getResources().getString(R.string.txt_rate_now), rating_dialog_button_click_listener)
                .setNeutralButton(getResources().getString(R.string.txt_no_thanks), rating_dialog_button_click_listener)
                .setNegativeButton(getResources().getString(R.string.txt_remind_me_later), rating_dialog_button_click_listener).create();
        if (!isFinishing()) {
            rating_alert.show();
        }
    }

    /**
     * Maps buttons to action codes: positive ("rate now") also opens the store and sends 1,
     * neutral ("no thanks") sends 2, and negative ("remind me later") sends 3.
     */
    DialogInterface.OnClickListener rating_dialog_button_click_listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    RQUtil.rate_on_playstore(ActivityHome.this);
                    submit_rate_info(1);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    submit_rate_info(3);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    submit_rate_info(2);
                    break;
            }
        }
    };

    private void submit_rate_info(int rating_action_selected) {
        // Without a network connection the choice is silently dropped, with no queueing.
        if (RQUtil.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("actionTaken", String.valueOf(rating_action_selected));
            RestRequest req = new RestRequest(Request.Method.POST, "https://api.service.example/sandbox/rateMyApp", null, this, this, RQUtil.getRQHeader(true), params, SigninModel.class);
            // Volley adds the timeout times the multiplier after each failure, so 1.0 doubles it.
            // That allows up to four attempts with timeouts of 15, 30, 60 and 120 seconds.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F));
            // This uses the project's RequestQueue helper, not Volley's class of the same name.
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    /**
     * Failures of the rating POST are not acted on.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

    /**
     * Builds two clickable labels in code and identifies them by tag, with onClick handling both.
     */
    private void set_location() {
        tv_location = new Textview_Lato_Regular(this);
        tv_location.setId(R.id.tv_city);
        tv_location.setTag(TEXTVIEW_LOCATION_ID);
        tv_location.setGravity(Gravity.CENTER);
        tv_location.setClickable(true);
        tv_location.setPadding(5*(int)RQUtil.get_display_metrics(this).scaledDensity, 0, 0, 0);
        tv_location.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv_location.setTextColor(getResources().getColorStateList(R.color.toolbar_title_selector));
        // The stored city name is trimmed and passed through RQUtil.limit with 9 before display.
        tv_location.setText(RQUtil.limit(getSharedPreferences("RQ_PREFERENCES",0).getString("PREF_ST_CITY_NAME","").toString().trim(),9));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_location.setLayoutParams(param);
        tv_location.setOnClickListener(this);

        tv_radius = new Textview_Lato_Regular(this);
        tv_radius.setId(R.id.tv_radius);
        tv_radius.setTag(TEXTVIEW_RADIUS_ID);
        tv_radius.setClickable(true);
        tv_radius.setGravity(Gravity.CENTER);
        tv_radius.setPadding(5*(int)RQUtil.get_display_metrics(this).scaledDensity, 0, 0, 0);
        tv_radius.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_radius.setTextColor(getResources().getColorStateList(R.color.pink_text_selector));
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_radius.setLayoutParams(param1);
        tv_radius.setOnClickListener(this);
        // Shows the stored radius as underlined text such as "50km", with 50 as the default. Here
        // the text ends with a trailing space, unlike the later updates.
        tv_radius.setText(Html.fromHtml("<u>" + String.valueOf(getSharedPreferences("RQ_PREFERENCES",0).getInt("PREF_INT_MAX_DISTANCE", 50)) + "km</u> "));
        radius_value= getSharedPreferences("RQ_PREFERENCES",0).getInt("PREF_INT_MAX_DISTANCE", 50);
        // The order of these calls sets the order after the logo: city first, then radius.
        toolbar.addView(tv_location);
        toolbar.addView(tv_radius);

    }

    /**
     * Builds the menu and wires the notification action's custom view. Since invalidateOptionsMenu
     * calls this again, it is also how the badge picks up a new notfn_count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        item_map = menu.findItem(R.id.action_map);
        item_notfn = menu.findItem(R.id.action_notfn);
        notfn_count_view = MenuItemCompat.getActionView(menu.findItem(R.id.action_notfn));
        tv_notfn_count = (TextView) notfn_count_view.findViewById(R.id.tv_notfn_count);

        // A zero count hides the badge entirely rather than showing "0".
        if (notfn_count == 0) {
            tv_notfn_count.setVisibility(View.GONE);
        } else {
            tv_notfn_count.setVisibility(View.VISIBLE);
            tv_notfn_count.setText(String.valueOf(notfn_count));
        }
        notfn_count_view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                Toast toast = Toast.makeText(ActivityHome.this, R.string.txt_my_notifications, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, 90);
                toast.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // Clicks go to the action view, not through onOptionsItemSelected, so the notification
        // item needs its own listener.
        notfn_count_view.setOnClickListener(new Notification_Click());

        handle_notification_icn_visibility();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each menu invalidation and applies the page-based map visibility.
        if (hide_map) {
            item_map.setVisible(false);
        } else {
            item_map.setVisible(true);
        }
        handle_notification_icn_visibility();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home-visible flag is true only between onResume and onPause.
        RQUtil.set_home_visible(true);
        // Register to get events
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RQUtil.set_home_visible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bus.getbus().unregister(this);
    }

    /**
     * Shows the notification action only when an access token is stored. item_notfn exists only
     * once the menu has been created.
     */
    private void handle_notification_icn_visibility() {
        if (preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            item_notfn.setVisible(false);
        } else {
            item_notfn.setVisible(true);
        }
    }

    /**
     * Clears the count and persists the cleared value. The menu rebuild then hides the badge
     * before the notifications screen opens.
     */
    class Notification_Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            notfn_count = 0;
            RQUtil.writeDataInSharedPreference("NOTFN_COUNT", notfn_count, preferences, false);
            invalidateOptionsMenu();
            startActivity(new Intent(ActivityHome.this, ActivityNotification.class));
        }
    }

    /*Update local view when the max distance preference changes*/
    @Subscribe
    public void refresh_max_distance(Event_max_distance_refresh event){
        // Re-reads the stored distance rather than taking a value from the event.
        radius_value = getSharedPreferences("RQ_PREFERENCES",0).getInt("PREF_INT_MAX_DISTANCE", 50);
        tv_radius.setText(Html.fromHtml("<u>" + String.valueOf(getSharedPreferences("RQ_PREFERENCES",0).getInt("PREF_INT_MAX_DISTANCE", 50)) + "km</u>"));
    }
    @Subscribe
    public void update_notfn_count(Event_Update_notification_count event) {
        // Stores the count so it survives restarts. Invalidating the menu rebuilds it, which
        // redraws the badge.
        notfn_count = event.getCount();
        RQUtil.writeDataInSharedPreference("NOTFN_COUNT", notfn_count, preferences, false);
        invalidateOptionsMenu();
    }


     @Subscribe
    public void get_refresh_event(Event_Log_in_Refresh refresh){
        // Rebuilds the menu only after a login has stored a token, which makes the notification
        // icon appear.
        if(!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")){
            invalidateOptionsMenu();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a return from location selection counts. The city label is refreshed and the lists
        // are told to reload.
        if (intent.getStringExtra("from") != null && intent.getStringExtra("from").equalsIgnoreCase(ActivityLocationSelect.class.getName())) {
            tv_location.setText(RQUtil.limit(getSharedPreferences("RQ_PREFERENCES", 0).getString("PREF_ST_CITY_NAME", ""),9));
            Bus.getbus().post(new Event_HomeList_Refresh(true));
        }
    }

    @Override
    public void onClick(View v) {
        // Both tags are checked independently. A view with a null or non-Integer tag would fail on
        // this cast.
        if ((Integer) v.getTag() == TEXTVIEW_LOCATION_ID) {
            startActivity(new Intent(this,ActivityLocationSelect.class).putExtra("from",ActivityHome.class.getName()));
        }
        if ((Integer) v.getTag() == TEXTVIEW_RADIUS_ID) {
            show_range_dialog();
        }
    }

    private void show_range_dialog() {
        RQUtil.get_display_metrics(this);
        radius_dialog = RQUtil.get_radius_dialog(this);
        // The dialog is shown before its children are looked up.
        radius_dialog.show();

        radius_seek = (SeekBar) radius_dialog.findViewById(R.id.seek_radius);
        tv_seek = (Textview_Lato_Regular) radius_dialog.findViewById(R.id.tv_seek);
        btn_apply = (Button_Lato_Regular) radius_dialog.findViewById(R.id.btn_apply);

        // The slider starts at the current radius, for example 50.
        radius_seek.setProgress(radius_value);
        tv_seek.setText(String.valueOf(radius_value));
        radius_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the slider while dragging. Only Apply takes the value into
                // radius_value, writes it to preferences and refreshes the list.
                tv_seek.setText(String.valueOf(progress));
            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Example: with the slider at 30, the label becomes "30km", PREF_INT_MAX_DISTANCE
                // becomes 30, and a list refresh event is posted.
                radius_dialog.dismiss();
                radius_value = radius_seek.getProgress();
                tv_radius.setText(Html.fromHtml("<u>" + String.valueOf(radius_value) + "km</u>"));
                RQUtil.writeDataInSharedPreference("PREF_INT_MAX_DISTANCE", radius_value, getSharedPreferences("RQ_PREFERENCES",0), false);
                Bus.getbus().post(new Event_HomeList_Refresh(true));
            }
        });
    }

    /**
     * The rating response body is not used.
     */
    @Override
    public void onRestResult(Bundle response) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The map action is kept only on the first page. Invalidating the menu triggers
        // onPrepareOptionsMenu, which applies hide_map.
        if (position != 0) {
            hide_map = true;
            invalidateOptionsMenu();
        } else {
            hide_map = false;
            invalidateOptionsMenu();
        }

    }

    /**
     * Only page selection matters here, so scroll callbacks do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
