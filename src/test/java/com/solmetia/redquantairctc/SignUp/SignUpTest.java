/*
 * Covers the sign-up flows against the server. The short form takes email and mobile, then moves
 * through the OTP, Aadhaar and PAN screens. The full form has a pincode lookup and pickers, and a
 * separate form serves other countries. One test also ends the session partway through a flow.
 * Tests find the account the server stored, by mobile or email, to check what the screens sent,
 * and read OTPs from the server's log through otp().
 */
package com.solmetia.redquantairctc.SignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import device.AppTest;

public class SignUpTest extends AppTest {
    /**
     * Each name=value word has no type suffix, so every one becomes a string extra; the Delhi and
     * 110001 values turn up in the stored account as area_name and pincode.
     */
    private static final String NEW_SIGN_UP = "start ActivityNewSignUp country=India state=Delhi city=Delhi postalCode=110001";

    /**
     * The account as the server stored it, so its fields show what the sign-up screens actually
     * sent.
     */
    private JsonObject account(String mobile) {
        return server.state.find("accounts", "mobile", mobile);
    }

    /** New sign-up up to the OTP screen. */
    private String signUpNew(String email, String mobile) {
        device.step(NEW_SIGN_UP);
        device.step("click btn_create");
        device.step("type edt_email " + email);
        device.step("type edt_mobile " + mobile);
        // Callers check that this screen is the OTP screen before they type the code.
        return device.step("click btn_takemein");
    }

    @Test
    public void newSignUpMakesAnAccountThatCanSignIn() {
        assertTrue(signUpNew("neha@example.com", "9111111111").startsWith("== ActivityOtp"));
        device.step("type edt_otp " + otp("9111111111"));
        String s = device.step("click btn_go");
        // A verified OTP moves on to the Aadhaar screen with a toast confirming the number.
        assertTrue(s, s.startsWith("== ActivityAadharCard") && s.contains("toast: \"Your mobile number is verified.\""));
        device.step("type edt_username Neha Singh");
        // The dashes typed here are absent from the stored aadhar_no below, which holds the twelve
        // digits only.
        device.step("type edt_aadhar_number 1234-5678-9012");
        device.step("type edt_dob 17/05/1990");
        assertTrue(device.step("click btn_go").startsWith("== ActivityPanCard"));
        device.step("type edt_pan_number ABCDE1234F");
        assertTrue(device.step("click btn_go").startsWith("== ActivityLocationSelect"));
        JsonObject a = account("9111111111");
        // Joining six stored fields with "|" checks email, area, pincode, Aadhaar digits, date of
        // birth and PAN in one assertion.
        assertEquals("neha@example.com|Delhi|110001|123456789012|17/05/1990|ABCDE1234F", a.get("email").getAsString() + "|" + a.get("area_name").getAsString()
                + "|" + a.get("pincode").getAsString() + "|" + a.get("aadhar_no").getAsString()
                + "|" + a.get("dob").getAsString() + "|" + a.get("pan_no").getAsString());
        // Signing in by mobile afterwards must reach the very account id that the sign-up created.
        device.step("start ActivityNewSignIn");
        device.step("type edt_mobile 9111111111");
        device.step("click btn_confirm");
        device.step("type edt_otp " + otp("9111111111"));
        assertTrue(device.step("click btn_go").startsWith("== FeedbackActivity"));
        assertEquals(a.get("id").getAsInt(), prefs("RQ_PREFERENCES").getInt("UID", 0));
    }

