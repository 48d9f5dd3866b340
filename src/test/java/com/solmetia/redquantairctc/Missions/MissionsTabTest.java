/*
 * Signs in as the shopper and checks the missions page of the home pager. It covers the list of
 * applications, the search filter on city, and opening one into the mission screen with the shop
 * passed both as a parceled model and as an int extra.
 */
package com.solmetia.redquantairctc.Missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;

import org.junit.Test;
import org.parceler.Parcels;

import device.AppTest;

public class MissionsTabTest extends AppTest {
    @Test
    public void aShoppersMissionsTabListsItsApplicationsFiltersThemAndOpensOne() {
        signIn("shopper@example.com", "shop123");
        device.step("start ActivityHome");
        String s = device.step("pick pager 2");
        assertTrue(s, s.contains("[0] \"Mystery dine-in audit\" \"Cafe Aroma\" \"Andheri,Mumbai\"") && s.contains("[1] \"Store checkout audit\" \"Style Mart\""));
        // The search matches on location text, so only the entry in that city stays listed.
        s = device.step("type search bengaluru");
        assertTrue(s, s.contains("[0] \"Store checkout audit\"") && !s.contains("Cafe Aroma"));
        s = device.step("pick lst_asgn 0");
        assertTrue(s, s.startsWith("== ActivityMission"));
        HomeListAdaptorModel shop = Parcels.unwrap(device.top().getIntent().getParcelableExtra("shop"));
        assertEquals(7002, shop.getShop_id());
        assertEquals(7002, device.top().getIntent().getIntExtra("shop_id", 0));
        // Back leaves the mission screen.
        assertFalse(device.step("back").contains("== ActivityMission"));
    }
}
