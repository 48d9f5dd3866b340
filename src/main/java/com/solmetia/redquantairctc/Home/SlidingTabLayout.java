package com.solmetia.redquantairctc.Home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetia.redquantairctc.R;

/**
 * Tab strip for the home pager: one text tab per page, taken from the adapter's page titles, with
 * a pink bar under the current page. Tapping a tab moves the pager there. The tab views are the
 * children of getstrip() in page order, so getstrip().getChildAt(n) is the tab of page n (the tips
 * point at them). Page changes are passed on to the listener given to setOnPageChangeListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TAB_PADDING_DIPS = 14;
    private static final int TAB_TEXT_SIZE_SP = 14;

    private final SlidingTabStrip strip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new SlidingTabStrip(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * The strip holding one tab view per page, in page order.
     */
    public LinearLayout getstrip() {
        return strip;
    }

    /**
     * Page changes of the pager set with setViewPager are passed on to this listener, after the
     * strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Builds the tabs from the pager's adapter and follows the pager from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        strip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = createTabView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(tabClickListener);
            strip.addView(tab);
        }
        strip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
        setSelectedTab(viewPager.getCurrentItem());
    }

    private TextView createTabView(Context context) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        tab.setTextColor(getResources().getColorStateList(R.color.toolbar_title_selector));
        tab.setClickable(true);
        int padding = (int) (TAB_PADDING_DIPS * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tab;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void setSelectedTab(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = strip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = strip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Keeps the current tab near the left edge, with the previous tab partly visible.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= selectedChild.getWidth() / 2;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = strip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            strip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = strip.getChildAt(position);
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A jump without a drag (a tab tap or setCurrentItem) still moves the bar at once.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                strip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            setSelectedTab(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < strip.getChildCount(); i++) {
                if (v == strip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * The row of tabs. It draws a thin line along its bottom and a thicker bar under the current
     * tab, sliding between two tabs while the pager is dragged.
     */
    static class SlidingTabStrip extends LinearLayout {

        private static final int BOTTOM_BORDER_DIPS = 1;
        private static final int INDICATOR_DIPS = 3;

        private final Paint borderPaint;
        private final Paint indicatorPaint;
        private final int borderThickness;
        private final int indicatorThickness;

        private int selectedPosition;
        private float selectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            float density = getResources().getDisplayMetrics().density;
            borderThickness = (int) (BOTTOM_BORDER_DIPS * density);
            indicatorThickness = (int) (INDICATOR_DIPS * density);
            borderPaint = new Paint();
            borderPaint.setColor(getResources().getColor(R.color.rq_light_grey));
            indicatorPaint = new Paint();
            indicatorPaint.setColor(getResources().getColor(R.color.rq_btn_pink));
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            final int height = getHeight();
            final int childCount = getChildCount();
            if (childCount > 0 && selectedPosition < childCount) {
                View selectedTitle = getChildAt(selectedPosition);
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                if (selectionOffset > 0f && selectedPosition < (childCount - 1)) {
                    View nextTitle = getChildAt(selectedPosition + 1);
                    left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                    right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
                }
                canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
            }
            canvas.drawRect(0, height - borderThickness, getWidth(), height, borderPaint);
        }
    }
}
