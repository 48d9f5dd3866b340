package com.solmetia.redquantairctc.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for amounts next to the rupee sign. The sign itself comes from the text (U+20B9),
 * drawn in Lato Regular or, where Lato lacks the glyph, in the system fallback font.
 */
public class TextView_Rupee extends TextView {

	private static Typeface typeFaceInstance;

	public TextView_Rupee(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Skipped in the layout editor preview, so no font asset is loaded there.
		if (!isInEditMode()) {
			init();
		}
	}

	public TextView_Rupee(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			init();
		}
	}

	public TextView_Rupee(Context context) {
		super(context);
		if (!isInEditMode()) {
			init();
		}
	}

	public void init() {
		// Read once and shared by every instance.
		if (typeFaceInstance == null) {
			typeFaceInstance = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf");
		}
		setTypeface(typeFaceInstance);
	}

}
