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

/**
 * The five tabs of an internal auditor ("internal" user type). There is no search tab (the list
 * hides its search bar for these users too). Pages 0 and 2 are the same as for other users, so
 * switch_tab(2) still opens the missions, and the "more" tab, where the internal walkthrough ends,
 * is page 4.
 */
public class HomeInternalAuditorViewpagerAdaptor extends FragmentPagerAdapter {

    private static final int[] TITLES = {
            R.string.txt_tab_home,
            R.string.txt_tab_history,
            R.string.txt_tab_missions,
            R.string.txt_tab_refer_earn,
            R.string.txt_tab_more
    };

    Context context;

    public HomeInternalAuditorViewpagerAdaptor(FragmentManager fm, Context context) {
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
