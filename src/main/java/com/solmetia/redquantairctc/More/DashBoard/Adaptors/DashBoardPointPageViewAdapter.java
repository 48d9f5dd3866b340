/*
 * Turns the scroll_section array of a StatisticsMain into swipeable pages. The pager asks getCount
 * for the page count, which is the array's length, and calls getItem with each page index to build
 * an EarnedPointFragment from the matching element. Only a reference to the model is kept, so the
 * pager sees whatever array the model holds at each call.
 */
package com.solmetia.redquantairctc.More.DashBoard.Adaptors;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solmetia.redquantairctc.More.DashBoard.EarnedPointFragment;
import com.solmetia.redquantairctc.More.DashBoard.Models.StatisticsMain;

public class DashBoardPointPageViewAdapter extends FragmentStatePagerAdapter {


    private StatisticsMain mStatisticsMain;

    public DashBoardPointPageViewAdapter(FragmentManager fm,StatisticsMain statisticsMain) {
        super(fm);
        this.mStatisticsMain=statisticsMain;
    }

    @Override
    public int getCount() {
        // Needs a non-null scroll_section. An array of length 3 gives pages 0, 1 and 2.
        return mStatisticsMain.getScroll_section().length;
    }

    @Override
    public Fragment getItem(int position) {

        EarnedPointFragment mFragment;
        // Every branch, including default, passes scroll_section[position], so page 2 gets element
        // 2. A position at or past the array length throws ArrayIndexOutOfBoundsException.
        switch (position) {
            case 0:

                mFragment = EarnedPointFragment.newInstance(mStatisticsMain.getScroll_section()[0]);

                break;

            case 1:

                mFragment = EarnedPointFragment.newInstance(mStatisticsMain.getScroll_section()[1]);

                break;
            case 2:

                mFragment = EarnedPointFragment.newInstance(mStatisticsMain.getScroll_section()[2]);

                break;
            case 3:

                mFragment = EarnedPointFragment.newInstance(mStatisticsMain.getScroll_section()[3]);

                break;

            default:
                mFragment = EarnedPointFragment.newInstance(mStatisticsMain.getScroll_section()[position]);
                break;
        }

        return mFragment;
    }


}
