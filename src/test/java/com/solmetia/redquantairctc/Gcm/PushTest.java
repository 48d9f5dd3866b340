/*
 * Sends the same push before and after sign-in and checks that it raises a notification only for a
 * signed-in user. The notification opens the notifications list on its own, and back from there
 * leads to home and then out of the app.
 */
package com.solmetia.redquantairctc.Gcm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import device.AppTest;

public class PushTest extends AppTest {
    private static final String PUSH = "push {\"title\":\"Payment made\",\"message\":\"Rs 450 is on its way\",\"notification_type\":5}";

    @Test
    public void aPushShowsOnlyWhenSignedInAndOpensTheNotificationsAlone() {
        device.launch();
        // Before sign-in the push raises no notification.
        assertFalse(device.step(PUSH).contains("notification:"));
        signIn("shopper@example.com", "shop123");
        assertTrue(device.step(PUSH).contains("notification: \"Payment made\" \"Rs 450 is on its way\""));
        String s = device.step("click notification");
        assertTrue(s, s.startsWith("== ActivityNotification") && s.contains("[lst_notfn] ListView"));
        // Opened from a push, back goes to home as a new task.
        assertTrue(device.step("back").startsWith("== ActivityHome"));
        device.step("back");
        // Back from home asks to exit, button1 confirms it, and then no activity is left.
        assertTrue(device.step("click button1").startsWith("== (no activity)"));
    }
}
