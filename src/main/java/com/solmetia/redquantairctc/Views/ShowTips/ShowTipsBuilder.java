package com.solmetia.redquantairctc.Views.ShowTips;

import android.app.Activity;
import android.view.View;

/**
 * Collects the settings of one tip and builds its ShowTipsView. Every setter returns the builder,
 * so calls can be chained.
 */
public class ShowTipsBuilder {

    private ShowTipsView showtipsView;

    public ShowTipsBuilder(Activity activity) {
        showtipsView = new ShowTipsView(activity);
    }

    /**
     * The view the tip points at; it is circled when the tip shows.
     */
    public ShowTipsBuilder setTarget(View v) {
        showtipsView.setTarget(v);
        return this;
    }

    public ShowTipsBuilder setDescription(String description) {
        showtipsView.setDescription(description);
        return this;
    }

    /**
     * Milliseconds to wait before the tip appears, so the target has been laid out.
     */
    public ShowTipsBuilder setDelay(int delay) {
        showtipsView.setDelay(delay);
        return this;
    }

    public ShowTipsBuilder setCircleColor(int color) {
        showtipsView.setCircleColor(color);
        return this;
    }

    public ShowTipsBuilder setButtonText(String text) {
        showtipsView.setButtonText(text);
        return this;
    }

    public ShowTipsView build() {
        return showtipsView;
    }
}
