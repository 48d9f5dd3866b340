package com.solmetia.redquantairctc.Home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import device.AppTest;

/** Steps and looks shared by the tests of home, search, filter, more assignments and map. */
public abstract class HomeAppTest extends AppTest {
    /** From the launch, as a guest whose device is at lat lng: the screen after "Continue as guest". */
    protected String guestAt(String lat, String lng) {
        device.launch();
        device.step("location " + lat + " " + lng);
        return device.step("click txt_guest_user");
    }

    /** Rows of the shown list (its adapter's, without the loading footers). */
    protected int rows(int listId) {
        ListView list = (ListView) device.top().findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** The texts of row i of the shown list, as its adapter draws it. */
    protected String row(int listId, int i) {
        ListView list = (ListView) device.top().findViewById(listId);
        ListAdapter a = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        texts(a.getView(i, null, list), sb);
        return sb.toString().trim();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) return;
        if (v instanceof TextView) sb.append(' ').append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
}
