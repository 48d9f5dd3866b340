/*
 * Keeps the selection as two fractions of the absolute range. It converts them three ways: to
 * typed values for callers, to x positions for drawing, and from touch x back to fractions during
 * a drag. Programmatic setters and drags both clamp the fractions into 0..1, keep min at or below
 * max, and then invalidate, so onDraw repaints the track, the highlighted span and both thumbs.
 * ACTION_DOWN picks a thumb, each ACTION_MOVE moves it and calls the listener, and ACTION_UP
 * applies the last position, releases the thumb and calls the listener once more. Between down and
 * up or cancel, the parent is asked not to steal the gesture.
 */
package com.solmetia.redquantairctc.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.solmetia.redquantairctc.R;

/**
 * A horizontal bar with two thumbs that select a sub-range [selected min, selected max] of
 * [absolute min, absolute max]. T is the number type of the values (Integer, Long, Short, Byte,
 * Float or Double); integral types are rounded to the nearest whole value. The listener is told
 * while a thumb is dragged and when it is released.
 */
public class RangeBar<T extends Number> extends View {

    /**
     * Callback for changes of the selected range made by the user.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        /**
         * Receives the selection converted back to T. It is called on every drag step and once
         * more on release, including a release where no thumb moved.
         */
        void onRangeSeekBarValuesChanged(RangeBar<?> bar, T minValue, T maxValue);
    }

    private enum Thumb { MIN, MAX }

    /**
     * Kept as T so that normalizedToValue can tell by instanceof which number type to build; all
     * arithmetic uses the double copies below.
     */
    private final T absoluteMinValue, absoluteMaxValue;
    private final double absoluteMinValuePrim, absoluteMaxValuePrim;

    /**
     * Selected values as fractions of the absolute range, 0 to 1, with min never above max.
     */
    private double normalizedMinValue = 0d;
    /**
     * The defaults select the whole absolute range until a setter or a drag changes them.
     */
    private double normalizedMaxValue = 1d;

    /**
     * Null while no thumb is being dragged; onDraw paints whichever thumb is named here with the
     * darker paint.
     */
    private Thumb pressedThumb = null;
    /**
     * Set when a touch lands on both thumbs at once; the first move decides which one is dragged.
     */
    private boolean bothPressed = false;
    /**
     * The x of ACTION_DOWN, compared with the first move's x only when both thumbs were hit.
     */
    private float downX;

    private OnRangeSeekBarChangeListener<T> listener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressedThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sizes are in dp scaled by density. At density 2 the thumb radius is 24px, the track 8px high
     * and the padding 32px, so a thumb sitting at either end still fits inside the view.
     */
    private final float thumbRadius;
    private final float barHeight;
    private final float padding;

    public RangeBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMinValuePrim = absoluteMinValue.doubleValue();
        absoluteMaxValuePrim = absoluteMaxValue.doubleValue();

        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 4 * density;
        padding = thumbRadius + 4 * density;

        int pink = context.getResources().getColor(R.color.rq_btn_pink);
        barPaint.setColor(context.getResources().getColor(R.color.rq_light_grey));
        rangePaint.setColor(pink);
        thumbPaint.setColor(pink);
        pressedThumbPaint.setColor(context.getResources().getColor(R.color.rq_pink_dark));

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * Values outside the absolute range are clamped; a min above the selected max pushes the max
     * up with it.
     */
    public void setSelectedMinValue(T value) {
        // A zero-width range would divide by zero in valueToNormalized, so the min thumb goes
        // straight to the left end.
        if (absoluteMaxValuePrim - absoluteMinValuePrim == 0) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Values outside the absolute range are clamped; a max below the selected min pushes the min
     * down with it.
     */
    public void setSelectedMaxValue(T value) {
        // Same zero-width guard as for the min; here the max thumb goes to the right end.
        if (absoluteMaxValuePrim - absoluteMinValuePrim == 0) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /**
     * Example: with max at 0.5, setting min to 0.7 leaves min at 0.7 and raises max to 0.7, so the
     * two thumbs coincide.
     */
    private void setNormalizedMinValue(double value) {
        normalizedMinValue = Math.max(0d, Math.min(1d, value));
        normalizedMaxValue = Math.max(normalizedMaxValue, normalizedMinValue);
        invalidate();
    }

    /**
     * Mirror of the min setter: lowering max below min drags min down to the same fraction.
     */
    private void setNormalizedMaxValue(double value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, value));
        normalizedMinValue = Math.min(normalizedMinValue, normalizedMaxValue);
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // Linear interpolation. For a range of 10..50, the fraction 0.25 gives 10 + 0.25 * 40 =
        // 20.
        double v = absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim);
        Number n;
        // Integral types round half up with Math.round. For 0..100 Integer, 0.255 gives 25.5,
        // which rounds to 26; only Long keeps the long result uncast.
        if (absoluteMinValue instanceof Integer) {
            n = Integer.valueOf((int) Math.round(v));
        } else if (absoluteMinValue instanceof Long) {
            n = Long.valueOf(Math.round(v));
        } else if (absoluteMinValue instanceof Short) {
            n = Short.valueOf((short) Math.round(v));
        } else if (absoluteMinValue instanceof Byte) {
            n = Byte.valueOf((byte) Math.round(v));
        } else if (absoluteMinValue instanceof Float) {
            n = Float.valueOf((float) v);
        } else if (absoluteMinValue instanceof Double) {
            n = Double.valueOf(v);
        } else {
            // Any other Number subclass, such as BigDecimal or AtomicInteger, fails here on the
            // first read of a value.
            throw new IllegalArgumentException("Number class '" + absoluteMinValue.getClass().getName() + "' is not supported");
        }
        return (T) n;
    }

    private double valueToNormalized(T value) {
        // Not clamped here; the setNormalized methods clamp. For 10..50, a value of 60 gives 1.25,
        // which later becomes 1.
        return (value.doubleValue() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    private float normalizedToScreen(double normalized) {
        // Maps 0..1 onto the track between the paddings. With width 300 and padding 32 the usable
        // track is 236px, so 0.5 lands at 32 + 118 = 150.
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    private double screenToNormalized(float screenX) {
        int width = getWidth();
        // A view no wider than both paddings has no track, so any touch reads as 0 instead of
        // dividing by zero or a negative width.
        if (width <= 2 * padding) {
            return 0d;
        }
        double result = (screenX - padding) / (width - 2 * padding);
        // Touches left or right of the track clamp to the ends, so dragging past an edge pins the
        // thumb there.
        return Math.min(1d, Math.max(0d, result));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 200dp wide when the parent gives no constraint; under EXACTLY or AT_MOST it
        // takes the full offered width.
        int width = (int) (200 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Asks for twice the padding, 64px at density 2, and shrinks to the offered height when
        // that is smaller.
        int height = (int) (2 * padding);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float left = padding;
        float right = getWidth() - padding;
        // The grey track spans the full usable width, and the pink span between the thumbs is
        // drawn over it.
        canvas.drawRect(left, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);

        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, rangePaint);

        // Thumbs are drawn last so they cover the ends of the pink span.
        canvas.drawCircle(minX, centerY, thumbRadius, pressedThumb == Thumb.MIN ? pressedThumbPaint : thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, pressedThumb == Thumb.MAX ? pressedThumbPaint : thumbPaint);
    }

    private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
        // Only the horizontal distance counts, up to 1.5 radii either side. With a 24px radius a
        // touch within 36px hits, wherever it falls vertically.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so it consumes no events at all.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean minHit = isInThumbRange(x, normalizedMinValue);
                boolean maxHit = isInThumbRange(x, normalizedMaxValue);
                downX = x;
                // Both thumbs can be hit only when their centres are at most three radii apart,
                // for example when both sit at the same value.
                bothPressed = minHit && maxHit;
                if (bothPressed) {
                    pressedThumb = null;
                } else if (minHit) {
                    pressedThumb = Thumb.MIN;
                } else if (maxHit) {
                    pressedThumb = Thumb.MAX;
                } else {
                    // A touch away from both thumbs goes to the default View handling. Whether
                    // later events of that gesture arrive depends on what it returns.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from intercepting the horizontal drag while a thumb
                    // is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (bothPressed && pressedThumb == null) {
                    // Zero movement keeps both thumbs candidates. The first real move picks one:
                    // rightward picks MAX and leftward picks MIN, so stacked thumbs can be
                    // separated in either direction.
                    if (x == downX) {
                        return true;
                    }
                    pressedThumb = x > downX ? Thumb.MAX : Thumb.MIN;
                }
                if (pressedThumb != null) {
                    trackTouchEvent(x);
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    // Applies the release position before the thumb is cleared, so the final
                    // listener call reports it.
                    trackTouchEvent(x);
                }
                releaseTouch();
                notifyListener();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only resets the touch state; it neither moves a thumb nor notifies the
                // listener.
                releaseTouch();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Undoes everything ACTION_DOWN set, including the request that kept the parent from
     * intercepting.
     */
    private void releaseTouch() {
        pressedThumb = null;
        bothPressed = false;
        setPressed(false);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }

    private void trackTouchEvent(float x) {
        if (pressedThumb == Thumb.MIN) {
            // A dragged thumb stops at the other one instead of pushing it, unlike the
            // programmatic setters.
            normalizedMinValue = Math.min(screenToNormalized(x), normalizedMaxValue);
        } else if (pressedThumb == Thumb.MAX) {
            normalizedMaxValue = Math.max(screenToNormalized(x), normalizedMinValue);
        }
        invalidate();
    }

    /**
     * The listener is optional; without one, drags only move the thumbs.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
