/*
 * Drives sign-in for an account with an incomplete profile through the dynamic profile form and
 * checks what the fake server stores. The helpers run in a fixed order: open signs in and accepts
 * the prompt, answerAllButTheDate fills every field except the date, and each test then either
 * picks the date and saves or saves without it. Saved answers are read back from server state by
 * section number under account 104, so the assertions depend on that seeded account.
 */
package com.solmetia.redquantairctc.DynamicProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

import device.AppTest;

public class DynamicProfileTest extends AppTest {
    /**
     * The seeded account row; its profile_complete flag turns true only after a save is accepted.
     */
    private JsonObject account() {
        return server.state.find("accounts", "id", 104);
    }

    /**
     * One saved section of account 104's profile, keyed by the section number as a string, so this
     * only makes sense after a save has written that section.
     */
    private JsonObject saved(int section) {
        return server.state.map("profiles").getAsJsonObject("accounts").getAsJsonObject("104").getAsJsonObject(String.valueOf(section));
    }

    /** Signs in with the account whose profile is incomplete and answers the alert: the dynamic profile opens. */
    private String open() {
        // The alert has an empty title and this exact message, and button1 is its confirming
        // button that leads into the form.
        assertTrue(signIn("newstaff@example.com", "new123").contains("dialog: \"\" \"Please complete your profile to continue.\""));
        return device.step("click button1");
    }

    /** Answers every question but the date of birth. */
    private void answerAllButTheDate() throws Exception {
        // The scan click opens a chooser, button2 takes its second choice and the answer step
        // supplies the photo built by the profile test, which is what gets saved as
        // idProofImageData. The area is picked as the first entry of the list that the edt_area
        // click opens.
        steps("type edt_text Neha Singh", "pick sp_values 1", "type autotv_text Axis Bank", "type edt_number 2018",
                "click btn_scan", "click button2", "answer " + com.solmetia.redquantairctc.Profile.ProfileTest.photo(),
                "type edt_pincode 560034", "click edt_area", "pick list 0");
    }

    @Test
    public void incompleteProfileAtSignInIsAnsweredSavedAndSignInGoesOn() throws Exception {
        assertTrue(open().startsWith("== ActivityDynamicProfile"));
        answerAllButTheDate();
        // The date goes into the picker in ISO form and button1 confirms it; the server later
        // stores it with midnight appended.
        steps("click edt_date", "type datePicker1 1995-06-20", "click button1");
        // Saving shows a thank-you alert, and sign-in goes on to the dashboard only once that
        // alert is confirmed.
        assertTrue(device.step("menu action_save").contains("\"Thank you, your profile is complete.\""));
        assertTrue(device.step("click button1").startsWith("== DashboardActivity"));
        assertTrue(account().get("profile_complete").getAsBoolean());
        assertEquals("Neha Singh", saved(1).get("firstName").getAsString());
        assertEquals("1995-06-20T00:00:00", saved(1).get("dob").getAsString());
        // Spinner index 1 is stored as employmentStatus 2 and the typed bank name as bankName 4,
        // so both are saved as numbers, not as the shown text.
        assertEquals(2, saved(5).get("employmentStatus").getAsInt());
        assertEquals(4, saved(3).get("bankName").getAsInt());
        assertEquals("2018", saved(4).get("studentYear").getAsString());
        // Only presence is checked, because the image data is not compared.
        assertTrue(saved(1).has("idProofImageData"));
        assertEquals("560034", saved(2).get("zip").getAsString());
        // address1 holds the area picked from the list, not anything typed.
        assertEquals("Koramangala", saved(2).get("address1").getAsString());
    }

    @Test
    public void eachFieldTypeGetsItsControlAndAnEmptyDateBlocksTheSave() throws Exception {
        String s = open();
        // Reads the form from the top activity, so this must run while the form just opened by
        // open is shown.
        ViewGroup form = (ViewGroup) device.top().findViewById(R.id.ll_main_container);
        int[] controls = {R.id.edt_text, R.id.edt_date, R.id.sp_values, R.id.autotv_text, R.id.edt_number, R.id.imgvw_pic, R.id.edt_pincode, R.id.edt_area};
        // Each field's view is tagged with its position in the form, so tag i must resolve to the
        // control for the i-th question type, from text through date, choice, autocomplete,
        // number, picture, pincode and area.
        for (int i = 0; i < controls.length; i++) assertEquals("field " + i, controls[i], form.findViewWithTag(i).getId());
        // The date field's header is shown in lower case.
        assertTrue(s, s.contains("[tv_header] Textview_Lato_Regular \"date of birth\""));
        answerAllButTheDate();
        // With the date left empty the save is refused with an alert and the server flag stays
        // false.
        assertTrue(device.step("menu action_save").contains("dialog: \"\" \"Please fill all the fields\""));
        assertFalse(account().get("profile_complete").getAsBoolean());
    }
}
