/*
 * Screen where the user sets listing filters: a distance range, one or more categories, a date
 * span in weeks and a sort order. These are stored in SharedPreferences. The boolean "from" intent
 * extra picks the preference file, RQ_SEARCH_PREFERENCES for a search caller and RQ_PREFERENCES
 * otherwise, so the two listings keep separate filters. onCreate finds the views and get_values
 * copies the stored values into them; the toggle, seek bar and button listeners are attached only
 * after that. save_filters writes the widgets back. On apply, a search caller gets RESULT_OK,
 * while the other path posts Event_HomeList_Refresh and Event_max_distance_refresh on the shared
 * Otto bus before closing.
 */
package com.solmetia.redquantairctc.Filter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_HomeList_Refresh;
import com.solmetia.redquantairctc.Bus.Event_max_distance_refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Views.RangeBar;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.ArrayList;

/**
 * The activity itself listens to the range bar, the date seek bar, both buttons and all ten
 * category toggles; the click and toggle callbacks tell their sources apart by view id.
 */
public class ActivityFilter extends ActionBarActivity implements RangeBar.OnRangeSeekBarChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Toolbar of the current activity
     */
    private Toolbar toolbar;
    /**
     * maximum distance of current range bar
     */
    private int max_distance;
    /**
     * minimum distance of current range bar
     */
    private int min_distance;
    /**
     * textview for min distance
     */
    private Textview_Lato_Regular tv_min_distance;
    /**
     * textview tor max distance
     */
    private Textview_Lato_Regular tv_max_distance;
    /**
     * textview for selected date range in seekbar
     */
    private Textview_Lato_Regular tv_date_seek;
    /**
     * toggle button for movies category
     */
    private ToggleButton toggle_movie;
    /**
     * toggle button for food category
     */
    private ToggleButton toggle_food;
    /**
     * toggle button for cafe category
     */
    private ToggleButton toggle_cafe;
    /**
     * toggle button for relax category
     */
    private ToggleButton toggle_relax;
    /**
     * toggle button for miscellaneous category
     */
    private ToggleButton toggle_misc;
    /**
     * toggle button for shopping category
     */
    private ToggleButton toggle_shop;
    /**
     * toogle button for exploring all the categories
     */
    private ToggleButton toggle_all;
    /**
     * toggle button for finance category
     */
    private ToggleButton toggle_money;
    /**
     * toggle button for auto category
     */
    private ToggleButton toggle_auto;
    /**
     * toggle button for health category
     */
    private ToggleButton toggle_med;
    /**
     * button to clear the applied filters
     */
    private Button_Lato_Regular btn_clear;
    /**
     * button to apply current filters
     */
    private Button_Lato_Regular btn_apply;
    /**
     * seek bar to select date range in weeks
     */
    private SeekBar seek_date;
    /**
     * layout container of min and max distance seeker
     */
    private LinearLayout ll_rangebar;
    /**
     * min limit for seekbar
     */
    private int range_min = 0;
    /**
     * max limit for seekbar
     */
    private int range_max = 1000;
    /**
     * boolean value to distinguish if filers to be applied for home search or home
     */
    private boolean from_search = false;
    /**
     * radio button for category based sorting
     */
    private RadioButton radio_cat;
    /**
     * radio button to choose date based sorting
     */
    private RadioButton radio_date;
    /**
     * radio button to choose neearest based sorting
     */
    private RadioButton radio_distance;
    /**
     * radio button to choose price based sorting
     */
    private RadioButton radio_price;
    /**
     * shared preference object to save the changed choices
     */
    private SharedPreferences preferences;
    /**
     * selected category list from shared preferences
     */
    private String category;
    /**
     * parameter for type of date range filter
     */
    private String type;
    /**
     * object for RangeBar view
     */
    private RangeBar rangebar;
    /**
     * parameter for sorting to be applied on listing
     */
    private String sort;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_sort);
        // A missing extra counts as false, which selects RQ_PREFERENCES; the file must be chosen
        // before get_values reads from it.
        from_search = getIntent().getBooleanExtra("from", false);
        if (from_search) {
            preferences = getSharedPreferences("RQ_SEARCH_PREFERENCES", MODE_PRIVATE);
        } else {
            preferences = getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_filter_sort)));
        ll_rangebar = (LinearLayout) findViewById(R.id.ll_rangebar);

        // Create the RangeBar and add it to our inflated layout.
        rangebar = new RangeBar<Integer>(range_min, range_max, this);
        // The range bar created just above spans range_min to range_max (0 to 1000). It has to
        // exist before get_values sets its selected values.
        ll_rangebar.addView(rangebar);
        rangebar.setOnRangeSeekBarChangeListener(this);
        tv_min_distance = (Textview_Lato_Regular) findViewById(R.id.tv_min_distance);
        tv_max_distance = (Textview_Lato_Regular) findViewById(R.id.tv_max_distance);
        tv_date_seek = (Textview_Lato_Regular) findViewById(R.id.tv_date_seek);
        toggle_movie = (ToggleButton) findViewById(R.id.toggle_movie);
        toggle_food = (ToggleButton) findViewById(R.id.toggle_food);
        toggle_cafe = (ToggleButton) findViewById(R.id.toggle_cafe);
        toggle_relax = (ToggleButton) findViewById(R.id.toggle_relax);
        toggle_misc = (ToggleButton) findViewById(R.id.toggle_misc);
        toggle_shop = (ToggleButton) findViewById(R.id.toggle_shopping);
        toggle_all = (ToggleButton) findViewById(R.id.toggle_all);
        toggle_money = (ToggleButton) findViewById(R.id.toggle_finance);
        toggle_auto = (ToggleButton) findViewById(R.id.toggle_auto);
        toggle_med = (ToggleButton) findViewById(R.id.toggle_health);
        btn_apply = (Button_Lato_Regular) findViewById(R.id.btn_apply);
        btn_clear = (Button_Lato_Regular) findViewById(R.id.btn_clear);
        radio_cat = (RadioButton) findViewById(R.id.radio_cat);
        radio_date = (RadioButton) findViewById(R.id.radio_date);
        radio_price = (RadioButton) findViewById(R.id.radio_price);
        radio_distance = (RadioButton) findViewById(R.id.radio_distance);
        seek_date = (SeekBar) findViewById(R.id.seek_date);
        // Runs before the checked-change listeners are attached, so restoring saved toggles does
        // not trigger the exclusion between toggle_all and the single categories in
        // onCheckedChanged.
        get_values();
        seek_date = (SeekBar) findViewById(R.id.seek_date);
        seek_date.setOnSeekBarChangeListener(this);
        btn_apply.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        toggle_all.setOnCheckedChangeListener(this);
        toggle_money.setOnCheckedChangeListener(this);
        toggle_movie.setOnCheckedChangeListener(this);
        toggle_misc.setOnCheckedChangeListener(this);
        toggle_med.setOnCheckedChangeListener(this);
        toggle_cafe.setOnCheckedChangeListener(this);
        toggle_food.setOnCheckedChangeListener(this);
        toggle_relax.setOnCheckedChangeListener(this);
        toggle_auto.setOnCheckedChangeListener(this);
        toggle_shop.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bus is registered only while the screen is resumed; Bus.getbus lazily creates a
        // single shared Otto bus, so register and unregister act on the same instance.
        Bus.getbus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bus.getbus().unregister(this);
    }

    /**
     * Get values from shared references and set the filters UI according to values
     */
    private void get_values() {
        // Defaults when nothing is saved: distance 0 to 1000 km, category "10" (which checks
        // toggle_all), type "1week" and sort "date".
        min_distance = preferences.getInt("PREF_INT_DISTANCE", 0);
        max_distance = preferences.getInt("PREF_INT_MAX_DISTANCE", 1000);
        category = preferences.getString("PREF_ST_CATEGORY", String.valueOf(10));
        type = preferences.getString("PREF_ST_TYPE", "1week");
        sort = preferences.getString("PREF_ST_SORT", "date");
        rangebar.setSelectedMinValue(min_distance);
        rangebar.setSelectedMaxValue(max_distance);
        tv_min_distance.setText(rangebar.getSelectedMinValue() + " km");
        tv_max_distance.setText(rangebar.getSelectedMaxValue() + " km");
        // RQUtil.get_selected_category turns the stored string into ids. Ids 1 to 9 check single
        // category toggles, 10 checks toggle_all, and any other id is ignored; toggles are only
        // switched on here, never off.
        ArrayList<Integer> cat_list = RQUtil.get_selected_category(category);
        for (int i = 0; i < cat_list.size(); i++) {
            switch (cat_list.get(i)) {
                case 1:
                    toggle_food.setChecked(true);
                    break;
                case 2:
                    toggle_cafe.setChecked(true);
                    break;
                case 3:
                    toggle_movie.setChecked(true);
                    break;
                case 4:
                    toggle_shop.setChecked(true);
                    break;
                case 5:
                    toggle_auto.setChecked(true);
                    break;
                case 6:
                    toggle_relax.setChecked(true);
                    break;
                case 7:
                    toggle_money.setChecked(true);
                    break;
                case 8:
                    toggle_med.setChecked(true);
                    break;
                case 9:
                    toggle_misc.setChecked(true);
                    break;
                case 10:
                    toggle_all.setChecked(true);
                    break;
                default:
                    break;

            }
        }
        // RQUtil.set_date_seek maps the stored type back to a progress value. The label is set by
        // hand because the seek bar listener is not attached yet.
        seek_date.setProgress(RQUtil.set_date_seek(type));
        tv_date_seek.setText(String.valueOf(seek_date.getProgress()) + " weeks");
        // Maps sort keys to radio buttons: name to radio_cat, date to radio_date, distance to
        // radio_distance and price to radio_price. An unknown key checks none of them.
        switch (sort) {
            case "name":
                radio_cat.setChecked(true);
                break;
            case "date":
                radio_date.setChecked(true);
                break;
            case "distance":
                radio_distance.setChecked(true);
                break;
            case "price":
                radio_price.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen without saving anything.
            case android.R.id.home:
                finish();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only updates the labels; the range is saved later by save_filters, from Apply or Clear.
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeBar bar, Object minValue, Object maxValue) {
        tv_min_distance.setText(minValue + " km");
        tv_max_distance.setText(maxValue + " km");
    }

    /**
     * Progress is shown as a week count and is turned into a type string only in save_filters.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tv_date_seek.setText(String.valueOf(progress) + " weeks");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        // Clear resets the widgets and saves those defaults at once but keeps the screen open.
        // Apply saves, then either returns RESULT_OK to a search caller or posts both refresh
        // events, and finishes.
        switch (v.getId()) {
            case R.id.btn_clear:
                clear_filters();
                save_filters();
                break;
            case R.id.btn_apply:
                save_filters();
                if (from_search) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Bus.getbus().post(new Event_HomeList_Refresh(true));
                    Bus.getbus().post(new Event_max_distance_refresh());
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Save current filters UI choices to shared reference
     */
    private void save_filters() {
        // A checked toggle_all overrides any single categories and is stored as "10", and "10" is
        // also stored when no toggle is checked. Otherwise the checked ids are collected in the
        // order tested below, so money and food give [7, 1], and RQUtil.form_category_string joins
        // them.
        if (toggle_all.isChecked()) {
            RQUtil.writeDataInSharedPreference("PREF_ST_CATEGORY", String.valueOf(10), preferences, true);
        } else {
            ArrayList<Integer> cat_list = new ArrayList<>();
            if (toggle_money.isChecked()) {
                cat_list.add(7);
            }
            if (toggle_movie.isChecked()) {
                cat_list.add(3);
            }
            if (toggle_food.isChecked()) {
                cat_list.add(1);
            }
            if (toggle_cafe.isChecked()) {
                cat_list.add(2);
            }
            if (toggle_shop.isChecked()) {
                cat_list.add(4);
            }
            if (toggle_relax.isChecked()) {
                cat_list.add(6);
            }
            if (toggle_med.isChecked()) {
                cat_list.add(8);
            }
            if (toggle_auto.isChecked()) {
                cat_list.add(5);
            }
            if (toggle_misc.isChecked()) {
                cat_list.add(9);
            }
            if (cat_list.size() == 0) {
                RQUtil.writeDataInSharedPreference("PREF_ST_CATEGORY", String.valueOf(10), preferences, true);

            } else {
                RQUtil.writeDataInSharedPreference("PREF_ST_CATEGORY", RQUtil.form_category_string(cat_list), preferences, true);

            }
        }
        // The radio buttons are tested in order and the last checked one wins; if none is checked,
        // an empty sort string is saved.
        String sort = "";
        if (radio_cat.isChecked()) {
            sort = "name";
        }
        if (radio_date.isChecked()) {
            sort = "date";
        }
        if (radio_distance.isChecked()) {
            sort = "distance";
        }
        if (radio_price.isChecked()) {
            sort = "price";
        }
        RQUtil.writeDataInSharedPreference("PREF_ST_SORT", sort, preferences, true);
        String type = "";
        int seek = seek_date.getProgress();
        // Progress 0 and 1 both give "1week", and 2 to 4 give "2week" to "4week" (for example 3
        // gives "3week"). Any other progress leaves type empty.
        switch (seek) {
            case 0:
                type = "1week";
                break;
            case 1:
                type = "1week";
                break;
            case 2:
                type = "2week";
                break;
            case 3:
                type = "3week";
                break;
            case 4:
                type = "4week";
                break;
            default:
                break;
        }
        RQUtil.writeDataInSharedPreference("PREF_ST_TYPE", type, preferences, true);
        // These two writes pass false as the last argument, where the string writes above pass
        // true; get_values reads these keys back with getInt.
        RQUtil.writeDataInSharedPreference("PREF_INT_DISTANCE", rangebar.getSelectedMinValue(), preferences, false);
        RQUtil.writeDataInSharedPreference("PREF_INT_MAX_DISTANCE", rangebar.getSelectedMaxValue(), preferences, false);
    }

    /**
     * Clear the applied filters
     */
    private void clear_filters() {
        // Resets the widgets to the same defaults that get_values uses: all categories, date sort,
        // progress 1 (saved as "1week") and the full 0 to 1000 km range. The labels are refreshed
        // by hand afterwards.
        unselect_categories();
        toggle_all.setChecked(true);
        radio_date.setChecked(true);
        seek_date.setProgress(1);
        rangebar.setSelectedMaxValue(range_max);
        rangebar.setSelectedMinValue(range_min);
        tv_min_distance.setText(rangebar.getSelectedMinValue() + " km");
        tv_max_distance.setText(rangebar.getSelectedMaxValue() + " km");
    }

    /**
     * Keeps toggle_all and the single categories exclusive: checking toggle_all clears the others,
     * and any change to another toggle unchecks toggle_all. Unchecking toggle_all does nothing
     * here, so save_filters can find no toggle checked and then stores "10".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.toggle_all) {
            if (isChecked) {
                unselect_categories();
            }
        } else {
            if (toggle_all.isChecked()) {
                toggle_all.setChecked(false);
            }
        }
    }

    /**
     * Unselect all the categories
     */
    private void unselect_categories() {
        toggle_movie.setChecked(false);
        toggle_cafe.setChecked(false);
        toggle_shop.setChecked(false);
        toggle_relax.setChecked(false);
        toggle_food.setChecked(false);
        toggle_misc.setChecked(false);
        toggle_med.setChecked(false);
        toggle_auto.setChecked(false);
        toggle_money.setChecked(false);
        // Needed because each toggle turned off above fires onCheckedChanged, which unchecks
        // toggle_all. Checking it again here calls onCheckedChanged once more, with toggle_all
        // checked; by then every other toggle is already off, so nothing changes and only
        // toggle_all stays checked.
        toggle_all.setChecked(true);
    }
}
