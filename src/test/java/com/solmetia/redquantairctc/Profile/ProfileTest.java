/*
 * Signs in, opens the profile main screen and works through each section: personal, contact, bank
 * and lifestyle. Each test fills a form, checks the validation messages field by field and the
 * saved dialog, then reopens the section to see the values loaded back. Saved data is also read
 * straight from the fake server's stored profiles, keyed by account id and section number.
 * Pictures and scans come from a temporary PNG handed to the device as the answer to a camera or
 * picker request.
 */
package com.solmetia.redquantairctc.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

import device.AppTest;

public class ProfileTest extends AppTest {
    /** A 1x1 PNG, as the host's camera or picker returns it. */
    public static String photo() throws Exception {
        // The file is only deleted when the JVM exits, so each call gives a new path that stays
        // readable for the rest of the run.
        File f = File.createTempFile("photo", ".png");
        f.deleteOnExit();
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f.getPath();
    }

    /** The printed line of the view with that id. */
    private static String line(String screen, String id) {
        // The match includes the closing bracket, so an id that merely starts with the same text
        // is not taken. With no such view the result is an empty string, so a following endsWith
        // or contains check fails instead of throwing.
        for (String l : screen.split("\n")) if (l.startsWith("[" + id + "]")) return l;
        return "";
    }

    /**
     * Profiles are nested as accounts, then account id, then section number, with both used as
     * string keys. The tests pass 102 after signing in as the shopper; section 1 holds the
     * personal images, 3 the bank name and 6 the car registration image.
     */
    private JsonObject saved(int uid, int section) {
        return server.state.map("profiles").getAsJsonObject("accounts").getAsJsonObject(String.valueOf(uid)).getAsJsonObject(String.valueOf(section));
    }

    private String openAsShopper(String row) {
        signIn("shopper@example.com", "shop123");
        device.step("start ActivityProfileMain");
        return device.step("click " + row);
    }

    @Test
    public void mainShowsTheNameAndEachRowOpensItsSection() {
        signIn("shopper@example.com", "shop123");
        String s = device.step("start ActivityProfileMain");
        assertTrue(s, s.contains("[tv_name] Textview_Lato_Regular \"Asha Verma\""));
        assertTrue(device.step("click rl_personal").startsWith("== ActivityPersonalDetails"));
        // Back from a section brings up a dialog that button1 confirms before the main screen
        // takes the next click, and the startsWith check applies to the section just opened.
        assertTrue(steps("back", "click button1", "click rl_contact").startsWith("== ActivityContactDetails"));
        assertTrue(steps("back", "click button1", "click rl_bank").startsWith("== ActivityBankDetails"));
        assertTrue(steps("back", "click button1", "click rl_lifestyle").startsWith("== ActivityLifecycleDetails"));
    }

    @Test
    public void personalDetailsSaveNameBirthDateGenderIdProofAndPictures() throws Exception {
        openAsShopper("rl_personal");
        // Typing with no text clears the field, so the save stops at the name check and reports it
        // as a toast, not as a field error.
        assertTrue(steps("type edt_name", "click btn_save").contains("toast: \"Please enter your name\""));
        // The picture and the scan each open a source chooser, answered with its first and its
        // second button respectively, and each answer returns a new temporary PNG.
        steps("type edt_name Asha V", "click tv_dob", "type datePicker1 1990-03-05", "click button1", "pick sp_gender 0", "pick sp_id_proof 2",
                "click imgvw_pic", "click button1", "answer " + photo(), "click btn_scan", "click button2", "answer " + photo());
        String s = device.step("click btn_save");
        assertTrue(s, s.contains("\"Your personal details have been saved.\"") && !s.contains("Unable to render"));
        s = device.step("click button1");
        assertTrue(s, s.startsWith("== ActivityProfileMain") && s.contains("[tv_name] Textview_Lato_Regular \"Asha V\""));
        s = device.step("click rl_personal");
        assertTrue(s, s.contains("[tv_dob] Textview_Lato_Medium \"1990-03-05\"") && s.contains("[sp_gender] AppCompatSpinner \"Male\"")
                && s.contains("[sp_id_proof] AppCompatSpinner \"Passport\""));
        // Both images reached the server as data fields of the personal section, not only the text
        // values.
        assertTrue(saved(102, 1).has("profileImageData") && saved(102, 1).has("idProofImageData"));
    }

