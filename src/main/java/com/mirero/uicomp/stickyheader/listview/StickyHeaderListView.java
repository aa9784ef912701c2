package com.mirero.uicomp.stickyheader.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sticky-header list under this package's name; all behaviour is in
 * com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView.
 */
public class StickyHeaderListView extends com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView {

    public StickyHeaderListView(Context context) {
        super(context);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
