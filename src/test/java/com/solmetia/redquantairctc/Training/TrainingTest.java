/*
 * Checks the training a shopper must pass before self-assigning an assignment at shop 1003.
 * training() signs in as the shopper, opens the apply screen through
 * AssignmentDetailTest.applyScreen and unlocks the training. The tests pick answers by row index,
 * submit, and then read the dialog, each question header's colour or the mission the server
 * stored.
 */
package com.solmetia.redquantairctc.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.solmetia.redquantairctc.AssignmentDetail.AssignmentDetailTest;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

import device.AppTest;

public class TrainingTest extends AppTest {
    /** The shopper's training for the self-assigned Cafe Aroma visit at Saket (shop 1003). */
    private String training() {
        signIn("shopper@example.com", "shop123");
        // Before training, the apply screen shows the unlock heading but no apply button.
        String s = AssignmentDetailTest.applyScreen(device, 1003);
        assertTrue(s, s.startsWith("== ActivityApply") && s.contains("[heading_unlock]") && !s.contains("[btn_apply]"));
        return device.step("click btn_unlock");
    }

    /**
     * Question i is child i of the dynamic list, and its header carries the tag "textViewQuestion"
     * plus i; its background must be a ColorDrawable.
     */
    private int header(int question) {
        ViewGroup list = (ViewGroup) device.top().findViewById(R.id.linearLayoutDynamicView);
        return ((ColorDrawable) list.getChildAt(question).findViewWithTag("textViewQuestion" + question).getBackground()).getColor();
    }

    /**
     * Resolves a colour resource to the int that header() returns, so the two can be compared.
     */
    private int color(int id) {
        return device.top().getResources().getColor(id);
    }

    @Test
    public void wrongAnswersAreMarkedAndOnlyRadioAnswersCount() {
        String s = training();
        assertTrue(s, s.startsWith("== ActivityTrainingSection") && s.contains("TextView \"May you tell the staff that you are auditing them?\"\nRadioButton \"Yes\"\nRadioButton \"No\"\n"
                + "TextView \"What do you keep after the visit?\"\nCheckBox \"The bill\"\nCheckBox \"The cup\"\nTextView \"When do you fill in the questionnaire?\""));
        // pick clicks the n-th shown CompoundButton inside the list, counted across all questions:
        // 0 and 1 are Yes and No, 2 and 3 the two checkboxes, so 5 lies in the third question.
        device.step("pick linearLayoutDynamicView 5");
        s = device.step("click buttonTrainingQuestionSectionSubmit");
        assertTrue(s, s.contains("dialog: \"\" \"Some answers are wrong. Please check them and try again.\""));
        assertEquals(color(R.color.rq_grey), header(0));
        // After the failed submit the third question's header turns pink, while the first keeps
        // its grey.
        assertEquals(color(R.color.rq_btn_pink), header(2));
        device.step("click button1");
        // Rows 1 and 3 are "No" and "The cup", added to the earlier pick of row 5, and together
        // they pass.
        device.step("pick linearLayoutDynamicView 1");
        device.step("pick linearLayoutDynamicView 3");
        s = device.step("click buttonTrainingQuestionSectionSubmit");
        assertTrue(s, s.startsWith("== ActivityApply") && s.contains("\"The assignment is yours: visit Cafe Aroma, Saket on " + AssignmentDetailTest.day(1) + ".\""));
        // Passing turns the server's mission for shop 1003 to approved.
        assertEquals("approved", server.state.find("missions", "shop_id", 1003).get("type").getAsString());
    }

    @Test
    public void spentAttemptsGetTheServersMessage() {
        training();
        // Two submits with nothing picked use up both attempts; the server's refusal then shows
        // again when self-assign is tried.
        device.step("click buttonTrainingQuestionSectionSubmit");
        device.step("click button1");
        String s = device.step("click buttonTrainingQuestionSectionSubmit");
        String no = "\"You have used all 2 attempts at the Cafe Aroma training, so you cannot self-assign its assignments.\"";
        assertTrue(s, s.contains("dialog: \"\" " + no));
        assertTrue(device.step("click button1").startsWith("== ActivityAssignmentDetail"));
        s = device.step("click btn_self_assign");
        assertTrue(s, s.startsWith("== ActivityAssignmentDetail") && s.contains("dialog: \"\" " + no));
    }
}
