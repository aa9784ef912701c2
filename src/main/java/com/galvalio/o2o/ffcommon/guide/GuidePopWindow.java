package com.galvalio.o2o.ffcommon.guide;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 标题栏菜单等引导弹窗
 */
public class GuidePopWindow extends PopupWindow {

    public GuidePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // A window whose host has already gone away cannot show a popup.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
