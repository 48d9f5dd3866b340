/*
 * Displays one section of dashboard data: a header plus two elements, each with a title and a
 * subtitle. newInstance wraps the section with Parceler and stores it in the fragment arguments,
 * and onCreateView reads it back and writes its five strings, trimmed, into the inflated layout.
 * The fragment therefore has to be created through newInstance, since onCreateView reads the
 * arguments without checking them.
 */
package com.solmetia.redquantairctc.More.DashBoard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.More.DashBoard.Models.GetScrollSection;
import com.solmetia.redquantairctc.R;

import org.parceler.Parcels;

public class EarnedPointFragment extends Fragment {

    /**
     * Filled from the arguments in onCreateView; it is not set before the view is created.
     */
    GetScrollSection mgetScrollSection;

    /**
     * Keeping the data in the arguments rather than in a field lets the system recreate the
     * fragment with the same section after a configuration change.
     */
    public static EarnedPointFragment newInstance(GetScrollSection getScrollSection) {
        EarnedPointFragment earnedPointFragment = new EarnedPointFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putParcelable("Key_SCROLL_SECTION_DATA", Parcels.wrap(getScrollSection));
        earnedPointFragment.setArguments(args);
        return earnedPointFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // attachToRoot is false because the container attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_statics_scroll_section, container, false);


        // Throws if the fragment was created without newInstance, because getArguments then
        // returns null.
        mgetScrollSection = Parcels.unwrap(getArguments().getParcelable("Key_SCROLL_SECTION_DATA"));

        Textview_Lato_Regular
                txtview_first_header = (Textview_Lato_Regular) contentView.findViewById(R.id.txtview_first_header),
                txtview_sec_ele_sub_title = (Textview_Lato_Regular) contentView.findViewById(R.id.txtview_sec_ele_sub_title),
                txtview_sec_ele_title = (Textview_Lato_Regular) contentView.findViewById(R.id.txtview_sec_ele_title),
                txtview_first_ele_sub_title = (Textview_Lato_Regular) contentView.findViewById(R.id.txtview_first_ele_sub_title),
                txtview_first_ele_title = (Textview_Lato_Regular) contentView.findViewById(R.id.txtview_first_ele_title);




        // Each value is trimmed, so "  Points " shows as "Points"; any null value makes toString
        // throw here.
        txtview_first_header.setText(mgetScrollSection.getHeader_title().toString().trim());
        txtview_sec_ele_sub_title.setText(mgetScrollSection.getSnd_element_subtitle().toString().trim());
        txtview_sec_ele_title.setText(mgetScrollSection.getSnd_element_title().toString().trim());
        txtview_first_ele_sub_title.setText(mgetScrollSection.getFst_element_subtitle().toString().trim());
        txtview_first_ele_title.setText(mgetScrollSection.getFst_element_title().toString().trim());

        return contentView;
    }


}
