/*
 * Drives the screen that lists a brand's other assignments. It is reached either through the more
 * link on home, after signing in as a guest at a location, or started directly with brand extras.
 * The tests check its title, rows, paging and the detail screen a row opens, and that a brand the
 * server rejects leaves a single error dialog.
 */
package com.solmetia.redquantairctc.MoreAssignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmetia.redquantairctc.Home.HomeAppTest;
import com.solmetia.redquantairctc.R;

import org.junit.Test;

public class MoreAssignmentsTest extends HomeAppTest {
    @Test
    public void moreLinkListsTheBrandsOtherAssignmentsPageByPage() {
        guestAt("28.61", "77.20");
        String s = device.step("click tv_more");
        assertTrue(s, s.startsWith("== ActivityMoreAssignments\n[toolbar] Toolbar\nAppCompatTextView \"Cafe Aroma\""));
        assertEquals(2, rows(R.id.lst_more_asgn));
        assertTrue(row(R.id.lst_more_asgn, 0).startsWith("Karol Bagh ₹ 550"));
        assertTrue(device.step("pick lst_more_asgn 1").startsWith("== ActivityAssignmentDetail\n[toolbar] Toolbar\nAppCompatTextView \"Cafe Aroma\""));
        device.step("back");
        device.step("back");
        device.step("start ActivityMoreAssignments cus_name=FreshMart cus_id:int=509 shop_id:int=1015");
        // A first page holds ten rows; picking the last one and coming back shows an eleventh, so
        // reaching the end appends the next page to the list.
        assertEquals(10, rows(R.id.lst_more_asgn));
        device.step("pick lst_more_asgn 9");
        device.step("back");
        assertEquals(11, rows(R.id.lst_more_asgn));
    }

    @Test
    public void failedFirstPageLeavesOnlyTheErrorDialog() {
        guestAt("28.61", "77.20");
        String s = device.step("start ActivityMoreAssignments cus_name=Nobody cus_id:int=999");
        assertTrue(s, s.contains("dialog: \"\" \"No such brand.\""));
        // Splitting with limit -1 keeps trailing empty pieces, so the count of pieces minus one is
        // the exact number of printed dialogs; a second dialog would make it 2.
        assertEquals(1, s.split("dialog:", -1).length - 1);
    }
}
