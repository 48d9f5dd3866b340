/*
 * Supplies a view pager with six image pages, each built by ImageViewFragment.newInstance for one
 * splash drawable. The pager calls getCount to learn the page count and getItem whenever it needs
 * a page. FragmentStatePagerAdapter can drop a page's fragment and ask for it again later, so
 * getItem builds a new one on each call.
 */
package com.solmetia.redquantairctc.Splash.Adaptors;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Splash.ImageViewFragment;

public class ImagePageViewAdapter extends FragmentStatePagerAdapter {

	public ImagePageViewAdapter(FragmentManager f) {
		super(f);
	}

	@Override
	public int getCount() {
		// Must stay equal to the number of cases in getItem that map to distinct images.
		return 6;
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment f;

		switch (pos) {

		case 0:
			f = ImageViewFragment.newInstance(R.drawable.splash01);
			break;

		case 1:
			f = ImageViewFragment.newInstance(R.drawable.splash02);
			break;

		case 2:
			f = ImageViewFragment.newInstance(R.drawable.splash03);
			break;

		case 3:
			f = ImageViewFragment.newInstance(R.drawable.splash04);
			break;

		case 4:
			f = ImageViewFragment.newInstance(R.drawable.splash05);
			break;

		case 5:
			f = ImageViewFragment.newInstance(R.drawable.splash06);
			break;
			
		// Only reached for a position outside 0 to 5; it falls back to the first image instead of
		// leaving the fragment unset.
		default:
			f = ImageViewFragment.newInstance(R.drawable.splash01);
			break;
		}

		return f;
	}
}
