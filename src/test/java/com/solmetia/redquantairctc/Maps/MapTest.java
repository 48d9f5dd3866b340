/*
 * Drives the home screen's map action as a guest placed at fixed coordinates. It checks the
 * assignment list the map shows, the detail screen a row opens and the back stack. It then checks
 * the single-row message list shown when the radius filter leaves nothing in range.
 */
package com.solmetia.redquantairctc.Maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmetia.redquantairctc.Home.HomeAppTest;

import org.junit.Test;

public class MapTest extends HomeAppTest {
    @Test
    public void mapListsAMarkerPerAssignmentAndOpensItsDetail() {
        guestAt("28.61", "77.20");
        String s = device.step("menu action_map");
        assertTrue(s, s.startsWith("== ActivityMap") && s.contains("[list] ListView\n  [0] \"Urban Threads\" \"Exchange only\""));
        // Counting the list's rows catches extra entries that the text check above would miss; 25
        // assignments are seeded within range of these coordinates.
        assertEquals(25, rows(android.R.id.list));
        s = device.step("pick list 0");
        assertTrue(s, s.startsWith("== ActivityAssignmentDetail\n[toolbar] Toolbar\nAppCompatTextView \"Connaught Place\""));
        assertTrue(device.step("back").startsWith("== ActivityMap"));
        assertTrue(device.step("back").startsWith("== ActivityHome"));
    }

    @Test
    public void mapWithNothingInRangeShowsTheMessageAtOwnPosition() {
        guestAt("28.61", "77.20");
        device.step("click tv_radius");
        // Position 1 of the radius bar narrows the range until no seeded assignment is inside, as
        // the toast checked below shows.
        device.step("pick seek_radius 1");
        device.step("click btn_apply");
        String s = device.step("menu action_map");
        assertTrue(s, s.contains("toast: \"No assignments around you.\"") && s.contains("[list] ListView\n  [0] \"No assignments around you.\"\n"));
        assertEquals(1, rows(android.R.id.list));
    }
}
