/*
 * Opens the references tab of home as the signed-in shopper. It checks the listed referrals, the
 * text shown when the server has none, and that loading stops when the network is off.
 */
package com.solmetia.redquantairctc.References;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import device.AppTest;

public class MyReferencesTest extends AppTest {
    private String references() {
        signIn("shopper@example.com", "shop123");
        device.step("start ActivityHome");
        return device.step("pick pager 4");
    }

    @Test
    public void theAccountsReferralsWithTheirLocalDateFeeAndStatus() {
        String s = references();
        // Stored in UTC (yesterday 18:45), shown as the device's local day.
        String day = LocalDate.now().minusDays(1).atTime(LocalTime.of(18, 45)).atOffset(ZoneOffset.UTC)
                .atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd / MM / yyyy"));
        // At UTC+05:30, yesterday 18:45 UTC is 00:15 today, so the row must show today's date; in
        // UTC the row stays on yesterday.
        assertTrue(s, s.contains("[0] \"Vikram Rao\" \"" + day + "\" \"Referral fee:\" \"200\" \"Pending\" \"We will contact Vikram Rao soon.\""));
        assertTrue(s, s.contains("[1] \"Neha Sharma\""));
    }

    @Test
    public void anAccountWithNoReferralsSeesTheCodesText() {
        // The server's referrals are emptied before the tab loads it.
        server.state.root.add("referrals", new JsonArray());
        String s = references();
        assertTrue(s, s.contains("[tv_no_refer] Textview_Lato_Regular \"NO References found!\""));
    }

    @Test
    public void offlineTheScreenStopsLoading() {
        signIn("shopper@example.com", "shop123");
        // The network goes off before home starts, so the tab's load fails; the list view must
        // still be present and the loading overlay gone.
        steps("network off", "start ActivityHome");
        String s = device.step("pick pager 4");
        assertTrue(s, s.contains("[lst_my_references]") && !s.contains("[rl_progress]"));
    }
}
