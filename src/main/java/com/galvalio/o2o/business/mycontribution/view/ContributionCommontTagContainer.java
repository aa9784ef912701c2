package com.galvalio.o2o.business.mycontribution.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tags above the contribution pages, one per page title of the pager. Tapping a tag shows
 * its page; the tag of the current page is selected.
 */
public class ContributionCommontTagContainer extends LinearLayout {
    ViewPager viewPager;

    public ContributionCommontTagContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ContributionCommontTagContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ContributionCommontTagContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tag per page of the pager's adapter; the pager must have its adapter set. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tag = new TextView(getContext());
            tag.setText(adapter.getPageTitle(i));
            tag.setGravity(Gravity.CENTER);
            tag.setOnClickListener(new TagContainerClickListener(this, i));
            addView(tag, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTag(pager.getCurrentItem());
    }

    /** Marks the tag at index as selected and the others as not. */
    void selectTag(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
