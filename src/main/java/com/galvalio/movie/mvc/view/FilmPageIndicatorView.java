/*
 * A row of page-indicator dots. setPageCount rebuilds one ImageView child per page and selects the
 * first, and setSelected later moves the selection. Each dot's look follows its selected state
 * through the page_indicator_selector drawable. FilmVideoViewPager sizes it from its data and
 * updates it on each page change.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;

public class FilmPageIndicatorView extends LinearLayout {

    public FilmPageIndicatorView(Context context) {
        super(context);
    }

    public FilmPageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloads View.setSelected(boolean) with an int and walks all children, so only the child at
     * position ends up selected. For example, position 2 of 4 selects child 2 and clears 0, 1 and
     * 3, and a position outside 0..count-1 clears them all. Every child must be an ImageView for
     * the cast to work.
     */
    public void setSelected(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView view = (ImageView) getChildAt(i);
            if (position == i)
                view.setSelected(true);
            else
                view.setSelected(false);
        }
    }

    /**
     * The order matters: the dots are created first, and then child 0 is marked selected.
     */
    public void setPageCount(int pageCount) {
        createIndicators(pageCount);
        ((ImageView) getChildAt(0)).setSelected(true);
    }

    /**
     * Old dots are removed first, so a second call replaces rather than appends; for example, a
     * count of 5 followed by 3 leaves 3 children.
     */
    private void createIndicators(int pageCount) {
        if (getChildCount() > 0) {
            removeAllViews();
        }

        for (int i = 0; i < pageCount; i++) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
            indicator.setLayoutParams(params);
            indicator.setPadding(Utils.px2dip(getContext(), 15.0F), 0, 0, 0);
            indicator.setImageResource(R.drawable.page_indicator_selector);
            addView(indicator);
        }
    }

    /**
     * Margin in pixels applied to both sides of each dot, so neighbouring dots sit 5 + 5 = 10 px
     * apart.
     */
    private int itemMargin = 5;
}
