/*
 * Shows the before, during and after instructions from the intent extras as three swipeable pages
 * with a dot indicator. Each page is a FragmentShopInstructions built from its text and its page
 * index.
 */
package com.solmetia.redquantairctc.History;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.solmetia.redquantairctc.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ActivityShopInstructions extends FragmentActivity {

    private InstructionViewAdapter adapter;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private String before,after,during;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_instructions);

        before=getIntent().getExtras().getString("before");
        after=getIntent().getExtras().getString("after");
        during=getIntent().getExtras().getString("during");

        // The adapter reads the three strings from the activity's fields, so they are taken from
        // the extras before the pager is set up.
        adapter = new InstructionViewAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pageindicator);
        // The indicator follows the pager's page changes and draws one dot per page.
        pageIndicator.setViewPager(viewPager);


    }


    /**
     * A state pager adapter creates each page's fragment when it is needed and may drop it once
     * off screen. getItem therefore builds a fresh fragment from the stored strings each time.
     */
    public class InstructionViewAdapter extends FragmentStatePagerAdapter {

        public InstructionViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at three pages: 0 is before, 1 is during, 2 is after.
            return 3;
        }

        @Override
        public Fragment getItem(int pos) {
            FragmentShopInstructions instructions;
            switch (pos){
                case 0:
                    instructions=FragmentShopInstructions.newInstance(before,0);
                    break;
                case 1:
                    instructions=FragmentShopInstructions.newInstance(during,1);
                    break;
                case 2:
                    instructions=FragmentShopInstructions.newInstance(after,2);
                    break;
                // Any other position falls back to the before page.
                default:
                    instructions=FragmentShopInstructions.newInstance(before,0);
                    break;
            }
            return instructions;
        }
    }
}
