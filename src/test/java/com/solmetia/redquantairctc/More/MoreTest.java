/*
 * Checks the More page of the home pager as a guest and as the shopper, starting with which rows
 * each one sees. It covers the rate and about links, and logout ending the token on the server. It
 * also covers the dashboard's counters and pages, the write-feedback form and its server record,
 * and the support rows for mail, FAQ, phone and WhatsApp. Server state and shared preferences are
 * read directly to confirm what each screen did.
 */
package com.solmetia.redquantairctc.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;

import org.junit.Test;

import device.AppTest;

public class MoreTest extends AppTest {
    /** Signs in as the shopper and opens the More tab of home. */
    private String more() {
        // Signing in stores the access token; the home screen is then started by hand.
        signIn("shopper@example.com", "shop123");
        device.step("start ActivityHome");
        // The More page sits at pager index 6.
        return device.step("pick pager 6");
    }

    @Test
    public void moreTabAsGuestThenSignedInWithRateAndAbout() {
        device.step("start ActivityHome");
        String s = device.step("pick pager 6");
        assertTrue(s, s.contains("[tv_dashboard]") && s.contains("[tv_feedback]") && s.contains("[tv_aboutus]"));
        // Account rows stay hidden for a guest.
        assertFalse(s, s.contains("[tv_logout]") || s.contains("[tv_profile]") || s.contains("[tv_notfn]"));
        assertTrue(device.step("click tv_rate_us").contains("intent: android.intent.action.VIEW market://details?id=com.solmetia.redquanta"));
        s = device.step("click tv_aboutus");
        assertTrue(s, s.startsWith("== ActivityWebView") && s.contains("\"https://www.company.example/home/aboutus\""));
        device.step("back");
        // Two backs leave the web view and then home, which asks to confirm leaving; its positive
        // button closes the app.
        device.step("back");
        assertTrue(device.step("click button1").startsWith("== (no activity)"));
        // After sign-in the same page adds the account rows.
        s = more();
        assertTrue(s, s.contains("[tv_logout]") && s.contains("[tv_profile]") && s.contains("[tv_notfn]"));
    }

    @Test
    public void logoutEndsTheTokenOnTheServerAndShowsTheSplash() {
        more();
        SharedPreferences p = device.top().getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        String token = p.getString("PREF_ST_ACCESS_TOKEN", "");
        // Before logout the token is live on the server for the shopper's user id.
        assertTrue(server.state.signedIn(token, "102") != null);
        String s = device.step("click tv_logout");
        assertTrue(s, s.startsWith("== SplashActivity"));
        // Logout ends the token on the server and blanks it on the device.
        assertNull(server.state.signedIn(token, "102"));
        assertEquals("", p.getString("PREF_ST_ACCESS_TOKEN", ""));
        // The splash is the task's only screen: back leaves the app.
        device.step("location 28.61 77.20");
        assertTrue(device.step("back").startsWith("== (no activity)"));
    }

    @Test
    public void dashboardShowsTheCountersAndEverySection() {
        more();
        String s = device.step("click tv_dashboard");
        // The counters come from the shopper's seeded stats, and the first page's heading is
        // points earned.
        assertTrue(s, s.startsWith("== DashBoardActivity") && s.contains("[textviewAuditDone] Textview_Lato_Medium \"14\"")
                && s.contains("[textviewAvrgRating] Textview_Lato_Medium \"(4.5)\"") && s.contains("[textViewExpertmadel] Textview_Lato_Regular \"Expert\"")
                && s.contains("[txtview_first_header] Textview_Lato_Regular \"Points earned\""));
        // Page 2 of the dashboard pager shows the referrals heading.
        s = device.step("pick viewpager_dashboard_pager 2");
        assertTrue(s, s.contains("[txtview_first_header] Textview_Lato_Regular \"Referrals\""));
    }

    @Test
    public void writeFeedbackChecksItsFieldsAndTheServerKeepsIt() {
        more();
        device.step("click tv_feedback");
        // The first tap opens the support screen, and the second, on that screen, opens the
        // write-feedback form.
        device.step("click tv_feedback");
        // The subject is checked before the feedback text, with one error per tap.
        assertTrue(device.step("click btn_submit").contains("[edt_subject] Edittext_Lato_Regular \"\" error \"Please enter a subject\""));
        device.step("type edt_subject Late payment");
        assertTrue(device.step("click btn_submit").contains("[edt_feedback] Edittext_Lato_Regular \"\" error \"Please enter your feedback\""));
        device.step("type edt_feedback My payment is a week late");
        assertTrue(device.step("click btn_submit").contains("dialog: \"\" \"Thank you for your feedback.\""));
        assertTrue(device.step("click button1").startsWith("== ActivityFeedbackSupport"));
        // The server keeps the feedback under the shopper's user id.
        JsonElement f = server.state.find("user_feedbacks", "uid", 102);
        assertEquals("Late payment", f.getAsJsonObject().get("subject").getAsString());
        assertEquals("My payment is a week late", f.getAsJsonObject().get("feedback").getAsString());
    }

    @Test
    public void supportRowsMailFaqPhoneAndWhatsApp() {
        more();
        device.step("click tv_feedback");
        String s = device.step("click tv_email");
        // The mail form's shop spinner lists the shopper's shops.
        assertTrue(s, s.contains("[0] \"Cafe Aroma, Connaught Place\"") && s.contains("[1] \"Spice Route, Lajpat Nagar\""));
        // With no text, the mail form shows a toast rather than a field error.
        assertTrue(device.step("click btn_submit").contains("toast: \"Please enter your feedback\""));
        device.step("type edt_feedback Where do I park?");
        device.step("pick spinner_shops 1");
        s = device.step("click btn_submit");
        assertTrue(s, s.startsWith("== ActivityFeedbackSupport") && s.contains("toast: \"Your mail has been sent to the support team.\""));
        // The chosen shop's name is stored as the subject along with its shop id; the second shop
        // in the spinner has id 2.
        assertEquals(2, server.state.find("user_feedbacks", "subject", "Spice Route, Lajpat Nagar").get("shop_id").getAsInt());
        assertTrue(device.step("click tv_faq").contains("[webview] WebView \"http://www.support-desk.example/faqs.html\""));
        device.step("back");
        // The call row opens the dialer with the support number rather than placing the call.
        assertTrue(device.step("click tv_call").contains("intent: android.intent.action.DIAL tel:+15550100000"));
        // WhatsApp shows a dialog first instead of leaving the app.
        assertTrue(device.step("click tv_whatsapp").contains("dialog: \"\" \"Send us a WhatsApp message"));
    }
}
