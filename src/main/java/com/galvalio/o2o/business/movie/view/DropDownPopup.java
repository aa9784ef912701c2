package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup that opens right below its anchor view and closes on an outside touch.
 */
public class DropDownPopup extends PopupWindow {

    public DropDownPopup(Context context) {
        super(context);
        init();
    }

    public DropDownPopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    private void init() {
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside touches to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