    @Test
    public void newSignUpChecksItsFieldsAndTheServersAnswers() {
        device.step(NEW_SIGN_UP);
        device.step("click btn_create");
        device.step("type edt_email neha@example");
        String s = device.step("click btn_takemein");
        assertTrue(s, s.contains("[edt_email] Edittext_Lato_Regular \"neha@example\" error \"Please enter a valid email\""));
        // An address on a subdomain passes; the mobile number is checked next.
        device.step("type edt_email neha@mail.example.co.in");
        s = device.step("click btn_takemein");
        assertTrue(s, !s.contains("Please enter a valid email") && s.contains("[edt_mobile]") && s.contains("error \"Please enter a 10-digit mobile number\""));
        device.step("type edt_email neha@example.com");
        // Nine digits fail the same length check as an empty field.
        device.step("type edt_mobile 911111111");
        s = device.step("click btn_takemein");
        assertTrue(s, s.contains("error \"Please enter a 10-digit mobile number\""));
        // 9000000001 already signs in in the sign-in tests, so the server refuses it and the form
        // stays open with its dialog.
        device.step("type edt_mobile 9000000001");
        s = device.step("click btn_takemein");
        assertTrue(s, s.startsWith("== ActivityNewSignUp") && s.contains("\"This mobile number is already registered. Please sign in.\""));
        device.step("click button1");
        device.step("type edt_mobile 9111111111");
        device.step("click btn_takemein");
        s = device.step("click btn_go");
        assertTrue(s, s.contains("[edt_otp] Edittext_Lato_Regular \"\" error \"Please enter your name\""));
        // Counting the logged codes before the resend shows that the resend sends exactly one
        // more.
        int sent = otps("9111111111").size();
        s = device.step("click txt_resend_otp");
        assertTrue(s, s.startsWith("== ActivityOtp") && s.contains("+91-9111111111") && s.contains("toast: \"An OTP has been sent to +91-9111111111\""));
        assertEquals(sent + 1, otps("9111111111").size());
        String otp = otp("9111111111");
        // Raises the first digit by one with 9 wrapping to 0, so "9123" becomes "0123" and "4123"
        // becomes "5123".
        device.step("type edt_otp " + (otp.charAt(0) == '9' ? '0' : (char) (otp.charAt(0) + 1)) + otp.substring(1));
        s = device.step("click btn_go");
        assertTrue(s, s.contains("\"The OTP is incorrect. Please check it and try again.\""));
        device.step("click button1");
        device.step("type edt_otp " + otp);
        // The first click verifies the right code and opens the Aadhaar screen; the second, with
        // that screen still empty, shows its first field error.
        device.step("click btn_go");
        s = device.step("click btn_go");
        assertTrue(s, s.contains("[edt_username] Edittext_Lato_Regular \"\" error \"Please enter your email\""));
        device.step("type edt_username Neha Singh");
        // Four digits show with a trailing dash, so the field inserts dashes as the number is
        // typed.
        assertTrue(device.step("type edt_aadhar_number 1234").contains("[edt_aadhar_number] Edittext_Lato_Regular \"1234-\""));
        device.step("type edt_aadhar_number 1234-5678-901");
        // The empty date of birth is reported before the eleven-digit number; that number is
        // refused by a toast only once the date is filled in.
        assertTrue(device.step("click btn_go").contains("[edt_dob] Edittext_Lato_Regular \"\" error \"Please enter your date of birth\""));
        device.step("type edt_dob 17/05/1990");
        s = device.step("click btn_go");
        assertTrue(s, s.startsWith("== ActivityAadharCard") && s.contains("toast: \"Please enter a valid 12-digit Aadhaar number.\""));
        // Skipping Aadhaar still reaches the PAN screen, where an empty PAN is reported on the
        // field and one that the app rejects gets a toast.
        device.step("click btn_skip");
        s = device.step("click btn_go");
        assertTrue(s, s.startsWith("== ActivityPanCard") && s.contains("error \"Please enter your PAN number\""));
        device.step("type edt_pan_number ABCDE12345");
        s = device.step("click btn_go");
        assertTrue(s, s.startsWith("== ActivityPanCard") && s.contains("toast: \"Please enter a valid PAN number.\""));
    }

