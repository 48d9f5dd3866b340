/*
 * Drives the search screens through device steps and checks the screen text that each step
 * returns, along with the row counts of the results list. The checks cover suggestion lists that
 * narrow as area and brand text is typed, brand and category picks that open results or an
 * assignment detail, and a results filter kept apart from the app's main preferences. Each test
 * starts from guestAt with the same coordinates.
 */
package com.solmetia.redquantairctc.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.solmetia.redquantairctc.Home.HomeAppTest;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

public class SearchTest extends HomeAppTest {
    @Test
    public void searchFindsAreasBrandsAndCategories() {
        guestAt("28.61", "77.20");
        String s = device.step("click rl_search");
        // A ListView's rows print as indented "[index]" lines under the list, so this checks the
        // default list's first two rows in order.
        assertTrue(s, s.contains("[edt_location] Edittext_Lato_Regular \"New Delhi\"") && s.contains("[lst_default] ListView\n  [0] \"All\"\n  [1] \"Food\""));
        assertTrue(device.step("type edt_location Kar").contains("[lst_location] ListView\n  [0] \"Karol Bagh\""));
        assertTrue(device.step("pick lst_location 0").contains("[edt_location] Edittext_Lato_Regular \"Karol Bagh\""));
        assertTrue(device.step("type edt_brand caf").contains("[lst_brand] ListView\n  [0] \"Cafe Aroma\""));
        // Picking Cafe Aroma opens the results list, while CineMax below opens its assignment
        // detail directly.
        assertTrue(device.step("pick lst_brand 0").startsWith("== ActivitySearchResults"));
        assertEquals(3, rows(R.id.lst_results));
        assertTrue(row(R.id.lst_results, 1), row(R.id.lst_results, 1).startsWith("Karol Bagh ₹ 550"));
        // Available-now narrows the three rows to two; back then returns to the search screen,
        // where the brand field can be typed into again.
        device.step("click tv_available_now");
        assertEquals(2, rows(R.id.lst_results));
        device.step("back");
        device.step("type edt_brand cine");
        assertTrue(device.step("pick lst_brand 0").startsWith("== ActivityAssignmentDetail\n[toolbar] Toolbar\nAppCompatTextView \"CineMax\""));
        device.step("back");
        // A type step with no text clears the brand field, so the default category list is back
        // for the pick that follows.
        device.step("type edt_brand");
        assertTrue(device.step("pick lst_default 1").startsWith("== ActivitySearchResults"));
        assertEquals(3, rows(R.id.lst_results));
        assertTrue(row(R.id.lst_results, 2), row(R.id.lst_results, 2).startsWith("Spice Route Lajpat Nagar ₹ 800"));
    }

    @Test
    public void resultsPageFilterOnTheirOwnAndLoseNoFooterAfterAnOutage() {
        guestAt("28.61", "77.20");
        device.step("click rl_search");
        device.step("pick lst_default 0");
        assertEquals(10, rows(R.id.lst_results));
        // Opening the tenth row and coming back leaves twenty rows, so reaching the end of the
        // first ten loaded more.
        device.step("pick lst_results 9");
        device.step("back");
        assertEquals(20, rows(R.id.lst_results));

        device.step("click img_filter");
        device.step("click toggle_cafe");
        device.step("click btn_apply");
        assertEquals(3, rows(R.id.lst_results));
        // The filter's category is written to the search's own preferences file; the main file
        // must still give "10", whether the key is absent or holds "10".
        assertEquals("2", prefs("RQ_SEARCH_PREFERENCES").getString("PREF_ST_CATEGORY", ""));
        assertEquals("10", prefs("RQ_PREFERENCES").getString("PREF_ST_CATEGORY", "10"));

        // One refresh during an outage and one after it must end with the three filtered rows and
        // no list footer left behind.
        device.step("network off");
        device.step("click tv_available_now");
        device.step("network on");
        device.step("click tv_available_now");
        assertEquals(3, rows(R.id.lst_results));
        assertEquals(0, ((ListView) device.top().findViewById(R.id.lst_results)).getFooterViewsCount());
        device.step("back");
        // Leaving the results page empties the search preferences file.
        assertTrue(prefs("RQ_SEARCH_PREFERENCES").getAll().isEmpty());
    }

    @Test
    public void aRefreshWhileTypingAnAreaKeepsBrandSearchOpen() {
        guestAt("28.61", "77.20");
        device.step("click rl_search");
        // With "Sak" half typed, applying the radius puts the area back to "New Delhi" and brand
        // suggestions still appear.
        device.step("type edt_location Sak");
        device.step("click tv_radius");
        assertTrue(device.step("click btn_apply").contains("[edt_location] Edittext_Lato_Regular \"New Delhi\""));
        assertTrue(device.step("type edt_brand caf").contains("[lst_brand] ListView\n  [0] \"Cafe Aroma\""));
    }
}