    @Test
    public void contactDetailsLookUpThePincodeRefuseANineDigitMobileAndSave() {
        openAsShopper("rl_contact");
        // Clicking another field moves focus away, which is when the pincode is checked; an empty
        // code and a four-digit code give different messages.
        assertTrue(line(steps("type edt_pincode", "click edt_city"), "edt_pincode").endsWith("error \"Please enter your pincode\""));
        assertTrue(line(steps("type edt_pincode 4000", "click edt_area"), "edt_pincode").endsWith("error \"Pincode must have 6 digits\""));
        // A six-digit code triggers a lookup, and picking its first suggestion from the list fills
        // city and area together.
        String s = steps("type edt_pincode 400069", "click edt_area", "pick list 0");
        assertTrue(s, line(s, "edt_city").endsWith("\"Mumbai\"") && line(s, "edt_area").endsWith("\"Andheri East\""));
        s = steps("type edt_mobile 912345678", "click btn_save");
        // Nine digits are refused on the field itself, and no save dialog appears.
        assertTrue(s, line(s, "edt_mobile").endsWith("error \"Please enter a valid 10-digit mobile number\"") && !s.contains("dialog:"));
        assertTrue(steps("type edt_mobile 9123456789", "click btn_save").contains("\"Your contact details have been saved.\""));
        s = steps("click button1", "click rl_contact");
        assertTrue(s, s.contains("\"9123456789\"") && s.contains("\"400069\"") && line(s, "edt_city").endsWith("\"Mumbai\"")
                && line(s, "edt_area").endsWith("\"Andheri East\""));
    }

    @Test
    public void bankDetailsCheckEachFieldInOrderThenTheBankListThenSave() {
        // Each row holds a field id, the error expected while that field is empty, and the value
        // typed afterwards; rows follow the order in which the form checks the fields.
        String[][] fields = {{"edt_account_holder", "Please enter the account holder's name", "Asha Verma"},
                {"edt_account_number", "Please enter the account number", "1234567890"},
                {"edt_branch", "Please enter the branch name", "Saket"},
                {"edt_address", "Please enter the branch address", "Saket, New Delhi"},
                {"edt_code", "Please enter the NEFT code", "ICIC0000001"},
                {"edt_bank_name", "Please enter the bank name", "ICICI"}};
        openAsShopper("rl_bank");
        // Every field is cleared first, so each save stops at the earliest empty one.
        for (String[] f : fields) device.step("type " + f[0]);
        for (int i = 0; i < fields.length; i++) {
            String s = device.step("click btn_save");
            assertTrue(s, line(s, fields[i][0]).endsWith("error \"" + fields[i][1] + "\""));
            // Only the first failing field is flagged; the next one, though still empty, must show
            // no error yet.
            if (i + 1 < fields.length) assertFalse(s, line(s, fields[i + 1][0]).contains("error"));
            device.step("type " + fields[i][0] + " " + fields[i][2]);
        }
        // Typed text alone is not a bank: the name has to be chosen from the suggestion list.
        assertTrue(line(device.step("click btn_save"), "edt_bank_name").endsWith("error \"Please select a bank from the list\""));
        String s = steps("pick edt_bank_name 0", "click btn_save");
        assertTrue(s, s.contains("\"Your bank details have been saved.\""));
        // The bank is stored as an id, here 3 for the first suggestion, and reopening shows its
        // full listed name rather than the typed text.
        assertEquals(3, saved(102, 3).get("bankName").getAsInt());
        s = steps("click button1", "click rl_bank");
        assertTrue(s, line(s, "edt_bank_name").endsWith("\"ICICI Bank\"") && line(s, "edt_branch").endsWith("\"Saket\""));
    }

