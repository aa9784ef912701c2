package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;

/**
 * The app's horizontal list: inside a swipe-back page it lets the page take a rightward swipe
 * only while the list shows its first item from the start.
 */
public class CommonHorizontalListView extends SlidingHorizontalListView {

    public CommonHorizontalListView(Context context) {
        super(context);
    }

    public CommonHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
