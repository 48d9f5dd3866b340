/*
 * Exercises the home screen's radius control and the filter screen as a guest placed at 28.61,
 * 77.20, and checks how the assignment list and the stored preferences follow. The first test
 * narrows the list by radius, then by a single category, then clears everything back to the
 * defaults. The second checks that applied choices are written to RQ_PREFERENCES, shown again when
 * the filter reopens, and reset by clear. Both depend on the seeded assignments, so row counts and
 * order change if the seed does.
 */
package com.solmetia.redquantairctc.Filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.solmetia.redquantairctc.Home.HomeAppTest;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

public class FilterTest extends HomeAppTest {
    @Test
    public void radiusAndFilterNarrowTheList() {
        guestAt("28.61", "77.20");
        // The radius bar opens at 50, and its value is in km, as the label shown after apply
        // confirms.
        assertTrue(device.step("click tv_radius").contains("[seek_radius] AppCompatSeekBar \"50\""));
        device.step("pick seek_radius 3");
        assertTrue(device.step("click btn_apply").contains("[tv_radius] Textview_Lato_Regular \"3km\""));
        // Only two seeded assignments lie within 3 km of the guest, and the second of them is the
        // fashion store.
        assertEquals(2, rows(R.id.lst_asgn));
        assertTrue(row(R.id.lst_asgn, 1).startsWith("Fashion store check Urban Threads, Connaught Place"));
        // The filter screen's max distance label follows the radius just applied.
        assertTrue(device.step("click rl_filter").contains("[tv_max_distance] Textview_Lato_Regular \"3 km\""));
        device.step("click toggle_cafe");
        // Apply returns to home, and with only the cafe category turned on one row is left.
        assertTrue(device.step("click btn_apply").startsWith("== ActivityHome"));
        assertEquals(1, rows(R.id.lst_asgn));
        assertTrue(row(R.id.lst_asgn, 0).startsWith("Coffee and service check Cafe Aroma"));
        device.step("click rl_filter");
        // Clear switches back to All and drops the cafe toggle.
        assertTrue(device.step("click btn_clear").contains("[toggle_all] ToggleButton \"All\" checked"));
        // Clear also resets the radius to 1000 km, which brings back a full first page of 10 rows.
        assertTrue(device.step("click btn_apply").contains("[tv_radius] Textview_Lato_Regular \"1000km\""));
        assertEquals(10, rows(R.id.lst_asgn));
    }

    @Test
    public void filterSavesRestoresAndClearsItsChoices() {
        guestAt("28.61", "77.20");
        String s = device.step("click rl_filter");
        // Defaults on first open are All categories, a one-week date window and sorting by date.
        assertTrue(s, s.contains("[toggle_all] ToggleButton \"All\" checked") && s.contains("[tv_date_seek] Textview_Lato_Regular \"1 weeks\"")
                && s.contains("[radio_date] AppCompatRadioButton \"Date\" checked"));
        device.step("click toggle_food");
        device.step("click toggle_finance");
        device.step("pick seek_date 3");
        device.step("click radio_price");
        device.step("click btn_apply");
        // Applied choices are kept in the shared preferences file RQ_PREFERENCES, read here after
        // apply.
        SharedPreferences p = prefs("RQ_PREFERENCES");
        // The two chosen categories are stored as a comma-separated list of ids, the date window
        // as a count followed by "week" and the sort as its name.
        assertEquals("7,1", p.getString("PREF_ST_CATEGORY", ""));
        assertEquals("3week", p.getString("PREF_ST_TYPE", ""));
        assertEquals("price", p.getString("PREF_ST_SORT", ""));
        assertEquals(3, rows(R.id.lst_asgn));
        // Sorting by price puts Spice Route first and QuickBank last among the three matches.
        assertTrue(row(R.id.lst_asgn, 0).startsWith("Dine-in experience Spice Route"));
        assertTrue(row(R.id.lst_asgn, 2).startsWith("Branch enquiry QuickBank"));

        s = device.step("click rl_filter");
        // Reopening shows the saved state: All is no longer checked and the seek label reads 3
        // weeks.
        assertTrue(s, s.contains("[toggle_all] ToggleButton \"All\"\n[toggle_food] ToggleButton \"Food\" checked")
                && s.contains("[toggle_finance] ToggleButton \"Finance\" checked") && s.contains("[tv_date_seek] Textview_Lato_Regular \"3 weeks\"")
                && s.contains("[radio_price] AppCompatRadioButton \"Price\" checked"));
        s = device.step("click btn_clear");
        // Clear stays on the filter screen yet writes the defaults at once, without apply,
        // including a max distance of 1000.
        assertTrue(s, s.startsWith("== ActivityFilter") && s.contains("[radio_date] AppCompatRadioButton \"Date\" checked"));
        assertEquals("10", p.getString("PREF_ST_CATEGORY", ""));
        assertEquals("1week", p.getString("PREF_ST_TYPE", ""));
        assertEquals("date", p.getString("PREF_ST_SORT", ""));
        assertEquals(1000, p.getInt("PREF_INT_MAX_DISTANCE", 0));
    }
}
