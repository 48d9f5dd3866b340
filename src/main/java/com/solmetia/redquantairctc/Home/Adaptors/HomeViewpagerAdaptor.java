package com.solmetia.redquantairctc.Home.Adaptors;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solmetia.redquantairctc.History.FragmentHistory;
import com.solmetia.redquantairctc.Home.FragmentHome;
import com.solmetia.redquantairctc.Missions.FragmentMission;
import com.solmetia.redquantairctc.More.FragmentMore;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.FragmentReferAndEarn;
import com.solmetia.redquantairctc.References.FragmentMyReferences;
import com.solmetia.redquantairctc.Search.FragmentSearch;

/**
 * The seven home tabs. The page numbers are fixed by ActivityHome and the fragments: 0 is the
 * assignment list (the map action shows only there), 2 the missions (switch_tab(2) on a
 * new-notification push and on Event_Mission_Refresh), 5 the search (switch_tab(5) from the
 * list's search bar) and 6 the "more" tab the last tip points at.
 */
public class HomeViewpagerAdaptor extends FragmentPagerAdapter {

    private static final int[] TITLES = {
            R.string.txt_tab_home,
            R.string.txt_tab_history,
            R.string.txt_tab_missions,
            R.string.txt_tab_refer_earn,
            R.string.txt_tab_my_references,
            R.string.txt_tab_search,
            R.string.txt_tab_more
    };

    Context context;

    public HomeViewpagerAdaptor(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentHome();
            case 1:
                return new FragmentHistory();
            case 2:
                return new FragmentMission();
            case 3:
                return new FragmentReferAndEarn();
            case 4:
                return new FragmentMyReferences();
            case 5:
                return new FragmentSearch();
            default:
                return new FragmentMore();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TITLES[position]);
    }
}
