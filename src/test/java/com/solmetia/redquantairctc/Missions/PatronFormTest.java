/*
 * Checks the patron form that starts train feedback. A valid form is stored as a local Feedback
 * row, not yet confirmed and holding the questionnaire, and it opens the question list. The field
 * checks run in a fixed order, with one error shown per tap on the check-in button.
 */
package com.solmetia.redquantairctc.Missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.TextView;

import com.solmetia.redquantairctc.database.Feedback;

import java.time.LocalDate;

import org.junit.Test;

public class PatronFormTest extends FeedbackFlow {
    @Test
    public void aValidPatronFormIsKeptOnTheDeviceAndOpensTheQuestionnaire() {
        dashboard();
        String s = patronForm();
        assertTrue(s, s.startsWith("== ActivityQuestionList") && s.contains("\"Was your coach clean?\""));
        // The single device row is compared through one joined string; its confirm flag stays
        // false until the feedback is submitted.
        assertEquals(1, feedbacks().size());
        Feedback f = feedbacks().get(0);
        assertEquals("Meera Nair|9876543210|12951|Mumbai Rajdhani|North Zone|B4|22|" + LocalDate.now() + "|false",
                f.getName() + "|" + f.getNumber() + "|" + f.getTrainNumber() + "|" + f.getTrainName() + "|" + f.getZone() + "|"
                        + f.getCoach() + "|" + f.getSeat() + "|" + f.getFeedbackTime() + "|" + f.getIsConfirm());
        assertTrue(f.getQuestions(), f.getQuestions().contains("A photo of your coach"));
    }

    /** Each tap on Next marks the first field (in the code's order) that is empty or invalid; the email is not checked. */
    @Test
    public void theFieldsAreCheckedInTheCodesOrder() {
        dashboard();
        // Train, number and zone are typed empty to clear their prefill so their checks fire too,
        // and the invalid email must not stop the flow.
        steps("click start_feedback", "click btn_signin", "type train_name", "type train_number", "type zone", "type patron_email not-an-email");
        // Each row holds a field id, the name of its expected error string and the step that fixes
        // it; the mobile number appears twice because five digits fail the same check as an empty
        // field.
        String[][] order = {
                {"patron_name", "error_name_empty", "type patron_name Meera Nair"},
                {"mobile_number", "error_mobile_empty", "type mobile_number 98765"},
                {"mobile_number", "error_mobile_empty", "type mobile_number 9876543210"},
                {"train_name", "error_train_name", "type train_name Mumbai Rajdhani"},
                {"train_number", "error_trainnumber", "type train_number 12951"},
                {"zone", "error_zone", "type zone North Zone"},
                {"seat_number", "error_seat_number", "type seat_number 22"},
                {"coach_number", "error_coach_number", "type coach_number B4"}};
        for (String[] field : order) {
            String s = device.step("click btn_checkin");
            Resources r = device.top().getResources();
            // Ids and strings are resolved by name at run time so the table can stay plain text.
            TextView v = (TextView) device.top().findViewById(r.getIdentifier(field[0], "id", device.top().getPackageName()));
            assertEquals(s, r.getString(r.getIdentifier(field[1], "string", device.top().getPackageName())), String.valueOf(v.getError()));
            // Clears the error by hand so the next pass sees only what the next tap sets.
            v.setError(null);
            device.step(field[2]);
        }
        // With every field valid the form moves on to the question list.
        assertTrue(device.step("click btn_checkin").startsWith("== ActivityQuestionList"));
    }
}
