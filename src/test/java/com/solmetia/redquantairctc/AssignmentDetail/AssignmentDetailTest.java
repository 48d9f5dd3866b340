package com.solmetia.redquantairctc.AssignmentDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.solmetia.redquantairctc.Home.HomeAppTest;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class AssignmentDetailTest extends HomeAppTest {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);

    public static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).format(SHOWN);
    }

    /** Opens the detail by intent as a signed-in account, accepts the terms and taps apply: the apply screen. */
    public static String applyScreen(device.Device device, int shopId) {
        device.step("start ActivityAssignmentDetail shop_id:int=" + shopId + " shop_name=Shop");
        device.step("click checkbox_terms");
        return device.step("click " + (shopId == 1003 ? "btn_self_assign" : "btn_apply"));
    }

    private Object loaded() throws Exception {
        java.lang.reflect.Field f = ActivityAssignmentDetail.class.getDeclaredField("shop_detail");
        f.setAccessible(true);
        return f.get(device.top());
    }

    private static int count(String s, String part) {
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void homeRowOpensTheDetailWithViewMoreAndTerms() {
        guestAt("28.61", "77.20");
        String s = device.step("pick lst_asgn 0");
        assertTrue(s, s.startsWith("== ActivityAssignmentDetail") && s.contains("[tv_brandname] Textview_Lato_Regular \"Cafe Aroma\"")
                && s.contains("[tv_brand_loc] TextView_Lato_Bold \"12 Inner Circle, Connaught Place, New Delhi\"")
                && s.contains("[tv_offer_amount] Textview_Lato_Regular \"₹ 550\"") && s.contains("\"" + day(-2) + " - " + day(12) + "\"")
                && s.contains("[tv_timings] Textview_Lato_Medium \"Mon-Sat,8am-11pm\"") && s.contains("[tv_photosrequired] Textview_Lato_Medium \"Yes\"")
                && s.contains("[tv_key_points] Textview_Lato_Medium \"Do not tell the staff about the audit.\"") && !s.contains("[afterLayout]")
                && s.contains("\"Photos\"\n[ll_instruction_object] LinearLayout\n[tv_point] Textview_Lato_Medium \"One photo of the counter\"")
                && s.contains("[btn_apply] Button_Lato_Regular \"Apply\"") && !s.contains("[btn_self_assign]"));
        s = device.step("click tv_view_more");
        assertTrue(s, s.contains("[1] \"Shop fee\" \"₹ 250\"\n    [2] \"Reimbursement\" \"Bill up to Rs 300\"\n    [3] \"Total payout\" \"₹ 550\""));
        device.step("back");
        s = device.step("click tv_terms");
        assertTrue(s, s.startsWith("== ActivityWebView\nWebView \"https://api.sample-host.example/sandbox/termsAndConditions?shop_id=1001\""));
    }

    @Test
    public void applyWantsTheTermsAndAGuestSignsInFirst() throws Exception {
        guestAt("28.61", "77.20");
        device.step("pick lst_asgn 0");
        Object guestView = loaded();
        assertTrue(device.step("click btn_apply").contains("toast: \"Please accept the terms and conditions\""));
        device.step("click checkbox_terms");
        String s = device.step("click btn_apply");
        assertTrue(s, s.startsWith("== SplashActivity") && s.contains("toast: \"Please sign in to apply\"") && !s.contains("txt_guest_user"));
        device.step("click btn_signin");
        device.step("type edt_username irctc@example.com");
        device.step("type edt_password irctc123");
        s = device.step("click btn_getmein");
        assertTrue(s, s.startsWith("== ActivityAssignmentDetail"));
        assertNotSame(guestView, loaded());
        assertEquals(s, 1, count(s, "\"" + day(-2) + " - " + day(12) + "\""));
        assertEquals(s, 2, count(s, "[tv_heading]"));
        assertTrue(device.step("click btn_apply").startsWith("== ActivityApply"));
    }

    @Test
    public void applicationIsRecordedListedInMissionsAndNotTakenTwice() {
        signIn("shopper@example.com", "shop123");
        applyScreen(device, 1005);
        String s = device.step("click btn_apply");
        assertTrue(s, s.contains("dialog: \"\" \"You have applied for Spice Route, Connaught Place on " + day(0) + ". We will let you know once it is approved.\""));
        assertTrue(device.step("click button1").startsWith("== ActivitySignIn"));
        device.step("start ActivityHome");
        device.step("pick pager 2");
        s = device.step("type search spice");
        assertTrue(s, s.contains("[0] \"Dine-in experience\" \"Spice Route\" \"Connaught Place,New Delhi\" \"" + day(0) + "\" \"pending\""));
        applyScreen(device, 1005);
        s = device.step("click btn_apply");
        assertTrue(s, s.contains("Textview_Lato_Regular \"You have already applied for this assignment on " + day(0) + ".\""));
        assertTrue(device.step("click button1").startsWith("== ActivityAssignmentDetail"));
    }

    /** Taps the day in the calendar, turning its month with the arrows first. */
    private void pickDay(LocalDate d) {
        CaldroidFragment f = (CaldroidFragment) ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.rl_date_container);
        int turn = (d.getYear() - f.getYear()) * 12 + d.getMonthValue() - f.getMonth();
        for (int i = 0; i < Math.abs(turn); i++) device.step(turn > 0 ? "click calendar_right_arrow" : "click calendar_left_arrow");
        for (CaldroidGridAdapter a : f.getDatePagerAdapters()) {
            if (a.getDatetimeList().get(10).getMonth() != d.getMonthValue()) continue;
            for (int i = 0; i < a.getCount(); i++) {
                if (a.getDatetimeList().get(i).format("YYYY-MM-DD").equals(d.toString())) {
                    device.step("pick calendar_gridview " + i);
                    return;
                }
            }
        }
        throw new AssertionError("no day " + d);
    }

    @Test
    public void calendarOffersTheAssignmentsDaysOnlyAndTheServerKeepsToThem() {
        signIn("shopper@example.com", "shop123");
        String s = applyScreen(device, 1006);
        assertTrue(s, s.contains("\"" + day(2) + "-" + day(9) + "\"") && !s.contains("[heading_unlock]") && !s.contains("[btn_unlock]"));
        pickDay(LocalDate.now().plusDays(1));
        pickDay(LocalDate.now().plusDays(10));
        assertTrue(device.step("click btn_apply").contains("Spice Route, Lajpat Nagar on " + day(2) + "."));
        device.step("click button1");
        applyScreen(device, 1006);
        pickDay(LocalDate.now().plusDays(9));
        assertTrue(device.step("click btn_apply").contains("Spice Route, Lajpat Nagar on " + day(9) + "."));
        device.step("click button1");
        applyScreen(device, 1020);
        s = device.step("click btn_apply");
        assertTrue(s, s.contains("Textview_Lato_Regular \"This assignment closed on " + day(-5) + ".\""));
    }

    @Test
    public void incompleteProfileOpensTheDynamicProfile() {
        signIn("newstaff@example.com", "new123");
        applyScreen(device, 1005);
        String s = device.step("click btn_apply");
        assertTrue(s, s.contains("dialog: \"\" \"Please complete your profile to apply.\""));
        s = device.step("click button1");
        assertTrue(s, s.startsWith("== ActivityDynamicProfile") && s.contains("[edt_pincode]"));
    }

    @Test
    public void sharingOpensTheShareScreenAfterApplying() {
        signIn("shopper@example.com", "shop123");
        applyScreen(device, 1001);
        device.step("click btn_apply");
        String s = device.step("click button1");
        assertTrue(s, s.startsWith("intent: android.intent.action.SEND I am doing a mystery visit at Cafe Aroma with RedQuanta.\n== ActivityShareUserAction"));
        assertTrue(device.step("back").startsWith("== ActivitySignIn"));
    }
}
