/*
 * Checks each sign-in route against the server: email and password, forgotten password, mobile
 * with OTP, and a mobile from another country. Tests drive the screens with device steps and check
 * the returned screen text. They then look at the stored preferences or the server's session
 * state. OTPs come from otp(), which reads them from the server's log lines, so a code can be read
 * only after the step that has the server send it.
 */
package com.solmetia.redquantairctc.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import device.AppTest;

public class SignInTest extends AppTest {
    /**
     * Makes a wrong OTP by raising the first digit by one, with 9 wrapping to 0, and keeping the
     * rest: "4821" becomes "5821" and "9821" becomes "0821". The code must start with a digit, and
     * an empty code throws.
     */
    private static String wrong(String otp) {
        return (char) ('0' + (otp.charAt(0) - '0' + 1) % 10) + otp.substring(1);
    }

    @Test
    public void emailSignInOpensTheDashboard() {
        // launch() starts the manifest's launcher activity, so sign-in is reached through the
        // splash screen's button.
        device.launch();
        device.step("click btn_signin");
        device.step("type edt_username irctc@example.com");
        device.step("type edt_password irctc123");
        String s = device.step("click btn_getmein");
        assertTrue(s, s.startsWith("== DashboardActivity"));
        // The irctc account signs in as UID 101, and the access token stored with it must name a
        // live server session for that id.
        assertEquals(101, prefs("RQ_PREFERENCES").getInt("UID", 0));
        assertEquals("irctc", prefs("RQ_PREFERENCES").getString("PREF_ST_USER_TYPE", ""));
        assertTrue(server.state.signedIn(prefs("RQ_PREFERENCES").getString("PREF_ST_ACCESS_TOKEN", ""), "101") != null);
    }

    @Test
    public void emailSignInChecksItsFieldsAndShowsTheServersAnswers() {
        // With nothing typed, the errors appear on their own fields in turn: missing email, then
        // its format, then the missing password, and only then the server's answer in a dialog.
        device.step("start ActivitySignIn");
        String s = device.step("click btn_getmein");
        assertTrue(s, s.contains("[edt_username] Edittext_Lato_Regular \"\" error \"Please enter your email\""));
        device.step("type edt_username irctc@example");
        s = device.step("click btn_getmein");
        assertTrue(s, s.contains("error \"Please enter a valid email\""));
        device.step("type edt_username irctc@example.com");
        s = device.step("click btn_getmein");
        assertTrue(s, s.contains("[edt_password] Edittext_Lato_Regular \"\" error \"Please enter your password\""));
        device.step("type edt_password nope");
        s = device.step("click btn_getmein");
        assertTrue(s, s.contains("dialog: \"\" \"The email or password is incorrect.\""));
        // button1 is the platform id of the dialog's positive button; closing it leaves the
        // sign-in screen ready for the next try.
        device.step("click button1");
        // A shopper's credentials are correct, but the app refuses the account with a toast, stays
        // on sign-in and stores no user type.
        s = signIn("shopper@example.com", "shop123");
        assertTrue(s, s.startsWith("== ActivitySignIn") && s.contains("toast: \"You are not Authorised for this App !\""));
        assertEquals("", prefs("RQ_PREFERENCES").getString("PREF_ST_USER_TYPE", ""));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        device.step("start ActivitySignIn");
        device.step("click txt_forgot_pwd");
        device.step("type edt_username nobody@example.com");
        String s = device.step("click btn_forgot_pwd");
        assertTrue(s, s.startsWith("== ActivityForgotPassword") && s.contains("\"No account is registered with nobody@example.com.\""));
        device.step("click button1");
        device.step("type edt_username shopper@example.com");
        s = device.step("click btn_forgot_pwd");
        assertTrue(s, s.contains("\"A link to reset your password has been sent to shopper@example.com.\""));
        assertTrue(device.step("click button1").startsWith("== ActivitySignIn"));
    }

    @Test
    public void mobileSignInWithTheOtpFromTheServerLog() {
        device.step("start ActivityNewSignIn");
        // The number shows with the +91 prefix as soon as it is typed, before anything is
        // confirmed.
        String s = device.step("type edt_mobile 9000000001");
        assertTrue(s, s.contains("[moble_no] AppCompatTextView \"+91-9000000001\""));
        s = device.step("click btn_confirm");
        assertTrue(s, s.startsWith("== ActivitySignInOTP") && s.contains("+91-9000000001"));
        // otp() takes the last code logged for the number, which btn_confirm has just had the
        // server send.
        device.step("type edt_otp " + otp("9000000001"));
        assertTrue(device.step("click btn_go").startsWith("== FeedbackActivity"));
        assertEquals(101, prefs("RQ_PREFERENCES").getInt("UID", 0));
    }

    @Test
    public void mobileSignInAnswersUnknownNumbersWrongOtpsAndResends() {
        device.step("start ActivityNewSignIn");
        // Five digits fail the length check; an unknown ten-digit number then gets the server's
        // answer in a dialog.
        device.step("type edt_mobile 12345");
        String s = device.step("click btn_getmein");
        assertTrue(s, s.contains("error \"Please enter a 10-digit mobile number\""));
        device.step("type edt_mobile 9000000009");
        s = device.step("click btn_confirm");
        assertTrue(s, s.contains("\"No account is registered with this mobile number.\""));
        device.step("click button1");
        device.step("type edt_mobile 9000000002");
        device.step("click btn_confirm");
        // Counting the logged codes before the resend shows that the resend asks the server for
        // exactly one more.
        int sent = otps("9000000002").size();
        s = device.step("click txt_resend_otp");
        assertTrue(s, s.startsWith("== ActivitySignInOTP") && s.contains("+91-9000000002"));
        assertEquals(sent + 1, otps("9000000002").size());
        // A wrong code is refused, and the right one typed afterwards still signs in.
        device.step("type edt_otp " + wrong(otp("9000000002")));
        s = device.step("click btn_go");
        assertTrue(s, s.contains("\"The OTP is incorrect. Please check it and try again.\""));
        device.step("click button1");
        device.step("type edt_otp " + otp("9000000002"));
        assertTrue(device.step("click btn_go").startsWith("== FeedbackActivity"));
        assertEquals("shopper", prefs("RQ_PREFERENCES").getString("PREF_ST_USER_TYPE", ""));
    }

    @Test
    public void otherCountrySignInSendsAnOtp() {
        // This screen leads to the same OTP screen, and its number signs in as UID 103.
        device.step("start SignInOtherCountry");
        device.step("type edt_mobile 9000000003");
        String s = device.step("click btn_confirm");
        assertTrue(s, s.startsWith("== ActivitySignInOTP"));
        device.step("type edt_otp " + otp("9000000003"));
        assertTrue(device.step("click btn_go").startsWith("== FeedbackActivity"));
        assertEquals(103, prefs("RQ_PREFERENCES").getInt("UID", 0));
    }
}
