/*
 * Builds the overlay once in its constructor: a padded vertical column holding a description and a
 * button. show posts a delayed task that, unless the activity is finishing, positions the column
 * next to the target and then adds this view at full size to the window's decor view. Each draw
 * paints a veil shaped as the whole view minus a circle around the target, outlines that circle,
 * and then draws the column above it. Target geometry is read afresh from getLocationInWindow in
 * both placement and drawing, so the target needs to be laid out when the task runs.
 */
package com.solmetia.redquantairctc.Views.ShowTips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;

/**
 * A full-screen tip laid over the activity's window: a dark veil with a hole circled around the
 * target view, the description text on the free side of the target, and a button. The button
 * removes the tip and then calls ShowTipsViewInterface.gotItClicked(). Touches never reach the
 * screen below while the tip shows.
 */
public class ShowTipsView extends RelativeLayout {

    /**
     * Black with alpha 0xCC, which is 204 of 255, so the screen below stays faintly visible.
     */
    private static final int OVERLAY_COLOR = 0xCC000000;

    private View targetView;
    /**
     * With the default of 0 ms the task still runs on a later pass of the message loop, not during
     * show.
     */
    private int delay = 0;
    private ShowTipsViewInterface callback;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final float density;

    private LinearLayout content;
    private Textview_Lato_Regular tv_description;
    private Button_Lato_Regular btn_got_it;

    public ShowTipsView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        // Swallows touches, so the screen below cannot be used until the tip is dismissed.
        setClickable(true);

        overlayPaint.setColor(OVERLAY_COLOR);
        overlayPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.STROKE);
        // The outline is 4dp thick; setCircleColor replaces only its white default colour.
        circlePaint.setStrokeWidth(4 * density);
        circlePaint.setColor(Color.WHITE);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The same 16dp is used for the column's padding and as the gap above the button.
        int pad = (int) (16 * density);
        content.setPadding(pad, pad, pad, pad);

        tv_description = new Textview_Lato_Regular(context);
        tv_description.setTextColor(Color.WHITE);
        tv_description.setTextSize(18);
        tv_description.setGravity(Gravity.CENTER);
        content.addView(tv_description, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btn_got_it = new Button_Lato_Regular(context);
        // The id comes from app resources, so the button can be found with findViewById like any
        // view in the layout.
        btn_got_it.setId(R.id.btn_got_it);
        LinearLayout.LayoutParams button_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button_params.topMargin = pad;
        content.addView(btn_got_it, button_params);

        btn_got_it.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is removed before the callback runs, so the callback already sees
                // the screen without it.
                dismiss();
                if (callback != null) {
                    callback.gotItClicked();
                }
            }
        });

        addView(content, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void setTarget(View targetView) {
        this.targetView = targetView;
    }

    void setDescription(String description) {
        tv_description.setText(description);
    }

    void setDelay(int delay) {
        this.delay = delay;
    }

    void setCircleColor(int circleColor) {
        circlePaint.setColor(circleColor);
    }

    void setButtonText(String buttonText) {
        btn_got_it.setText(buttonText);
    }

    public void setCallback(ShowTipsViewInterface callback) {
        this.callback = callback;
    }

    /**
     * Adds the tip over the activity's window after the delay. It stays until its button is
     * tapped.
     */
    public void show(final Activity activity) {
        // new Handler() binds to the calling thread's Looper, so show has to be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips adding the overlay to an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                // The decor height stands in for the screen height. If the decor has not been laid
                // out yet it is 0, and placeContent then centres the column.
                placeContent(decor.getHeight());
                decor.addView(ShowTipsView.this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delay);
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Target centre and circle radius in window coordinates, or null without a target.
     */
    private float[] targetCircle() {
        if (targetView == null) {
            return null;
        }
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // The circle's radius is half the target's larger side plus 8dp. A 100x40px target at
        // density 2 gets 50 + 16 = 66px.
        float cx = location[0] + targetView.getWidth() / 2f;
        float cy = location[1] + targetView.getHeight() / 2f;
        float radius = Math.max(targetView.getWidth(), targetView.getHeight()) / 2f + 8 * density;
        return new float[]{cx, cy, radius};
    }

    /**
     * Puts the text below the circle when the target is in the upper half of the screen, else
     * above it; without a target the text is centred.
     */
    private void placeContent(int screenHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float[] circle = targetCircle();
        if (circle == null || screenHeight <= 0) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (circle[1] < screenHeight / 2f) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.topMargin = (int) (circle[1] + circle[2]);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Example: centre y 1500 and radius 66 leave a bottomMargin of 1920 - 1434 = 486, so
            // the column ends just above the circle.
            params.bottomMargin = (int) (screenHeight - (circle[1] - circle[2]));
        }
        content.setLayoutParams(params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int[] own = new int[2];
        // Subtracting the overlay's own window offset turns the target's window coordinates into
        // this view's local coordinates.
        getLocationInWindow(own);
        overlayPath.reset();
        // With even-odd fill, the circle added inside the rectangle becomes a hole, leaving the
        // target uncovered.
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        float[] circle = targetCircle();
        if (circle != null) {
            overlayPath.addCircle(circle[0] - own[0], circle[1] - own[1], circle[2], Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
        if (circle != null) {
            canvas.drawCircle(circle[0] - own[0], circle[1] - own[1], circle[2], circlePaint);
        }
        // Children are drawn after the veil, so the text and button sit on top of it.
        super.dispatchDraw(canvas);
    }
}
