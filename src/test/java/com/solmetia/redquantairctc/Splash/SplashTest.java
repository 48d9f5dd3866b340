/*
 * Checks the splash screen: the location prompt on launch, the six-page pager, the registration id
 * stored during launch, and the sign-in, sign-up and guest links.
 */
package com.solmetia.redquantairctc.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.solmetia.redquantairctc.R;

import org.junit.Test;

import device.AppTest;

public class SplashTest extends AppTest {
    @Test
    public void launchShowsLocationPromptThenSplashAndStoresRegistrationId() {
        String s = device.launch();
        assertTrue(s, s.startsWith("== SplashActivity"));
        // The location dialog stays until a location arrives; the location step below feeds one
        // and the dialog is gone.
        assertTrue(s, s.contains("dialog: \"\" \"Getting your location"));
        assertTrue(s, s.contains("[btn_signin]") && s.contains("[btn_signup]") && s.contains("[txt_guest_user]") && s.contains("[splash_pageindicator]"));
        assertEquals(6, ((ViewPager) device.top().findViewById(R.id.splash_pager)).getAdapter().getCount());
        // The registration id must already be stored when launch() returns, since the screen
        // settles before it is printed.
        assertFalse(device.top().getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE).getString("REG_ID", "").isEmpty());
        s = device.step("location 28.61 77.20");
        assertFalse(s, s.contains("dialog:"));
    }

    @Test
    public void guestLinkOpensLocationSelect() {
        device.launch();
        // Far from every seeded city, so location select stays open (near one it opens home).
        device.step("location 12.97 77.59");
        assertTrue(device.step("click txt_guest_user").startsWith("== ActivityLocationSelect"));
    }

    @Test
    public void signInAndSignUpButtonsOpenTheirScreens() {
        device.launch();
        assertTrue(device.step("click btn_signin").startsWith("== ActivitySignIn"));
        // The splash stays on the stack below sign-in, so back returns to it.
        assertTrue(device.step("back").startsWith("== SplashActivity"));
        assertTrue(device.step("click btn_signup").startsWith("== ActivitySignUp"));
    }
}