    @Test
    public void bankDetailsTheServerLockedAreReadOnly() {
        signIn("internal@example.com", "audit123");
        device.step("start ActivityProfileMain");
        String s = device.step("click rl_bank");
        // For this account the bank details come back locked: they are shown without a save
        // button, and tapping a field only brings up a notice.
        assertTrue(s, s.contains("\"SBIN0001234\"") && !s.contains("[btn_save]"));
        assertTrue(device.step("click edt_code").contains("\"Bank details can no longer be edited. Please contact support to change them.\""));
        // Once the notice is closed, back returns straight to the main screen.
        assertTrue(steps("click button1", "back").startsWith("== ActivityProfileMain"));
    }

    @Test
    public void lifestyleSectionsLoadAndSaveEachPage() throws Exception {
        openAsShopper("rl_lifestyle");
        // Each lifestyle page has its own save and confirmation, and button1 closes that dialog
        // before the pager moves to the next page.
        assertTrue(steps("type edt_linkedin_id asha-v", "pick sp_income 3", "pick sp_employment 2", "click btn_save")
                .contains("\"Your profession details have been saved.\""));
        assertTrue(steps("click button1", "pick viewpager_lifestyle 1", "type edt_last_qualification MBA", "type edt_last_institute IIM",
                "type edt_passing_year 2015", "click btn_save").contains("\"Your education details have been saved.\""));
        assertTrue(steps("click button1", "pick viewpager_lifestyle 2", "pick sp_car 2", "click btn_scan", "click button1",
                "answer " + photo(), "click btn_save").contains("\"Your ownership details have been saved.\""));
        assertTrue(steps("click button1", "pick viewpager_lifestyle 3", "pick sp_international_travel 2", "pick sp_domestic_travel 3",
                "click btn_save").contains("\"Your travel details have been saved.\""));
        // The ownership page posts its scanned image into section 6.
        assertTrue(saved(102, 6).has("carRcImageData"));
        // Leaving and reopening the section loads every page from the server again, and the checks
        // below read them page by page.
        String s = steps("click button1", "back", "click rl_lifestyle");
        assertTrue(s, s.contains("\"asha-v\"") && s.contains("[sp_income] AppCompatSpinner \"Above 12 lakh\"")
                && s.contains("[sp_employment] AppCompatSpinner \"Self-employed\""));
        s = device.step("pick viewpager_lifestyle 1");
        assertTrue(s, s.contains("\"MBA\"") && s.contains("\"IIM\"") && s.contains("\"2015\""));
        assertTrue(device.step("pick viewpager_lifestyle 2").contains("[sp_car] AppCompatSpinner \"Honda City\""));
        s = device.step("pick viewpager_lifestyle 3");
        assertTrue(s, s.contains("[sp_international_travel] AppCompatSpinner \"Every few months\"")
                && s.contains("[sp_domestic_travel] AppCompatSpinner \"Every month\""));
    }

    @Test
    public void educationChecksQualificationThenCollegeThenYear() {
        openAsShopper("rl_lifestyle");
        device.step("pick viewpager_lifestyle 1");
        // With all three fields empty only the first is flagged; each save after a fix moves the
        // error on to the next field.
        String s = steps("type edt_last_qualification", "type edt_last_institute", "type edt_passing_year", "click btn_save");
        assertTrue(s, line(s, "edt_last_qualification").contains("error") && !line(s, "edt_last_institute").contains("error"));
        s = steps("type edt_last_qualification MBA", "click btn_save");
        assertTrue(s, line(s, "edt_last_institute").contains("error") && !line(s, "edt_passing_year").contains("error"));
        s = steps("type edt_last_institute IIM", "click btn_save");
        // The last missing field gets a field error, and no save dialog appears.
        assertTrue(s, line(s, "edt_passing_year").endsWith("error \"Please enter the passing year\"") && !s.contains("dialog:"));
    }
}
