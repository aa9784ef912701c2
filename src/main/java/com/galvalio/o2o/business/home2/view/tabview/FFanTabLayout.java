package com.galvalio.o2o.business.home2.view.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.home2.view.tabview.indicators.Indicator;
import com.galvalio.o2o.business.home2.view.tabview.indicators.LineIndicator;

/**
 * TabLayout whose selected-tab indicator is drawn by an animated Indicator (a LineIndicator by
 * default) that follows the pager scroll instead of the stock underline.
 */
public class FFanTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    private static final int DEFAULT_HEIGHT_DP = 3;

    private final LinearLayout tabStrip;
    private Indicator indicator;
    private int indicatorColor = Color.WHITE;
    private int indicatorHeight;
    private int currentPosition;

    public FFanTabLayout(Context context) {
        this(context, null);
    }

    public FFanTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FFanTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stock indicator is hidden; onDraw draws the animated one.
        super.setSelectedTabIndicatorHeight(0);
        tabStrip = (LinearLayout) super.getChildAt(0);
        indicatorHeight = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        post(new Runnable() {
            @Override
            public void run() {
                if (indicator == null) {
                    setAnimatedIndicator(new LineIndicator(FFanTabLayout.this));
                }
            }
        });
    }

    public void setAnimatedIndicator(Indicator indicator) {
        this.indicator = indicator;
        indicator.setColor(indicatorColor);
        indicator.setHeight(indicatorHeight);
        invalidate();
    }

    public Indicator getAnimatedIndicator() {
        return indicator;
    }

    @Override
    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        indicatorColor = color;
        if (indicator != null) {
            indicator.setColor(color);
            invalidate();
        }
    }

    @Override
    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        if (indicator != null) {
            indicator.setHeight(height);
            invalidate();
        }
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position > currentPosition || position + 1 < currentPosition) {
            currentPosition = position;
        }
        if (indicator != null) {
            int from;
            int to;
            long playTime;
            if (position != currentPosition) {
                // Scrolling back towards the previous tab.
                from = currentPosition;
                to = position;
                playTime = (long) ((1 - positionOffset) * indicator.getDuration());
            } else {
                from = currentPosition;
                to = position + 1 < getTabCount() ? position + 1 : position;
                playTime = (long) (positionOffset * indicator.getDuration());
            }
            indicator.setValues((int) getTabLeft(from), (int) getTabLeft(to),
                    (int) getTabCenter(from), (int) getTabCenter(to),
                    (int) getTabRight(from), (int) getTabRight(to));
            indicator.setPlayTime(playTime);
        }
        if (positionOffset == 0) {
            currentPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public float getTabLeft(int position) {
        View tab = tabStrip == null ? null : tabStrip.getChildAt(position);
        return tab == null ? 0 : tab.getX();
    }

    public float getTabRight(int position) {
        View tab = tabStrip == null ? null : tabStrip.getChildAt(position);
        return tab == null ? 0 : tab.getX() + tab.getWidth();
    }

    public float getTabCenter(int position) {
        View tab = tabStrip == null ? null : tabStrip.getChildAt(position);
        return tab == null ? 0 : tab.getX() + tab.getWidth() / 2f;
    }
}
