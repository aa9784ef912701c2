/*
 * Row of dot indicators in which setSelected marks the child at the given index as selected and
 * clears the selection on every other child.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageIndicatorView extends LinearLayout {

    private int currentIndex = 0;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An index outside 0 to count-1 leaves every dot unselected. Every child must be an ImageView,
     * or the cast throws.
     */
    public void setSelected(int index) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            if (index == i) {
                dot.setSelected(true);
            } else {
                dot.setSelected(false);
            }
        }
    }
}
