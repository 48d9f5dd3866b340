/*
 * Text view that draws its text in the light font from the app's assets. The font is loaded once
 * and shared by every instance. In the layout editor the font is not applied.
 */
package com.solmetia.redquantairctc.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class Textview_Lato_Light extends Textview_Lato_Medium {

	private static Typeface arialTypeFaceInstance;

	public Textview_Lato_Light(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			init();
		}
	}

	public Textview_Lato_Light(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			init();
		}
	}

	public Textview_Lato_Light(Context context) {
		super(context);
		if (!isInEditMode()) {
			init();
		}
	}

	@Override
	public void init() {
		// The static cache means the asset is decoded on the first call only, and later views
		// reuse that Typeface.
		if (arialTypeFaceInstance == null) {
			arialTypeFaceInstance = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Light.ttf");
		}
		setTypeface(arialTypeFaceInstance);
	}

	

}
