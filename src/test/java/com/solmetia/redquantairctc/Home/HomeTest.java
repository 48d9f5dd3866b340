/*
 * Runs the home screen as a guest in New Delhi and as an internal account. It covers the first
 * page and paging of the assignment list, refresh, taps on the loading footer while offline,
 * changing city, the exit prompt, the one-time tips walkthrough and the tab layout for an internal
 * user. Rows and counts come from the seeded assignments and are read through HomeAppTest's rows
 * and row helpers, which draw each row from the list's adapter.
 */
package com.solmetia.redquantairctc.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

import org.junit.Test;

public class HomeTest extends HomeAppTest {
    @Test
    public void listShowsTheCitysBrandsPagesAndRefreshes() {
        String s = guestAt("28.61", "77.20");
        assertTrue(s, s.startsWith("== ActivityHome") && s.contains("[tv_city] Textview_Lato_Regular \"New Delhi\""));
        assertEquals(10, rows(R.id.lst_asgn));
        // The row text joins every visible TextView. The dates are matched loosely as a day and a
        // word, since they move with the run day.
        assertTrue(row(R.id.lst_asgn, 0), row(R.id.lst_asgn, 0).matches("Coffee and service check Cafe Aroma, Connaught Place ₹ 550 \\d+ \\w+ - \\d+ \\w+ 2.9 km Apply now 2 more"));
        // Opening the last row also triggers the next page, which holds one more row, so 11 rows
        // are there on return.
        assertTrue(device.step("pick lst_asgn 9").startsWith("== ActivityAssignmentDetail"));
        device.step("back");
        assertEquals(11, rows(R.id.lst_asgn));
        assertTrue(row(R.id.lst_asgn, 10).startsWith("Pharmacy check Green Leaf Pharmacy, Karol Bagh"));
        ListView list = (ListView) device.top().findViewById(R.id.lst_asgn);
        for (int i = 0; i < rows(R.id.lst_asgn); i++) {
            HomeListAdaptorModel m = (HomeListAdaptorModel) list.getAdapter().getItem(i);
            // No row's end date falls before its start date, with both parsed by the app's own
            // parser.
            assertFalse(RQUtil.parse_date(m.getShop_end_date()).before(RQUtil.parse_date(m.getShop_start_date())));
        }
        // Refresh drops the extra page and reloads only the first 10 rows.
        device.step("click swipe_refresh");
        assertEquals(10, rows(R.id.lst_asgn));
    }

    @Test
    public void loadingFooterTapsAreIgnored() {
        guestAt("28.61", "77.20");
        device.step("network off");
        // Offline, reaching the last row makes the next-page request fail with a toast, and the
        // loading footer stays in place.
        assertTrue(device.step("pick lst_asgn 9").contains("toast: \"No internet connection\""));
        device.step("back");
        assertTrue(((ListView) device.top().findViewById(R.id.lst_asgn)).getFooterViewsCount() > 0);
        // Position 10 is the footer, and tapping it opens nothing, so home stays on top.
        assertTrue(device.step("pick lst_asgn 10").startsWith("== ActivityHome"));
        device.step("network on");
        device.step("click swipe_refresh");
        assertEquals(10, rows(R.id.lst_asgn));
    }

    @Test
    public void cityLabelPicksAnotherCityAndBackAsksToExit() {
        guestAt("28.61", "77.20");
        android.app.Activity home = device.top();
        String s = device.step("click tv_city");
        assertTrue(s, s.startsWith("== ActivityLocationSelect") && s.contains("[0] \"New Delhi\"\n  [1] \"Mumbai\""));
        s = device.step("pick lst_top_cities 1");
        assertTrue(s, s.contains("[tv_city] Textview_Lato_Regular \"Mumbai\""));
        // The city change updates the same home instance instead of starting a new one.
        assertTrue(home == device.top());
        assertTrue(row(R.id.lst_asgn, 0).contains("Cafe Aroma, Bandra"));
        s = device.step("back");
        assertTrue(s, s.contains("dialog: \"\" \"Do you want to exit?\""));
        assertTrue(device.step("click button1").startsWith("== (no activity)"));
    }

    @Test
    public void tipsWalkThroughTheirTargetsOnce() {
        String s = guestAt("28.61", "77.20");
        ViewPager pager = (ViewPager) device.top().findViewById(R.id.pager);
        // The first tip points at the radius control, and each got-it moves on to the next tip.
        assertTrue(s, s.contains("\"Tap to change the search radius\"\n[btn_got_it]"));
        assertTrue(device.step("click btn_got_it").contains("\"See assignments on a map\""));
        assertTrue(device.step("click btn_got_it").contains("\"Filter and sort assignments\""));
        assertTrue(device.step("click btn_got_it").contains("\"More options here\""));
        // The "More options" tip moves the pager to page 6, and finishing the tips returns it to
        // page 0.
        assertEquals(6, pager.getCurrentItem());
        assertFalse(device.step("click btn_got_it").contains("btn_got_it"));
        assertEquals(0, pager.getCurrentItem());
        // The flag saved after the last tip keeps the walkthrough from showing again.
        assertTrue(prefs("RQ_PREFERENCES").getBoolean("PREF_TIPS_SHOWN", false));
        device.step("back");
        device.step("click button1");
        s = device.step("start ActivityLocationSelect");
        // After exiting and starting again, home opens without any tip.
        assertTrue(s, s.startsWith("== ActivityHome") && !s.contains("btn_got_it"));
    }

    @Test
    public void internalAccountGetsTheAuditorTabs() {
        // The mobile sign-in stores the user type (the email form keeps it for irctc only).
        device.step("start ActivityNewSignIn");
        device.step("type edt_mobile 9000000003");
        device.step("click btn_confirm");
        // otp gives the code issued for this number, which the next step submits.
        device.step("type edt_otp " + otp("9000000003"));
        device.step("click btn_go");
        assertEquals("internal", prefs("RQ_PREFERENCES").getString("PREF_ST_USER_TYPE", null));
        device.step("location 28.61 77.20");
        String s = device.step("start ActivityLocationSelect");
        // An internal user gets the notifications action and no search layout.
        assertTrue(s, s.startsWith("== ActivityHome") && s.contains("[action_notfn]"));
        assertTrue(s, s.contains("TextView \"Refer & Earn\"\nTextView \"More\"\n[pager]") && !s.contains("[search_layout]"));
        // The internal pager holds five pages.
        assertEquals(5, ((ViewPager) device.top().findViewById(R.id.pager)).getAdapter().getCount());
        device.step("click btn_got_it");
        // With fewer tabs the walkthrough reaches "More options" on its second tip and ends on the
        // third click.
        assertTrue(device.step("click btn_got_it").contains("\"More options here\""));
        assertFalse(device.step("click btn_got_it").contains("btn_got_it"));
    }
}
