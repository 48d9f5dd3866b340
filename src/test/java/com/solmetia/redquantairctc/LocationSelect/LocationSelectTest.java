/*
 * Checks how a city gets chosen: from a guest location outside the listed cities, from the state
 * and city lists, from search, from near me, and with no location fix at all. The chosen city's id
 * and coordinates are stored in RQ_PREFERENCES, and home reloads its list for that city.
 */
package com.solmetia.redquantairctc.LocationSelect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmetia.redquantairctc.Home.HomeAppTest;

import org.junit.Test;

public class LocationSelectTest extends HomeAppTest {
    @Test
    public void guestFindsTheNearestCityOrPicksOneFromTheLists() {
        String s = guestAt("12.97", "77.59");
        // No listed city matches 12.97, 77.59, so the app stays on city selection and shows an
        // alert.
        assertTrue(s, s.startsWith("== ActivityLocationSelect") && s.contains("dialog: \"\" \"We are not in your city yet. Please pick a city from the list.\""));
        s = device.step("click button1");
        assertTrue(s, s.contains("[lst_top_cities] ListView\n  [0] \"New Delhi\"\n  [1] \"Mumbai\"") && s.contains("[0] \"Delhi\"\n  [1] \"Haryana\""));
        // Picking state 1, Haryana, turns the same list into its cities, and index 2 of those is
        // Gurugram.
        device.step("pick lst_states 1");
        s = device.step("pick lst_states 2");
        assertTrue(s, s.startsWith("== ActivityHome") && s.contains("\"Gurugram\"") && s.contains("Spice Route, Cyber City"));
        // The stored coordinates are the city's own, not the device's.
        assertEquals(2, prefs("RQ_PREFERENCES").getInt("PREF_INT_CITY_ID", 0));
        assertEquals("28.4595", prefs("RQ_PREFERENCES").getString("PREF_STRING_SEL_LOC_LAT", ""));

        device.step("click tv_city");
        device.step("type auto_search Pu");
        s = device.step("pick auto_search 0");
        // A city with no matching assignments shows the empty message.
        assertTrue(s, s.contains("[tv_city] Textview_Lato_Regular \"Pune\"") && s.contains("[tv_no_assignments] Textview_Lato_Regular \"No assignments found in Pune for these filters.\""));

        device.step("location 28.61 77.20");
        device.step("click tv_city");
        // Near me uses the device fix set just above, picks New Delhi and stores the device
        // latitude.
        s = device.step("click txt_near_me");
        assertTrue(s, s.contains("[tv_city] Textview_Lato_Regular \"New Delhi\"") && s.contains("Cafe Aroma, Connaught Place") && !s.contains("[rl_home_not_found]"));
        assertEquals("28.61", prefs("RQ_PREFERENCES").getString("PREF_ST_LATITUDE", ""));
    }

    @Test
    public void nearMeFromHomeWaitsForTheFixThenPicksTheNearestCity() {
        device.launch();
        device.step("start ActivityLocationSelect from=com.solmetia.redquantairctc.Home.ActivityHome");
        // Without a fix the screen stays put and waits, and the later location step completes the
        // choice.
        assertTrue(device.step("click txt_near_me").startsWith("== ActivityLocationSelect"));
        String s = device.step("location 28.61 77.20");
        assertTrue(s, s.startsWith("== ActivityHome") && s.contains("\"New Delhi\""));
    }

    @Test
    public void withoutAFixBackEndsTheWaitAndTheCitiesAreListed() {
        String s = device.launch();
        assertTrue(s, s.contains("dialog: \"\" \"Getting your location…\""));
        // Back dismisses the waiting dialog and stays on the splash.
        s = device.step("back");
        assertTrue(s, s.startsWith("== SplashActivity") && !s.contains("dialog:"));
        assertTrue(device.step("start ActivityLocationSelect").contains("dialog: \"\" \"Getting your location…\""));
        s = device.step("back");
        // Back here ends the wait and leaves the city lists shown.
        assertTrue(s, s.startsWith("== ActivityLocationSelect") && s.contains("[lst_top_cities] ListView\n  [0] \"New Delhi\""));
    }
}
