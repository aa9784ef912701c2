package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The drop-down of a selection tab: shows its content view under the tab, full width, and closes
 * on a touch outside.
 */
public class SelectionPopupWindow extends PopupWindow {

    public SelectionPopupWindow(Context context) {
        super(context);
        init();
    }

    public SelectionPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        init();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
