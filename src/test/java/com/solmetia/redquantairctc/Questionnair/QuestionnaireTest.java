/*
 * Walks a feedback questionnaire from the dashboard, through its question list, to the
 * one-question screen. It answers each kind of question in turn: radio, spinner, multi-select
 * dialog, text, number, date, time, checkboxes, contact fields and photo. It then checks both the
 * answers stored on the device and those posted to the fake server. Helpers inherited from the
 * feedback flow open the form and give the shared OPTIONS view and the stored answers. One case
 * edits the server's questionnaire, which has to happen before dashboard loads it.
 */
package com.solmetia.redquantairctc.Questionnair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmetia.redquantairctc.Missions.FeedbackFlow;
import com.solmetia.redquantairctc.database.Questions;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

public class QuestionnaireTest extends FeedbackFlow {
    /**
     * Collects each stored answer by question id. A second row for the same question fails the
     * test, since put then returns the earlier answer instead of null.
     */
    private Map<String, String> saved() {
        Map<String, String> m = new HashMap<>();
        for (Questions q : answers()) assertEquals("one row per question", null, m.put(q.getQuestionId(), q.getAnswer()));
        return m;
    }

    @Test
    public void everyAnswerTypeIsAnsweredInTurnAndTheFormThenOffersSubmit() {
        dashboard();
        String s = patronForm();
        // A fresh form has eleven pending questions.
        assertTrue(s, s.startsWith("== ActivityQuestionList") && s.contains("Pending questions: 11"));
        s = device.step("pick listViewQuestionList 0");
        // The first question has no previous button, and next without an answer shows a toast and
        // stays on the question.
        assertTrue(s, s.contains("\"Was your coach clean?\"") && s.contains("RadioButton \"No\"") && !s.contains("[buttonPrevQuestion]"));
        assertTrue(device.step("click buttonNextQuestion").contains("toast: \"Please answer the question\""));
        // Picking a radio option saves it and moves straight on to the next question; going back
        // shows the earlier pick still checked.
        s = device.step("pick " + OPTIONS + " 0");
        assertTrue(s, s.contains("\"How was the food?\"") && s.contains("Spinner \"Excellent\""));
        assertTrue(device.step("click buttonPrevQuestion").contains("RadioButton \"Yes\" checked"));
        device.step("click buttonNextQuestion");
        s = device.step("pick " + OPTIONS + " 2");
        assertTrue(s, s.contains("Button_Lato_Regular \"Select\""));
        // A multi-select opens a list dialog from its Select button, and the pick only appears
        // once button1 confirms it.
        steps("click " + OPTIONS, "pick select_dialog_listview 1");
        assertTrue(device.step("click button1").contains("\"Bedroll\""));
        s = device.step("click buttonNextQuestion");
        assertTrue(s, s.contains("\"Any other comments?\""));
        assertTrue(device.step("click buttonNextQuestion").contains("\"How many hours late was the train?\""));
        // A number is typed. The date and time fields open pickers whose button1 writes the value
        // as day-month-year and as twelve-hour time, which the regexes check without fixing a
        // particular date.
        steps("type " + OPTIONS + " 3", "click buttonNextQuestion", "click " + OPTIONS);
        assertTrue(device.step("click button1").matches("(?s).*Edittext_Lato_Regular \"\\d\\d-\\d\\d-\\d{4}\".*"));
        steps("click buttonNextQuestion", "click " + OPTIONS);
        assertTrue(device.step("click button1").matches("(?s).*Edittext_Lato_Regular \"\\d\\d:\\d\\d [AP]M\".*"));
        steps("click buttonNextQuestion", "click buttonNextQuestion", "pick " + OPTIONS + " 0", "click buttonNextQuestion",
                "type editTextName1 Asha Verma", "type editTextEmailid1 asha@example.com");
        s = device.step("click buttonNextQuestion");
        assertTrue(s, s.contains("[buttonBrowsePicture]"));
        // The photo question cannot be passed without a photo. Taking one sends a camera intent,
        // which answer fulfils with an image from the app's resources.
        assertTrue(device.step("click buttonNextQuestion").contains("toast: \"Please answer the question\""));
        assertTrue(device.step("click buttontakePicture").contains("intent: android.media.action.IMAGE_CAPTURE"));
        device.step("answer src/main/res/drawable/splash02.png");
        s = device.step("click buttonNextQuestion");
        // After the last answer the mission screen offers submit instead of check-in.
        assertTrue(s, s.startsWith("== ActivityMission") && s.contains("[btn_submit]") && !s.contains("[btn_checkin]"));

        Map<String, String> saved = saved();
        assertEquals("Yes", saved.get("101"));
        assertEquals("Average", saved.get("102"));
        assertEquals("Bedroll", saved.get("103"));
        assertEquals("3", saved.get("105"));
        assertEquals("Dirty toilets", saved.get("109"));
        // The contact and photo answers are checked among the server's posted answers: the contact
        // answer as JSON text holding the name and email, the photo as a file name ending in .png.
        String references = null, picture = null;
        for (JsonElement e : server.state.list("question_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("question_id").getAsString().equals("110")) references = a.get("answer").getAsString();
            if (a.get("question_id").getAsString().equals("111")) picture = a.get("answer").getAsString();
        }
        assertTrue(references, references.contains("\"name\":\"Asha Verma\"") && references.contains("asha@example.com"));
        assertTrue(picture, picture.endsWith(".png"));
    }

    @Test
    public void anAnswerIsSavedOncePerQuestionAndAMultiSelectKeepsItsPicksWhenReopened() {
        dashboard();
        patronForm();
        // Question 101 is answered No, then Yes after going back, and only the later answer stays
        // in its single row. Question 102 then takes the fourth option and 103 two dialog picks.
        steps("pick listViewQuestionList 0", "pick " + OPTIONS + " 1", "click buttonPrevQuestion", "pick " + OPTIONS + " 0");
        steps("pick " + OPTIONS + " 3", "click " + OPTIONS, "pick select_dialog_listview 0", "pick select_dialog_listview 3", "click button1",
                "click buttonNextQuestion");
        Map<String, String> saved = saved();
        assertEquals("Yes", saved.get("101"));
        assertEquals("Poor", saved.get("102"));
        assertEquals("Pantry,Wi-Fi", saved.get("103"));
        String s = device.step("back");
        // Three answered questions bring the pending count down from eleven to eight.
        assertTrue(s, s.startsWith("== ActivityQuestionList") && s.contains("Pending questions: 8"));
        s = device.step("pick listViewQuestionList 2");
        // Picks are stored joined by a bare comma but shown with spaced commas when the question
        // is reopened.
        assertTrue(s, s.contains("\"Pantry , Wi-Fi\""));
        s = device.step("click buttonNextQuestion");
        assertTrue(s, s.contains("\"Any other comments?\""));
        // Passing the reopened question unchanged keeps the stored picks, and saved() would fail
        // on a second row.
        assertEquals("Pantry,Wi-Fi", saved().get("103"));
        device.step("back");
        // Back on the list asks first, and "No" keeps the feedback in progress.
        s = device.step("back");
        assertTrue(s, s.startsWith("== ActivityQuestionList") && s.contains("Your current feedback will be discarded."));
        assertTrue(device.step("click button2").startsWith("== ActivityQuestionList"));
    }

    @Test
    public void noneOfTheAboveClearsTheOtherProblemsAndIsClearedByThem() {
        dashboard();
        patronForm();
        device.step("pick listViewQuestionList 8");
        // Two ordinary problems are ticked first, and choosing none of the above then unticks
        // both.
        steps("pick " + OPTIONS + " 0", "pick " + OPTIONS + " 2");
        String s = device.step("pick " + OPTIONS + " 3");
        assertTrue(s, s.contains("CheckBox \"None of the above\" checked") && !s.contains("\"Dirty toilets\" checked") && !s.contains("\"Late running\" checked"));
        // Ticking a problem again unticks none of the above, so the stored answer lists only the
        // real problems, in option order.
        s = device.step("pick " + OPTIONS + " 1");
        assertTrue(s, s.contains("CheckBox \"No water\" checked") && !s.contains("\"None of the above\" checked"));
        device.step("pick " + OPTIONS + " 2");
        device.step("click buttonNextQuestion");
        assertEquals("No water,Late running", saved().get("109"));
        // Entering at list index 8 leaves the earlier questions unanswered, so 101 has no row.
        assertFalse(saved().containsKey("101"));
    }

    @Test
    public void noonAndMidnightKeepTheirOwnMarker() {
        dashboard();
        patronForm();
        // Opens the time picker; the next line sets the time directly on the latest dialog before
        // button1 confirms it.
        steps("pick listViewQuestionList 6", "click " + OPTIONS);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(12, 30);
        // Hour 12 must read 12 PM and hour 0 must read 12 AM, never 00 or 12 with the wrong
        // marker.
        assertTrue(device.step("click button1").contains("Edittext_Lato_Regular \"12:30 PM\""));
        device.step("click " + OPTIONS);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(0, 5);
        assertTrue(device.step("click button1").contains("Edittext_Lato_Regular \"12:05 AM\""));
        // Opened again, the picker starts from the time shown.
        device.step("click " + OPTIONS);
        assertTrue(device.step("click button1").contains("Edittext_Lato_Regular \"12:05 AM\""));
    }

    /** Before the photo a follow-up that stays hidden until question 101 is "No"; after it a second photo question. */
    @Test
    public void aPhotoIsKeptForItsOwnQuestionAndNotPostedAgainForTheNext() {
        // Removing index 10 takes the photo question out so it can be re-added after the new
        // follow-up. That gives thirteen questions, but the follow-up stays hidden while 101 is
        // unanswered, so twelve are pending.
        JsonArray questions = server.state.list("questionnaires").get(0).getAsJsonObject().getAsJsonArray("questions");
        JsonElement photo = questions.remove(10);
        questions.add(JsonParser.parseString("{\"question\": {\"id\": 112, \"type\": \"input\", \"name\": \"What was dirty?\"}, \"parent_form_question\": "
                + "{\"question\": {\"id\": 101}}, \"parent_form_question_answer\": [\"No\"], \"visibility\": \"yes\", \"required\": \"no\"}"));
        questions.add(photo);
        questions.add(JsonParser.parseString("{\"question\": {\"id\": 113, \"type\": \"upload\", \"name\": \"A photo of the bill\"}, \"visibility\": \"yes\", \"required\": \"yes\"}"));
        dashboard();
        String s = patronForm();
        assertTrue(s, s.contains("Pending questions: 12"));
        // The photo is at list index 10 because the hidden follow-up is not listed.
        steps("pick listViewQuestionList 10", "click buttonBrowsePicture", "answer src/main/res/drawable/splash02.png");
        s = device.step("click buttonNextQuestion");
        assertTrue(s, s.contains("\"A photo of the bill\""));
        assertTrue(device.step("click buttonNextQuestion").contains("toast: \"Please answer the question\""));
        // Only the first photo has been posted; it is not sent again for the unanswered second
        // upload.
        assertEquals(1, server.state.list("question_answers").size());
        s = device.step("back");
        // The first photo counts as answered, which leaves eleven pending.
        assertTrue(s, s.startsWith("== ActivityQuestionList") && s.contains("Pending questions: 11"));
    }

    @Test
    public void leavingWhileRecordingReleasesTheRecorder() {
        dashboard();
        patronForm();
        steps("pick listViewQuestionList 10", "click buttonUploadSound", "click buttonStartRecording");
        // The activity is kept before leaving so that its recorder can still be inspected after
        // back has closed the screen.
        ActivityQuestionView view = (ActivityQuestionView) device.top();
        assertTrue(device.step("back").startsWith("== ActivityQuestionList"));
        // Leaving mid-recording must release the recorder, not just stop it.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(view.recorder).getState());
    }
}