    @Test
    public void fullSignUpWithPincodeLookupAndPickers() {
        device.launch();
        device.step("click btn_signup");
        device.step("click btn_create");
        device.step("type edt_pincode 110001");
        // Tapping the city field after a six-digit pincode lists that pincode's areas, with
        // Janpath at row 1.
        String s = device.step("click edt_city");
        assertTrue(s, s.contains("[0] \"Connaught Place\"") && s.contains("[2] \"Gole Market\""));
        // "list" finds the shown list that has no id, here the area picker's.
        device.step("pick list 1");
        device.step("click edt_gender");
        // select_dialog_listview is the platform id of an alert's item list, and row 1 is Female.
        device.step("pick select_dialog_listview 1");
        device.step("click edt_dob");
        // type on a DatePicker takes yyyy-MM-dd, and button1 confirms the picker dialog.
        device.step("type datePicker1 1990-05-17");
        s = device.step("click button1");
        assertTrue(s, s.contains("[edt_city] Edittext_Lato_Regular \"Janpath\"") && s.contains("[edt_gender] Edittext_Lato_Regular \"Female\"")
                && s.contains("[edt_dob] Edittext_Lato_Regular \"1990-05-17\""));
        device.step("type edt_name Neha Singh");
        device.step("type edt_email neha@example.com");
        device.step("type edt_password neha1");
        device.step("type edt_mobile 9222222222");
        s = device.step("click btn_takemein");
        assertTrue(s, s.startsWith("== ActivityLocationSelect") && s.contains("toast: \"Signed in\""));
        JsonObject a = account("9222222222");
        // The date goes to the server as day/month/year without zero padding, "17/5/1990", and
        // Female is sent as gender "1".
        assertEquals("Janpath|110001|1|17/5/1990", a.get("area_name").getAsString() + "|" + a.get("pincode").getAsString()
                + "|" + a.get("gender").getAsString() + "|" + a.get("dob").getAsString());
        assertEquals(a.get("id").getAsInt(), prefs("RQ_PREFERENCES").getInt("UID", 0));
    }

    @Test
    public void fullSignUpChecksItsFieldsInOrder() {
        device.step("start ActivitySignUp");
        device.step("click btn_create");
        // Tapping the city field checks the pincode first: empty, then short of six digits, then a
        // pincode with no areas.
        assertTrue(device.step("click edt_city").contains("[edt_pincode] Edittext_Lato_Regular \"\" error \"Please enter your pincode\""));
        device.step("type edt_pincode 11000");
        assertTrue(device.step("click edt_city").contains("error \"Pincode must have 6 digits\""));
        device.step("type edt_pincode 999999");
        assertTrue(device.step("click edt_city").contains("toast: \"No areas found for pincode 999999.\""));
        device.step("type edt_pincode 400001");
        device.step("click edt_city");
        assertTrue(device.step("pick list 0").contains("[edt_city] Edittext_Lato_Regular \"Fort\""));
        // Changing the pincode clears the chosen area.
        assertTrue(device.step("type edt_pincode 40000").contains("[edt_city] Edittext_Lato_Regular \"\""));
        // Each row holds a field, the value typed next and the error expected before that value is
        // typed, so the third row checks that "neha@example" fails and then types an email that is
        // already registered.
        String[][] order = {
                {"edt_name", "Neha Singh", "Please enter your name"},
                {"edt_email", "neha@example", "Please enter a valid email"},
                {"edt_email", "shopper@example.com", "Please enter a valid email"},
                {"edt_password", "ab", "Please enter at least 3 characters"},
                {"edt_password", "abc", "Please enter at least 3 characters"},
                {"edt_mobile", "90000", "Please enter a valid 10-digit mobile number"},
                {"edt_mobile", "9222222222", "Please enter a valid 10-digit mobile number"},
        };
        for (String[] f : order) {
            String s = device.step("click btn_takemein");
            assertTrue(s, s.contains("error \"" + f[2] + "\""));
            device.step("type " + f[0] + " " + f[1]);
        }
        // With every text field passing, the remaining checks come in order: area, then gender,
        // then date of birth.
        String s = device.step("click btn_takemein");
        assertTrue(s, s.contains("[edt_city] Edittext_Lato_Regular \"\" error \"Please select your area\""));
        device.step("type edt_pincode 400001");
        device.step("click edt_city");
        device.step("pick list 0");
        assertTrue(device.step("click btn_takemein").contains("[edt_gender] Edittext_Lato_Regular \"\" error \"Please select your gender\""));
        device.step("click edt_gender");
        device.step("pick select_dialog_listview 0");
        assertTrue(device.step("click btn_takemein").contains("[edt_dob] Edittext_Lato_Regular \"\" error \"Please enter your date of birth\""));
        device.step("click edt_dob");
        device.step("type datePicker1 2999-01-01");
        s = device.step("click button1");
        // A date of birth in the future comes back as today's date, in the field's yyyy-MM-dd
        // form.
        assertTrue(s, s.contains("[edt_dob] Edittext_Lato_Regular \"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\""));
        s = device.step("click btn_takemein");
        // Only once every field passes does the server answer, refusing the shopper's email as
        // already registered.
        assertTrue(s, s.startsWith("== ActivitySignUp") && s.contains("\"This email is already registered. Please sign in.\""));
    }

