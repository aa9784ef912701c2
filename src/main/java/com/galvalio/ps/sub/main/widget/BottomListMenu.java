package com.galvalio.ps.sub.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A menu dialog that sits at the bottom of the screen over the full width, with the page dimmed
 * behind it.
 */
public class BottomListMenu extends Dialog {

    public BottomListMenu(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.5F;
            window.setAttributes(lp);
        }
    }
}
