package com.solmetia.redquantairctc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image can be zoomed with two fingers (from the fitted size up to MAX_SCALE
 * times) and moved with one finger while zoomed. The image is fitted and centred whenever a new
 * bitmap is set or the view changes size, and it is never dragged past its edges.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private final PointF last = new PointF();
    /**
     * Zoom relative to the fitted image: 1 is fitted, MAX_SCALE the largest.
     */
    private float zoom = 1f;
    private boolean dragging = false;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Keeps the zoom between the fitted size and MAX_SCALE.
                float new_zoom = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
                factor = new_zoom / zoom;
                zoom = new_zoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keep_in_bounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fit_image();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit_image();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving only while one finger is down and the image is larger than fitted.
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoom > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keep_in_bounds();
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down becomes the reference point, so the image does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }

    /**
     * Scales the image to fit the view and centres it; the zoom goes back to 1.
     */
    private void fit_image() {
        Drawable drawable = getDrawable();
        int view_width = getWidth();
        int view_height = getHeight();
        zoom = 1f;
        matrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && view_width > 0 && view_height > 0) {
            float image_width = drawable.getIntrinsicWidth();
            float image_height = drawable.getIntrinsicHeight();
            float scale = Math.min(view_width / image_width, view_height / image_height);
            matrix.postScale(scale, scale);
            matrix.postTranslate((view_width - image_width * scale) / 2f, (view_height - image_height * scale) / 2f);
        }
        setImageMatrix(matrix);
    }

    /**
     * An image smaller than the view on one axis stays centred on that axis; a larger one may not
     * leave a gap between its edge and the view's edge.
     */
    private void keep_in_bounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float image_width = drawable.getIntrinsicWidth() * scale;
        float image_height = drawable.getIntrinsicHeight() * scale;
        float dx = fix_translation(values[Matrix.MTRANS_X], getWidth(), image_width);
        float dy = fix_translation(values[Matrix.MTRANS_Y], getHeight(), image_height);
        matrix.postTranslate(dx, dy);
    }

    private float fix_translation(float translation, float view_size, float image_size) {
        if (image_size <= view_size) {
            return (view_size - image_size) / 2f - translation;
        }
        float min = view_size - image_size;
        if (translation < min) {
            return min - translation;
        }
        if (translation > 0) {
            return -translation;
        }
        return 0;
    }
}
