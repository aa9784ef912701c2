/*
 * Holds the Context, Dialog and content view for a subclass, plus screen-size and dp-to-pixel
 * helpers that all read from the stored context. The dialog and contentView fields are public and
 * are not set here, so a subclass such as SheetListDialog assigns them itself.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

public class BaseDialog {
    public Dialog dialog;
    public Context context;
    public View contentView;

    public BaseDialog(Context context) {
        this.context = context;
    }

    /**
     * 获取屏幕宽度值
     * @return 屏幕宽度
     */
    public int getScreenWidth() {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getSize fills the Point with the default display's size in pixels, and it is read again
        // on each call rather than cached.
        windowManager.getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * 获取屏幕高度值
     * @return 屏幕高度值
     */
    public int getScreenHeight() {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * DP值转换为像素
     *
     * @param px DP值
     * @return 像素值
     */
    public int dpToPx(float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating: 45 at
        // density 2.75 gives 123.75 + 0.5 = 124.25, which is cast to 124.
        return (int) (px * scale + 0.5f);
    }
}
