/*
 * Tests the shopper's history and in-progress screens against the fake server: counts per type,
 * paging, the detail screen, cancelling and extending an application, and the shop instructions
 * pager. types signs in as the shopper (account 102), opens the history tab and one of its two
 * type lists. row reads that account's history record for a shop from server state, and pickDay
 * works the extend screen's calendar. TODAY is read once, so every picked day and every expected
 * visit date is computed from the same date.
 */
package com.solmetia.redquantairctc.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.AppTest;

public class HistoryTest extends AppTest {
    /**
     * Parses the calendar title as a full month name and year; matching ignores case, so an
     * upper-case title also parses.
     */
    private static final DateTimeFormatter MONTH = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("MMMM yyyy").toFormatter(Locale.US);
    /**
     * Read once when the class loads, so all tests compute their days from the same date.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** The shopper's history (type 1) or in-progress (type 2) types, from the history tab. */
    private String types(boolean history) {
        signIn("shopper@example.com", "shop123");
        device.step("start ActivityHome");
        device.step("pick pager 1");
        return device.step(history ? "click tv_history" : "click tv_progress");
    }

    /** The shopper's history row of the shop on the server, or null. */
    private JsonObject row(int shop) {
        // Linear scan over the server's history list that returns the first match, and null once
        // the server has dropped the row, which the cancel test relies on.
        for (JsonElement e : server.state.list("history")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("account").getAsInt() == 102 && o.get("shop_id").getAsInt() == shop) return o;
        }
        return null;
    }

    /** Picks the day on the extend screen's calendar, turning its months as a user would (weeks start on Sunday). */
    private void pickDay(LocalDate day) {
        // At most three arrow clicks are made, so the target must lie within three months of the
        // month first shown.
        for (int i = 0; i < 3; i++) {
            // The title is read from a fresh screen dump each round, because every arrow click
            // redraws it.
            Matcher m = Pattern.compile("\\[calendar_month_year_textview] TextView \"(.*)\"").matcher(device.screen());
            assertTrue(m.find());
            YearMonth shown = YearMonth.parse(m.group(1), MONTH);
            if (shown.equals(YearMonth.from(day))) break;
            device.step(shown.isBefore(YearMonth.from(day)) ? "click calendar_right_arrow" : "click calendar_left_arrow");
        }
        LocalDate first = day.withDayOfMonth(1);
        // The grid starts on the Sunday on or before the 1st. getValue runs from 1 for Monday to 7
        // for Sunday, so % 7 gives the number of leading cells, 0 when the 1st is a Sunday. For
        // example, with the 1st on a Wednesday (3) the grid starts 3 days earlier, and the 10th is
        // cell 3 + 9 = 12.
        device.step("pick calendar_gridview " + ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), day));
    }

    @Test
    public void theGuestTabAsksToSignInAndSigningInFromItShowsTheLinks() {
        device.step("start ActivityHome");
        String s = device.step("pick pager 1");
        // As a guest the tab shows only the sign-in button, not the type links.
        assertTrue(s, s.contains("[btn_login]") && !s.contains("[tv_history]"));
        s = device.step("click btn_login");
        // The splash opened from here leaves out the guest option.
        assertTrue(s, s.startsWith("== SplashActivity") && !s.contains("Continue as guest"));
        device.step("click btn_signin");
        device.step("type edt_username irctc@example.com");
        device.step("type edt_password irctc123");
        s = device.step("click btn_getmein");
        assertTrue(s, s.startsWith("== ActivityHome") && s.contains("[tv_history] Textview_Lato_Regular \"History\"")
                && s.contains("[tv_progress] Textview_Lato_Regular \"In Progress\"") && !s.contains("[btn_login]"));
    }

    @Test
    public void typesCountTheAccountsShopsAndApplicationsAndAnEmptyTypeShowsAToast() {
        String s = types(true);
        // Each type row shows its label and count, and an empty type is still listed with 0.
        assertTrue(s, s.contains("[0] \"Accepted audits\" \"12\"") && s.contains("[1] \"Rejected audits\" \"1\"") && s.contains("[2] \"Rejected applications\" \"0\""));
        s = device.step("pick lst_types 2");
        // Picking an empty type shows a toast and stays on ActivityHistory.
        assertTrue(s, s.startsWith("== ActivityHistory\n") && s.contains("toast: \"You don't have any Rejected applications\""));
        device.step("back");
        s = device.step("click tv_progress");
        // The missions seed's approved application (7001) is an incomplete audit, its pending one (7002) a pending application.
        assertTrue(s, s.contains("[0] \"Incomplete audits\" \"3\"") && s.contains("[1] \"Audits under review\" \"1\"") && s.contains("[2] \"Pending applications\" \"3\""));
    }

    @Test
    public void aListPagesByTheRowsReceivedAndARowOpensItsEntry() {
        types(true);
        device.step("pick lst_types 0");
        // offset and stop_loading are read straight from the list activity to follow its paging.
        ActivityHistoryList list = (ActivityHistoryList) device.top();
        ListView rows = (ListView) list.findViewById(R.id.lst_asgn);
        // The first page brings 10 rows, so the offset starts at 10.
        assertEquals(10, list.offset);
        // Reaching the last row asks for the next page from offset 10; the short page of 2 moves it to 12.
        String s = device.step("pick lst_asgn 9");
        assertTrue(s, s.startsWith("== ActivityHistoryDetail") && s.contains("[tv_shop_id] Textview_Lato_Medium \"1029\"")
                && s.contains("[tv_value] Textview_Lato_Medium \"Unpaid\""));
        device.step("back");
        assertEquals(12, list.offset);
        // A page shorter than 10 does not stop paging; it stops only when a later request returns
        // no rows.
        assertFalse(list.stop_loading);
        s = device.step("pick lst_asgn 11");
        assertTrue(s, s.contains("[tv_shop_id] Textview_Lato_Medium \"1031\""));
        device.step("back");
        // Nothing is left after 12: paging stops there, with every shop once and in order.
        assertTrue(list.stop_loading);
        assertEquals(12, list.offset);
        // Footer views are subtracted so that only data rows are counted.
        assertEquals(12, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        // Shop ids run from 1020 to 1031 with none repeated or skipped, which shows the pages were
        // appended in order.
        for (int i = 0; i < 12; i++) assertEquals(1020 + i, ((ShopModel) rows.getAdapter().getItem(i)).getShop_id());
    }

    @Test
    public void cancelNeedsAReasonThenTheServerDropsTheApplicationAndTheListReloads() {
        types(false);
        device.step("pick lst_types 2");
        device.step("click btn_cancel");
        // The first click opens the cancel screen; the second, with no reason given, is refused.
        String s = device.step("click btn_cancel");
        assertTrue(s, s.startsWith("== Activity_cancel_extend") && s.contains("toast: \"Please enter a reason\""));
        device.step("click radio_1");
        // A preset radio reason is enough, and the list reloads without shop 1003.
        s = device.step("click btn_cancel");
        assertTrue(s, s.startsWith("== ActivityHistoryList") && s.contains("toast: \"Your assignment has been cancelled.\"")
                && !s.contains("\"1003\"") && s.contains("[0] \"Pizza Planet\""));
        device.step("click btn_cancel");
        device.step("type edt_desc Shop closed for repairs");
        // A typed description also counts as a reason, and it is the text that gets stored.
        s = device.step("click btn_cancel");
        assertTrue(s, !s.contains("\"1017\"") && s.contains("[0] \"Style Mart\""));
        assertNull(row(1003));
        // The server keeps one cancellation record per cancel, in order, with the preset reason
        // stored as its text.
        assertEquals("[{\"account\":102,\"shop_id\":1003,\"reason\":\"I am not available on the audit dates\"},"
                + "{\"account\":102,\"shop_id\":1017,\"reason\":\"Shop closed for repairs\"}]", server.state.list("history_cancelled").toString());
        s = device.step("back");
        // Back on the type list, the pending count has dropped from 3 to 1 after the two cancels.
        assertTrue(s, s.contains("[2] \"Pending applications\" \"1\""));
    }

    @Test
    public void extendStoresThePickedDayAndTheListShowsIt() {
        types(false);
        device.step("pick lst_types 2");
        device.step("click btn_extend");
        // Five days ahead lies inside shop 1003's window, which runs from tomorrow to day 14.
        LocalDate day = TODAY.plusDays(5);
        pickDay(day);
        device.step("click radio_1");
        String s = device.step("click btn_extend");
        assertTrue(s, s.startsWith("== ActivityHistoryList") && s.contains("toast: \"Your visit is now on " + day + ".\"")
                && s.contains("[0] \"Cafe Aroma\" \"Select Citywalk, Saket\" \"Shop ID:\" \"1003\" \"Date of audit\" \"" + day.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)) + "\""));
        assertEquals(day + "T00:00:00", row(1003).get("visit_date").getAsString());
        // Choosing radio_1 on the extend screen stores this fixed reason text.
        assertEquals("The shop was closed", row(1003).get("extend_reason").getAsString());
    }

    @Test
    public void theCalendarRunsFromTheLaterOfTodayAndTheStartToTheEnd() {
        // Shop 1003 starts tomorrow and ends in 14 days: today and day 15 are not taken, the start stays picked.
        types(false);
        device.step("pick lst_types 2");
        device.step("click btn_extend");
        pickDay(TODAY);
        pickDay(TODAY.plusDays(15));
        device.step("click btn_extend");
        assertEquals(TODAY.plusDays(1) + "T00:00:00", row(1003).get("visit_date").getAsString());
        // Shop 1005 started yesterday and ends in 6 days: yesterday is not taken, the end day is.
        device.step("back");
        device.step("pick lst_types 0");
        device.step("click btn_extend");
        // The calendar for 1005 starts at today, the later of today and the shop's start, so
        // yesterday is ignored and today stays picked.
        pickDay(TODAY.minusDays(1));
        device.step("click btn_extend");
        assertEquals(TODAY + "T00:00:00", row(1005).get("visit_date").getAsString());
        // The extend screen opens again for the same shop, and the window's last day can be
        // picked.
        device.step("click btn_extend");
        pickDay(TODAY.plusDays(6));
        device.step("click btn_extend");
        assertEquals(TODAY.plusDays(6) + "T00:00:00", row(1005).get("visit_date").getAsString());
    }

    @Test
    public void shopInstructionsShowBeforeDuringAndAfter() {
        String s = device.step("start ActivityShopInstructions before=Read_the_brief during=Order_a_coffee after=Keep_the_bill");
        // Page 0 shows the before text under the BEFORE heading.
        assertTrue(s, s.contains("[tv_heading] Textview_Lato_Regular \"BEFORE\"") && s.contains("[tv_main] Textview_Lato_Medium \"Read_the_brief\""));
        s = device.step("pick viewpager 1");
        // Each page shows only its own heading.
        assertTrue(s, s.contains("\"DURING\"") && s.contains("\"Order_a_coffee\"") && !s.contains("BEFORE"));
        s = device.step("pick viewpager 2");
        assertTrue(s, s.contains("\"AFTER\"") && s.contains("\"Keep_the_bill\""));
    }
}
