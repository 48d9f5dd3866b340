/*
 * Starts screens by intent as the host would, signed in as the train-feedback account. It checks
 * the patron check-in form with its field errors and submission as today's feedback. It also
 * checks the server's refusal before any check-in and the last check-in reappearing on a new form.
 * Finally it covers the questionnaire link shown in a document viewer and the test screen's start
 * button.
 */
package com.solmetia.redquantairctc.Missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;

/** The screens nothing in the app starts, started by intent as the host would. */
public class LeftoverScreensTest extends FeedbackFlow {
    /**
     * Start command for the form screen, with a shop id and a shop model extra whose questionnaire
     * is marked done; two tests reuse it.
     */
    private static final String FORM = "start FeedbackSubmitActivity shop_id=296503 shop:Home.Model.HomeListAdaptorModel={\"is_questionnaire_done\":true}";

    /**
     * Fills every check-in field, including train and zone, which this screen does not prefill,
     * then sends the form.
     */
    private String checkIn() {
        steps("type patron_name Meera Nair", "type mobile_number 9876543210", "type train_name Mumbai Rajdhani", "type train_number 12951",
                "type zone North Zone", "type coach_number B4", "type seat_number 22");
        return device.step("click btn_checkin");
    }

    @Test
    public void aCheckedInPatronIsSubmittedAsTodaysFeedbackOfTheQuestionnaire() {
        dashboard();
        device.step(FORM);
        String s = device.step("click btn_checkin");
        // An empty form stops at the first field checked, the patron name.
        assertTrue(s, s.contains("[patron_name] Edittext_Lato_Regular \"\" error"));
        steps("type patron_name Meera Nair", "type mobile_number 98765");
        s = device.step("click btn_checkin");
        // A five-digit mobile number is rejected and the screen stays on the form.
        assertTrue(s, s.startsWith("== FeedbackSubmitActivity") && s.contains("[mobile_number] Edittext_Lato_Regular \"98765\" error"));
        s = checkIn();
        // A valid check-in moves on to the section list; back returns to the form, whose submit
        // button then sends the feedback.
        assertTrue(s, s.startsWith("== ActivitySectionSubSection") && s.contains("\"Customer Feedback\""));
        device.step("back");
        s = device.step("click btn_submit");
        assertTrue(s, s.startsWith("== ThankyouActivity"));
        // The newest stored feedback is taken as the last element of the server's list.
        JsonArray all = server.state.list("feedbacks");
        JsonObject f = all.get(all.size() - 1).getAsJsonObject();
        // Joins the stored fields into one string so a mismatch shows all of them; the date must
        // be today's on the test machine's clock.
        assertEquals("Meera Nair 9876543210 12951 B4 22 4975 101 " + LocalDate.now(), f.get("name").getAsString() + " " + f.get("mobile").getAsString() + " "
                + f.get("train_number").getAsString() + " " + f.get("coach_number").getAsString() + " " + f.get("seat_number").getAsString() + " "
                + f.get("section_id").getAsString() + " " + f.get("account").getAsInt() + " " + f.get("feedback_date").getAsString());
        // Submitting leaves no patron record on the server.
        assertEquals(0, server.state.list("patrons").size());
    }

    @Test
    public void aSubmitBeforeACheckInShowsTheServersMessageAndANewFormShowsTheLastCheckIn() {
        dashboard();
        device.step(FORM);
        String s = device.step("click btn_submit");
        // Submitting with no check-in shows the server's message in a dialog, which the next step
        // closes with its positive button.
        assertTrue(s, s.contains("\"Check in a patron for this assignment first.\""));
        device.step("click button1");
        checkIn();
        device.step("back");
        // A new form opens prefilled with the last check-in's values.
        s = device.step(FORM);
        assertTrue(s, s.contains("[patron_name] Edittext_Lato_Regular \"Meera Nair\"") && s.contains("[coach_number] Edittext_Lato_Regular \"B4\""));
    }

    @Test
    public void theFormScreenShowsTheQuestionnaireLinkInTheDocumentViewer() {
        dashboard();
        String s = device.step("start ShowPDFform shop_id:int=296503 application_id:int=9001");
        // The expected iframe source is the viewer address plus the questionnaire link from the
        // server seed, URI-encoded the same way the screen encodes it.
        String link = server.state.find("questionnaires", "shop_id", "296503").get("link").getAsString();
        assertTrue(s, s.contains("[webview] WebView \"<iframe src='https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link) + "'"));
    }

    @Test
    public void theTestScreensButtonOpensThePatronFeedbackStart() {
        device.step("start Test");
        String s = device.step("click btn_getmein");
        assertTrue(s, s.startsWith("== FeedbackActivity"));
    }
}
