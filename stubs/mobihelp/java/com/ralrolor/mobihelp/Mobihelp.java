// Stand-in for the support-desk SDK: its entry point. showSupport opens the support screen
// (SupportActivity).
package com.ralrolor.mobihelp;

import android.app.Activity;
import android.content.Intent;

public final class Mobihelp {

    private Mobihelp() {
    }

    public static void showSupport(Activity activity) {
        activity.startActivity(new Intent(activity, SupportActivity.class));
    }
}
