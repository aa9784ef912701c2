package com.mirero.uicomp.multicolumn;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of this package in a single column; MultiColumnListView spreads the items over more.
 */
public class InternalListView extends InternalAbsListView {

    public InternalListView(Context context) {
        super(context);
    }

    public InternalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InternalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
