/*
 * Checks the in-app support desk reached from the support screen. It covers the seeded articles
 * listed by category and folder, and ticket creation, which first registers the device and keeps
 * the returned key in shared preferences. It also covers notes and status synced on reopening, and
 * the status text for each kind of failure. The test server keeps the desk's devices, tickets and
 * notes in one JSON object that the tests read and change directly.
 */
package com.solmetia.redquantairctc.More.Feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.Test;

import device.AppTest;

public class InstantSupportTest extends AppTest {
    private JsonObject desk() {
        // Returns the live server state, so changes made here are seen by the app's next request.
        return server.state.root.getAsJsonObject("support_desk");
    }

    /**
     * Opens the support screen, then the desk, leaving the desk on top.
     */
    private String openSupport() {
        device.step("start ActivityFeedbackSupport");
        return device.step("click tv_instant_support");
    }

    /**
     * Fills the ticket form with the given email and description plus a fixed name and subject,
     * then sends it.
     */
    private String sendTicket(String email, String description) {
        device.step("type mobihelp_email " + email);
        device.step("type mobihelp_name Asha");
        device.step("type mobihelp_subject Cannot submit");
        device.step("type mobihelp_description " + description);
        return device.step("click mobihelp_submit");
    }

    /**
     * Asserts each text appears quoted in the screen dump after the previous one, searching from
     * one past the last match; with "A" found at 10, "B" must be found at 11 or later.
     */
    private static void assertInOrder(String s, String... texts) {
        int at = -1;
        for (String t : texts) {
            // Quoting each text makes it match a whole shown string, not part of a longer one.
            int i = s.indexOf("\"" + t + "\"", at + 1);
            assertTrue(t + " after " + at + " in\n" + s, i > at);
            at = i;
        }
    }

    @Test
    public void instantSupportListsTheSeededArticlesByCategoryAndFolder() {
        String s = openSupport();
        assertTrue(s, s.startsWith("== SupportActivity"));
        assertInOrder(s, "Using the app", "Assignments", "How do I apply for an assignment?",
                "Open an assignment from Home and tap Apply. Some assignments ask you to finish a training first.",
                "Can I fill a questionnaire offline?", "Train feedback", "Submitting feedback for a train",
                "Your account", "Signing in", "I forgot my password", "No tickets yet.");
    }

    @Test
    public void aNewTicketRegistersTheDeviceIsStoredAndGetsTheAutoReply() {
        openSupport();
        String s = sendTicket("asha@example.com", "The submit button does nothing.");
        // The auto reply follows the description in the thread, and the creation message comes
        // last.
        assertInOrder(s, "#1 Cannot submit (Open)", "The submit button does nothing.",
                "Support: We have received your request and will get back to you soon.", "Ticket #1 created");
        JsonObject d = desk().getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals("asha@example.com", d.get("email").getAsString());
        // The key stored on the device is the one the server issued at registration.
        assertEquals(d.get("api_key").getAsString(), device.top().getSharedPreferences("mobihelp", Context.MODE_PRIVATE).getString("API_KEY", ""));
        JsonObject t = desk().getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals("The submit button does nothing.", t.get("description").getAsString());
        // The ticket carries the registered device's external id.
        assertEquals(d.get("external_id"), t.get("external_id"));
        assertEquals("Android", t.getAsJsonObject("info").get("os").getAsString());
    }

    @Test
    public void reopeningSupportSyncsTheTicketsAndShowsAnAgentsNote() {
        openSupport();
        sendTicket("asha@example.com", "The submit button does nothing.");
        device.step("back");
        JsonObject n = new JsonObject();
        n.addProperty("id", 7);
        n.addProperty("ticket_id", 1);
        n.addProperty("body", "Please update the app and try again.");
        n.addProperty("created_at", "2030-01-01T10:00:00Z");
        n.addProperty("user_note", false);
        // The agent note and the new status are added on the server after the ticket exists, so
        // reopening the desk must fetch both.
        desk().getAsJsonArray("notes").add(n);
        desk().getAsJsonArray("tickets").get(0).getAsJsonObject().addProperty("status", "Pending");
        // The support screen is on top again, so one click reopens the desk.
        String s = device.step("click tv_instant_support");
        assertInOrder(s, "#1 Cannot submit (Pending)", "Support: We have received your request and will get back to you soon.",
                "Support: Please update the app and try again.", "asha@example.com", "Asha");
    }

    @Test
    public void ticketFailuresShowTheirMessages() {
        openSupport();
        // An address without a domain fails at registration, so no device is stored and the
        // server's error code shows.
        String s = sendTicket("asha", "The submit button does nothing.");
        assertTrue(s, s.contains("[mobihelp_status] TextView \"Failed to process request (code 30)\""));
        assertEquals(0, desk().getAsJsonArray("devices").size());
        // An empty description fails only at ticket creation, and the device registered by this
        // attempt is kept.
        s = sendTicket("asha@example.com", "");
        assertTrue(s, s.contains("[mobihelp_status] TextView \"Ticket creation failed\""));
        assertEquals(1, desk().getAsJsonArray("devices").size());
        assertEquals(0, desk().getAsJsonArray("tickets").size());
        device.step("network off");
        s = sendTicket("asha@example.com", "Again.");
        assertTrue(s, s.contains("[mobihelp_status] TextView \"No Response Received from Server\""));
        device.step("network on");
        // Removing the registered device while the app still holds its key makes the next request
        // fail with the configuration message.
        desk().getAsJsonArray("devices").remove(0);
        s = sendTicket("asha@example.com", "Again.");
        assertTrue(s, s.contains("[mobihelp_status] TextView \"Invalid configuration\""));
        // No ticket was ever created, so none is listed.
        assertFalse(s, s.contains("#1"));
    }
}
