/*
 * Shows one image whose drawable resource id is passed to newInstance. The id is kept in the
 * fragment arguments so it survives recreation, and onCreateView reads it back to fill the
 * ImageView in its inflated layout.
 */
package com.solmetia.redquantairctc.Splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmetia.redquantairctc.R;

public class ImageViewFragment extends Fragment {
    public static ImageViewFragment newInstance(int drawable) {
        ImageViewFragment fragment = new ImageViewFragment();
        Bundle args = new Bundle();
        args.putInt("drawable", drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        View view = inflater.inflate(R.layout.fragment_imageview, container, false);
        // Arguments are set only by newInstance, so a fragment built any other way has none to
        // read here.
        int posi = getArguments().getInt("drawable");
        Drawable drawable = context.getResources().getDrawable(posi);
        ImageView img  = (ImageView) view.findViewById(R.id.imageView);
        img.setImageDrawable(drawable);
        return view;
    }
}
