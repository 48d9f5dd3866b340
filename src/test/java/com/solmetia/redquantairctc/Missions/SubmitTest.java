/*
 * Checks how a finished train feedback reaches the server. Online it is sent at once with every
 * answer and the counters rise. Offline it waits on the device behind a sync counter until the
 * sync row or logout sends it. Each test first runs the shared dashboard, patron-form and answer
 * steps, then reads the server's stored feedbacks for its checks.
 */
package com.solmetia.redquantairctc.Missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;

public class SubmitTest extends FeedbackFlow {
    /**
     * The last element of the server's list is taken as the feedback just sent, so sends must come
     * one at a time before it is read.
     */
    private JsonObject lastStored() {
        JsonArray all = server.state.list("feedbacks");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Scans the stored feedback's questions array for the id and returns that answer as text, or
     * null when the question is absent.
     */
    private static String answer(JsonObject feedback, String questionId) {
        for (com.google.gson.JsonElement e : feedback.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("question_id").getAsString().equals(questionId)) return e.getAsJsonObject().get("answer").getAsString();
        }
        return null;
    }

    @Test
    public void anOnlineSubmitIsStoredWithItsAnswersAndCounted() {
        dashboard();
        patronForm();
        answerAll();
        String s = device.step("click btn_submit");
        assertTrue(s, s.startsWith("== ThankyouActivity"));
        JsonObject f = lastStored();
        assertEquals("Meera Nair|9876543210|12951|North Zone|B4|22|" + LocalDate.now(), f.get("name").getAsString() + "|" + f.get("mobile").getAsString() + "|"
                + f.get("train_number").getAsString() + "|" + f.get("zone").getAsString() + "|" + f.get("coach_number").getAsString() + "|"
                + f.get("seat_number").getAsString() + "|" + f.get("feedback_date").getAsString());
        // Expected answers follow answerAll(): option 1 of the first question, option 2 of the
        // second, list items 0 and 3 joined by a comma, and the typed number 2.
        assertEquals("No|Average|Pantry,Wi-Fi|2", answer(f, "101") + "|" + answer(f, "102") + "|" + answer(f, "103") + "|" + answer(f, "105"));
        // The contact answer holds the typed name, and the photo answer a file name ending in .png
        // from the picked drawable.
        assertTrue(answer(f, "110").contains("Asha Verma") && answer(f, "111").endsWith(".png"));
        // The braces typed as text are stored unchanged.
        assertEquals("{Clean and on time}", answer(f, "104"));
        // Answers travel inside the feedback rather than as separate records, and both device
        // tables are emptied after the send.
        assertEquals(0, server.state.list("question_answers").size());
        assertEquals(0, feedbacks().size() + answers().size());
        s = device.step("click btn_gotohome");
        // This feedback lifts the day and month counters from 1 to 2, and no sync row shows.
        assertTrue(s, s.startsWith("== DashboardActivity") && s.contains("[one_day_count] AppCompatTextView \"2\"")
                && s.contains("[month_count] AppCompatTextView \"2\"") && !s.contains("[syncTittle]"));
    }

    @Test
    public void anOfflineSubmitWaitsOnTheDeviceUntilSynced() {
        dashboard();
        patronForm();
        answerAll();
        // Counted before the offline submit so the checks below can show that nothing new reached
        // the server.
        int stored = server.state.list("feedbacks").size();
        device.step("network off");
        assertTrue(device.step("click btn_submit").startsWith("== ThankyouActivity"));
        String s = device.step("click btn_gotohome");
        // The waiting feedback shows in the sync count and already counts for the day.
        assertTrue(s, s.contains("[syncTittle] TextView_Lato_Bold \"Sync (1)\"") && s.contains("[one_day_count] AppCompatTextView \"2\""));
        assertEquals(stored, server.state.list("feedbacks").size());
        // Submitting marks the device row confirmed even though it was not sent.
        assertEquals(true, feedbacks().get(0).getIsConfirm());
        s = device.step("click btn_logout");
        // Logout must first send what is waiting, so with no network it stays on the dashboard and
        // shows a toast.
        assertTrue(s, s.startsWith("== DashboardActivity") && s.contains("toast: \"No internet connection\""));
        device.step("network on");
        s = device.step("click syncTittle");
        // Once the feedback is sent, the sync row disappears and the device rows are removed.
        assertTrue(s, !s.contains("[syncTittle]") && s.contains("toast: \"Feedback synced successfully\""));
        assertEquals(stored + 1, server.state.list("feedbacks").size());
        assertEquals("No", answer(lastStored(), "101"));
        assertEquals(0, feedbacks().size() + answers().size());
    }

    /** Logout with feedbacks waiting sends them oldest first, one reply at a time, and then signs out. */
    @Test
    public void logoutSendsEveryWaitingFeedbackInTurnFirst() {
        dashboard();
        patronForm();
        answerAll();
        steps("network off", "click btn_submit", "click btn_gotohome", "network on");
        steps("click start_feedback", "click btn_signin", "type patron_name Ravi Rao", "type mobile_number 9811122233", "type seat_number 5",
                "type coach_number S1", "click btn_checkin");
        answerAll();
        steps("network off", "click btn_submit");
        // Two feedbacks now wait on the device.
        assertTrue(device.step("click btn_gotohome").contains("\"Sync (2)\""));
        int stored = server.state.list("feedbacks").size();
        device.step("network on");
        assertTrue(device.step("click btn_logout").startsWith("== ActivitySignIn"));
        JsonArray all = server.state.list("feedbacks");
        assertEquals(stored + 2, all.size());
        // The server's order matches the submit order, with the earlier patron first.
        assertEquals("Meera Nair|Ravi Rao", all.get(stored).getAsJsonObject().get("name").getAsString() + "|" + all.get(stored + 1).getAsJsonObject().get("name").getAsString());
        assertEquals(0, feedbacks().size() + answers().size());
    }
}
