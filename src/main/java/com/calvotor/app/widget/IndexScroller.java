package com.calvotor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index bar of the cinema city list (named so in the cinema layouts); it is the plaza
 * index bar, whose colours the city list sets.
 */
public class IndexScroller extends com.mirero.app.wanhui.widget.IndexScroller {

    public IndexScroller(Context context) {
        super(context);
    }

    public IndexScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
