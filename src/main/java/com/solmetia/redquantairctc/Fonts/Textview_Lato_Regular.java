/*
 * Makes a TextView draw in Lato Regular. Each constructor calls init() outside the layout editor,
 * and init() reads the asset font once into a static field and sets it.
 */
package com.solmetia.redquantairctc.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in Lato Regular.
 */
public class Textview_Lato_Regular extends TextView {

	private static Typeface typeFaceInstance;

	public Textview_Lato_Regular(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			init();
		}
	}

	public Textview_Lato_Regular(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			init();
		}
	}

	public Textview_Lato_Regular(Context context) {
		super(context);
		if (!isInEditMode()) {
			init();
		}
	}

	/**
	 * Calling this again only reapplies the cached face; the asset is not read again.
	 */
	public void init() {
		// Read once and shared by every instance.
		if (typeFaceInstance == null) {
			typeFaceInstance = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf");
		}
		setTypeface(typeFaceInstance);
	}

}
