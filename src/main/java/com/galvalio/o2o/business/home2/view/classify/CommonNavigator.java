package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A scrolling strip of page titles for a MagicIndicator. Titles come from a CommonNavigatorAdapter;
 * the selected title is kept at the scroll pivot, and page selections are reported to an
 * OnPagerSelectListener.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /**
     * Told when a page becomes the selected one.
     */
    public interface OnPagerSelectListener {
        void onPagerSelected(int index);
    }

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private LinearLayout indicatorContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private OnPagerSelectListener onPagerSelectListener;

    private int leftMargin;
    private int rightMargin;
    /** Where the selected title is kept, as a fraction of the strip width. */
    private float scrollPivotX = 0.5f;
    /** When set, titles passed over during a swipe get no enter/leave calls. */
    private boolean skimOver;
    private int selectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setOnPagerSelectListener(OnPagerSelectListener onPagerSelectListener) {
        this.onPagerSelectListener = onPagerSelectListener;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the adapter and builds the titles and the indicator from it.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        init();
    }

    private void init() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        scrollView.addView(content, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(getContext());
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        titleContainer.setPadding(leftMargin, 0, rightMargin, 0);
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        selectedIndex = -1;
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                titleView.onDeselected(i, count);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private IPagerTitleView getTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private int getTitleCount() {
        return titleContainer == null ? 0 : titleContainer.getChildCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = getTitleCount();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        if (!skimOver || Math.abs(position - selectedIndex) <= 1) {
            IPagerTitleView current = getTitleView(position);
            IPagerTitleView next = getTitleView(position + 1);
            if (current != null) {
                current.onLeave(position, count, positionOffset, true);
            }
            if (next != null) {
                next.onEnter(position + 1, count, positionOffset, true);
            }
        }
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        int count = getTitleCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = getTitleView(i);
            if (titleView == null) {
                continue;
            }
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        selectedIndex = position;
        scrollToTitle(position, 0f);
        if (onPagerSelectListener != null) {
            onPagerSelectListener.onPagerSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Scrolls so that the title at position (moved on by offset toward the next one) sits at the
     * scroll pivot.
     */
    private void scrollToTitle(int position, float offset) {
        if (scrollView == null || position < 0 || position >= getTitleCount()) {
            return;
        }
        View current = titleContainer.getChildAt(position);
        float center = titleContainer.getLeft() + current.getLeft() + current.getWidth() / 2f;
        if (offset > 0 && position + 1 < getTitleCount()) {
            View next = titleContainer.getChildAt(position + 1);
            float nextCenter = titleContainer.getLeft() + next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * offset;
        }
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
