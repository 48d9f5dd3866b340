/*
 * Drives the refer tab of home. Each listed audit can be shared through a send intent or referred
 * through a form whose fields are checked in a fixed order, with the area chosen from a location
 * search. A successful referral then appears on the references tab with today's date, and the fake
 * server's stored referral is read to confirm the area id. Emptying the server's income lists
 * shows the refusal text instead of the list.
 */
package com.solmetia.redquantairctc.ReferAndEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import device.AppTest;

public class ReferAndEarnTest extends AppTest {
    /** Signs in as the shopper and opens the refer tab of home. */
    private String refer() {
        signIn("shopper@example.com", "shop123");
        device.step("start ActivityHome");
        return device.step("pick pager 3");
    }

    /** Fills the referral form (an empty value leaves the field as it is). */
    private void fill(String name, String email, String mobile, String description) {
        // Fields are typed in form order, and an empty value skips its step so earlier input
        // stays; this lets a test add one field between saves.
        for (String[] f : new String[][] {{"edt_name", name}, {"edt_email", email}, {"edt_mobile", mobile}, {"edt_description", description}}) {
            if (!f[1].isEmpty()) device.step("type " + f[0] + " " + f[1]);
        }
    }

    private String pickArea() {
        // Tapping the city opens a search; the typed prefix filters the locations, and the first
        // result fills the area.
        device.step("click edt_city");
        device.step("type edt_location Conn");
        return device.step("pick lst_location 0");
    }

    @Test
    public void shareAndReferSomeoneWhoThenShowsInMyReferences() {
        String s = refer();
        assertTrue(s, s.contains("[0] \"Audit\" \"Delhi\" \"Age:\" \"25-35\" \"Income:\" \"3 to 6 lakh\" \"Referral fee:\" \"150\" \"Share\" \"Refer\""));
        // An income id the income list does not name shows as the id.
        ListView list = (ListView) device.top().findViewById(R.id.lst_refer);
        assertEquals("9", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_income)).getText().toString());
        device.step("click shareView");
        device.step("click radio_1");
        // Once a radio option is chosen, the share button fires a send intent carrying the
        // invitation text.
        assertTrue(device.step("click dialog_btn_share").contains("intent: android.intent.action.SEND Earn money as a mystery shopper with RedQuanta!"));
        device.step("click referView");
        fill("Meera Iyer", "meera@example.com", "9876543210", "Shops every weekend");
        assertTrue(pickArea().contains("[edt_city] Edittext_Lato_Regular \"Connaught Place\""));
        s = device.step("click btn_takemein");
        assertTrue(s, s.contains("dialog: \"\" \"Thank you! We have received your referral of Meera Iyer.\""));
        assertTrue(device.step("click button1").startsWith("== ActivityHome"));
        device.step("pick pager 4");
        // A refresh reloads the references from the server, so the new referral shows first, dated
        // today in the list's day / month / year format.
        s = device.step("click swipe_refresh");
        String today = new SimpleDateFormat("dd / MM / yyyy").format(new Date());
        assertTrue(s, s.contains("[0] \"Meera Iyer\" \"" + today + "\" \"Referral fee:\" \"150\" \"Pending\" \"We will contact Meera Iyer soon.\""));
        // The picked area is stored on the server by id.
        assertEquals(11, server.state.find("referrals", "email", "meera@example.com").get("area_id").getAsInt());
    }

    @Test
    public void theFormFlagsEachFieldInTurnAndTheServerRefusesARepeat() {
        refer();
        device.step("click referView");
        // Each save stops at the first invalid field, in the order name, email, mobile,
        // description, area. A malformed email and a mobile with a space give the same messages as
        // missing ones.
        assertTrue(device.step("click btn_takemein").contains("[edt_name] Edittext_Lato_Regular \"\" error \"Please enter your name\""));
        fill("Neha S", "", "", "");
        assertTrue(device.step("click btn_takemein").contains("[edt_email] Edittext_Lato_Regular \"\" error \"Please enter a valid email\""));
        fill("", "neha", "", "");
        assertTrue(device.step("click btn_takemein").contains("[edt_email] Edittext_Lato_Regular \"neha\" error \"Please enter a valid email\""));
        fill("", "neha@example.com", "98765 43210", "");
        assertTrue(device.step("click btn_takemein").contains("error \"Please enter a valid 10-digit mobile number\""));
        fill("", "", "9876500000", "");
        assertTrue(device.step("click btn_takemein").contains("[edt_description] Edittext_Lato_Regular \"\" error \"please enter description\""));
        fill("", "", "", "Friend");
        assertTrue(device.step("click btn_takemein").contains("[edt_city] Edittext_Lato_Regular \"\" error \"Please select your area\""));
        pickArea();
        String s = device.step("click btn_takemein");
        // Once the form is valid the server refuses a repeat referral, and the form stays open
        // with the server's message as a toast.
        assertTrue(s, s.startsWith("== ReferralFormActivity") && s.contains("toast: \"Neha S has already been referred.\""));
    }

    @Test
    public void aRefusedIncomeListShowsTheServersTextWithoutTheLoadingOverlay() {
        // The income lists are emptied before the tab loads, so the tab shows the server's refusal
        // text and drops the loading overlay.
        server.state.root.add("income_lists", new JsonArray());
        String s = refer();
        assertTrue(s, s.contains("[tv_no_refer] Textview_Lato_Regular \"Referrals are closed for now.\""));
        assertFalse(s, s.contains("[rl_progress]"));
    }
}
