package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mirero.sliding.view.SlidingHorizontalScrollView;

/**
 * The app's horizontal scroll view: inside a swipe-back page it lets the page take a rightward
 * swipe only while it is scrolled to its start.
 */
public class CommonHorizontalScrollView extends SlidingHorizontalScrollView {

    public CommonHorizontalScrollView(Context context) {
        super(context);
    }

    public CommonHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
