package com.solmetia.redquantairctc.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.solmetia.redquantairctc.R;

import org.junit.Test;

import device.AppTest;

public class NotificationsTest extends AppTest {
    /** Signs in and opens the notification list from the More tab. */
    private String notifications(String email, String password) {
        signIn(email, password);
        device.step("start ActivityHome");
        device.step("pick pager 6");
        return device.step("click tv_notfn");
    }

    /** The background colour of each row the list holds (unread rows are grey). */
    private String rows() {
        ListView list = (ListView) device.top().findViewById(R.id.lst_notfn);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            int c = ((ColorDrawable) list.getAdapter().getView(i, null, list).findViewById(R.id.ll_main).getBackground()).getColor();
            sb.append(c == device.top().getResources().getColor(R.color.white) ? 'r' : 'u');
        }
        return sb.toString();
    }

    @Test
    public void listPagesByTenAndShowsUnreadRowsUntilTheyAreSent() {
        String s = notifications("shopper@example.com", "shop123");
        assertTrue(s, s.contains("[0] \"NEW ASSIGNMENT\" \"New assignment\" \"A new assignment at shop 3 is open\""));
        assertEquals("uuuuurrrrr", rows());
        // Scrolling to the last row loads the next page; that row (a payment) opens its history detail.
        s = device.step("pick lst_notfn 9");
        assertTrue(s, s.startsWith("== ActivityHistoryDetail") && s.contains("[tv_shop_id] Textview_Lato_Medium \"1002\""));
        device.step("back");
        assertEquals("uuuuurrrrrrr", rows());
        s = device.step("pick lst_notfn 11");
        assertTrue(s, s.startsWith("== ActivityProfileMain"));
        // The rows sent once are read from then on, and the badge has nothing left to count.
        device.step("back");
        device.step("back");
        device.step("click tv_notfn");
        assertEquals("rrrrrrrrrr", rows());
        assertEquals(0, device.top().getSharedPreferences("RQ_PREFERENCES", 0).getInt("NOTFN_COUNT", -1));
    }

    @Test
    public void eachTypeOpensWhatItNames() {
        notifications("shopper@example.com", "shop123");
        // 4 rejected: the history detail of the shop; 1 profile: the profile screen.
        String s = device.step("pick lst_notfn 2");
        assertTrue(s, s.startsWith("== ActivityHistoryDetail") && s.contains("[tv_shop_id] Textview_Lato_Medium \"1002\""));
        device.step("back");
        assertTrue(device.step("pick lst_notfn 1").startsWith("== ActivityProfileMain"));
        device.step("back");
        // 3 new assignment: back to home on the missions tab; 2 promote: the brand's other assignments.
        assertTrue(device.step("pick lst_notfn 0").startsWith("== ActivityHome"));
        assertEquals(2, ((ViewPager) device.top().findViewById(R.id.pager)).getCurrentItem());
        device.step("pick pager 6");
        device.step("click tv_notfn");
        assertTrue(device.step("pick lst_notfn 3").startsWith("== ActivityMoreAssignments"));
        assertEquals(502, device.top().getIntent().getIntExtra("cus_id", 0));
        assertEquals("Spice Route", device.top().getIntent().getStringExtra("cus_name"));
    }

    @Test
    public void fromAPushNewAssignmentOpensHomeOnMissionsAsTheOnlyScreen() {
        signIn("shopper@example.com", "shop123");
        device.step("push {\"title\":\"New assignment\",\"message\":\"Shop 3 is open\",\"notification_type\":3}");
        assertTrue(device.step("click notification").startsWith("== ActivityNotification"));
        assertTrue(device.step("pick lst_notfn 0").startsWith("== ActivityHome"));
        assertEquals(2, ((ViewPager) device.top().findViewById(R.id.pager)).getCurrentItem());
        device.step("back");
        assertTrue(device.step("click button1").startsWith("== (no activity)"));
    }

    @Test
    public void anAccountWithoutNotificationsSeesTheServersText() {
        String s = notifications("internal@example.com", "audit123");
        assertTrue(s, s.contains("[tv_no_results] Textview_Lato_Regular \"You have no notifications yet.\""));
    }
}
