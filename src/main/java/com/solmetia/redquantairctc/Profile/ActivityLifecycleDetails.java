package com.solmetia.redquantairctc.Profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solmetia.redquantairctc.Profile.Fragment.FragmentEducation;
import com.solmetia.redquantairctc.Profile.Fragment.FragmentOwnership;
import com.solmetia.redquantairctc.Profile.Fragment.FragmentProfession;
import com.solmetia.redquantairctc.Profile.Fragment.FragmentTravel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

/**
 * The lifestyle part of the profile, opened from ActivityProfileMain's lifestyle row. It pages
 * through the four lifestyle sections: profession, education, ownership and travel. Each page is
 * one of the section fragments, which loads and saves its own section.
 */
public class ActivityLifecycleDetails extends ActionBarActivity {

    private Toolbar toolbar;
    private ViewPager viewpager_lifestyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifecycle_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_lifestyle_details)));

        viewpager_lifestyle = (ViewPager) findViewById(R.id.viewpager_lifestyle);
        // All four sections stay alive, so edits on one page are not lost by moving to another
        // page and each section loads once when the screen opens.
        viewpager_lifestyle.setOffscreenPageLimit(3);
        viewpager_lifestyle.setAdapter(new LifestylePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Page order: profession, education, ownership, travel.
     */
    private class LifestylePagerAdapter extends FragmentPagerAdapter {

        LifestylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentProfession();
                case 1:
                    return new FragmentEducation();
                case 2:
                    return new FragmentOwnership();
                default:
                    return new FragmentTravel();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getResources().getString(R.string.txt_lifestyle_profession);
                case 1:
                    return getResources().getString(R.string.txt_lifestyle_education);
                case 2:
                    return getResources().getString(R.string.txt_lifestyle_ownership);
                default:
                    return getResources().getString(R.string.txt_lifestyle_travel);
            }
        }
    }
}
