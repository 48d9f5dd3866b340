/*
 * Shows one page of shop instructions: a body text plus a heading chosen by the page position.
 * newInstance stores the text and the position in the fragment arguments, and onCreateView reads
 * them back with defaults of empty text and position 0. Positions 0, 1 and 2 give the headings
 * BEFORE, DURING and AFTER.
 */
package com.solmetia.redquantairctc.History;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;

import java.util.Locale;

public class FragmentShopInstructions extends Fragment {
    View main;

    int position;
    String text;
    Textview_Lato_Regular tv_heading;
    Textview_Lato_Medium tv_main;

    /**
     * Passing values through setArguments lets Android restore them when it recreates the
     * fragment, which fields set in a constructor would not survive.
     */
    public static FragmentShopInstructions newInstance(
            String text, int position) {
        FragmentShopInstructions fragobj = new FragmentShopInstructions();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("text", text);
        fragobj.setArguments(bundle);
        return fragobj;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main = inflater.inflate(R.layout.fragment_shop_instructions, null, false);
        text = getArguments().getString("text", "");
        position = getArguments().getInt("position", 0);
        tv_heading = (Textview_Lato_Regular) main.findViewById(R.id.tv_heading);
        tv_main = (Textview_Lato_Medium) main.findViewById(R.id.tv_main);
        // Any position other than 0 to 2 leaves the heading as the layout defines it.
        switch (position) {
            case 0:

                // Locale.US makes the upper-casing independent of the device locale, so for
                // example a Turkish locale does not change how "i" is upper-cased.
                tv_heading.setText("before".toUpperCase(Locale.US));
                break;
            case 1:

                tv_heading.setText("during".toUpperCase(Locale.US));

                break;
            case 2:

                tv_heading.setText("after".toUpperCase(Locale.US));
                break;
        }
        tv_main.setText(text);

        return main;
    }
}