    @Test
    public void signUpForOtherCountry() {
        device.step("start SignUpForOther country=Nepal state=Bagmati city=Kathmandu postalCode=44600");
        device.step("click btn_create");
        String s = device.step("click btn_takemein");
        // The postal code extra prefills the zip field, while the name is still required.
        assertTrue(s, s.contains("[edt_username] Edittext_Lato_Regular \"\" error \"Please enter your name\"") && s.contains("[edt_zipcode] Edittext_Lato_Regular \"44600\""));
        device.step("type edt_username Sita Rai");
        device.step("type edt_email sita@example");
        assertTrue(device.step("click btn_takemein").contains("error \"Please enter a valid email\""));
        device.step("type edt_email sita@example.com");
        device.step("type edt_password sita1");
        assertTrue(device.step("click showpass").contains("[edt_password] Edittext_Lato_Regular \"sita1\""));
        device.step("type edt_mobile 9779800000");
        s = device.step("click btn_takemein");
        assertTrue(s, s.startsWith("== ActivityLocationSelect") && s.contains("toast: \"sign up successfully!\""));
        // The account is found by email, and the city, country and postal code extras are stored
        // as area_name, country and pincode.
        JsonObject a = server.state.find("accounts", "email", "sita@example.com");
        assertEquals("Kathmandu|Nepal|44600", a.get("area_name").getAsString() + "|" + a.get("country").getAsString() + "|" + a.get("pincode").getAsString());
    }

    @Test
    public void callAnswered401ClearsTheSessionAndReturnsToTheSplash() {
        signUpNew("neha@example.com", "9111111111");
        device.step("type edt_otp " + otp("9111111111"));
        device.step("click btn_go");
        // Ending the session on the server after the OTP step means the Aadhaar request that
        // follows is refused, so the app clears its token and UID, returns to the splash screen
        // and never stores the Aadhaar number.
        server.state.signOut(prefs("RQ_PREFERENCES").getString("PREF_ST_ACCESS_TOKEN", ""));
        device.step("type edt_username Neha Singh");
        device.step("type edt_aadhar_number 1234-5678-9012");
        device.step("type edt_dob 17/05/1990");
        String s = device.step("click btn_go");
        assertTrue(s, s.startsWith("== SplashActivity") && s.contains("[btn_signin]"));
        assertEquals("", prefs("RQ_PREFERENCES").getString("PREF_ST_ACCESS_TOKEN", ""));
        assertEquals(0, prefs("RQ_PREFERENCES").getInt("UID", 0));
        assertFalse(account("9111111111").has("aadhar_no"));
    }
}
