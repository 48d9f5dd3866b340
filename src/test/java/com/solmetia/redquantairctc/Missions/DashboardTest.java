/*
 * Checks the dashboard that the train-feedback account lands on. It covers the day, week and month
 * counters, the zone spinner that loads each zone's trains, and the questionnaire fetched into
 * shared preferences when a train is chosen. It also covers the empty screen on an offline first
 * start, and logout clearing the stored token and questionnaire. Each test except the offline
 * start signs in through dashboard() first.
 */
package com.solmetia.redquantairctc.Missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

public class DashboardTest extends FeedbackFlow {
    @Test
    public void dashboardCountsTheAccountsFeedbacksAndAZoneThenATrainFetchesTheQuestionnaire() {
        String s = dashboard();
        // No dialog and no sync row on opening means no feedback is waiting on the device.
        assertTrue(s, s.startsWith("== DashboardActivity") && !s.contains("dialog:") && !s.contains("[syncTittle]"));
        assertTrue(s, s.contains("[one_day_count] AppCompatTextView \"1\"") && s.contains("[week_count] AppCompatTextView \"1\"")
                && s.contains("[month_count] AppCompatTextView \"1\""));
        s = device.step("pick zone_list 1");
        assertTrue(s, s.contains("[train_list] AppCompatSpinner \"12301: Howrah Rajdhani\"") && !s.contains("Mumbai Rajdhani"));
        // The fetched questionnaire is kept as JSON text under this preferences key, so the check
        // reads it directly instead of through a screen.
        String questions = device.top().getSharedPreferences("preferencequestion", Context.MODE_PRIVATE).getString("QUESTIONCURRENT", "");
        assertTrue(questions, questions.contains("\"count\":11") && questions.contains("A photo of your coach"));
        s = device.step("click start_feedback");
        // The start screen's sign-in button leads to the patron form, prefilled from the chosen
        // train and zone.
        s = device.step("click btn_signin");
        assertTrue(s, s.contains("[train_name_number] Textview_Lato_Light \"12301-Howrah Rajdhani\"") && s.contains("[zone] Edittext_Lato_Regular \"East Zone\""));
    }

    @Test
    public void eachZoneNameLoadsTheTrainsOfItsCode() {
        dashboard();
        Spinner zones = (Spinner) device.top().findViewById(R.id.zone_list);
        Spinner trains = (Spinner) device.top().findViewById(R.id.train_list);
        // Zone codes in the spinner's order: entry i must belong to the i-th zone name, so
        // reordering either one breaks the test.
        String[] codes = {"NZ", "EZ", "SZ", "SCZ", "WZ"};
        for (int i = 0; i < codes.length; i++) {
            device.step("pick zone_list " + i);
            StringBuilder expected = new StringBuilder(), shown = new StringBuilder();
            // Builds the expected list from the server seed in seed order as "number: name|" per
            // train of that zone, for example "A: x|B: y|" for a zone with two trains.
            for (JsonElement e : server.state.list("trains")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("zone").getAsString().equals(codes[i])) expected.append(t.get("number").getAsString()).append(": ").append(t.get("name").getAsString()).append('|');
            }
            for (int k = 0; k < trains.getAdapter().getCount(); k++) shown.append(trains.getAdapter().getItem(k)).append('|');
            // The selected zone's name is the failure message, so a mismatch names the zone.
            assertEquals(zones.getSelectedItem().toString(), expected.toString(), shown.toString());
        }
    }

    @Test
    public void theFirstStartWithoutANetworkShowsAnEmptyDashboard() {
        device.step("network off");
        // With no network the first start gets no zones and no counts, yet the screen still opens
        // with them empty.
        String s = device.step("start DashboardActivity");
        assertTrue(s, s.startsWith("== DashboardActivity") && s.contains("[zone_list] AppCompatSpinner\n") && s.contains("[one_day_count] AppCompatTextView \"\""));
    }

    @Test
    public void logoutWithNothingUnsentReturnsToSignInAndForgetsTheSession() {
        dashboard();
        String s = device.step("click btn_logout");
        assertTrue(s, s.startsWith("== ActivitySignIn"));
        // Logout blanks the access token and removes the questionnaire key, so the next start
        // needs a fresh sign-in and fetch.
        assertEquals("", device.top().getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE).getString("PREF_ST_ACCESS_TOKEN", ""));
        assertFalse(device.top().getSharedPreferences("preferencequestion", Context.MODE_PRIVATE).contains("QUESTIONCURRENT"));
    }
}
