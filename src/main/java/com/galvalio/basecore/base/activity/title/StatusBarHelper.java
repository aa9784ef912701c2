/*
 * Tints the status bar of an activity on API 19 and above by making it translucent and letting
 * StatusBarTintManager paint the chosen colour behind it.
 */
package com.galvalio.basecore.base.activity.title;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.galvalio.basecore.R;
import com.systembar.tint.StatusBarTintManager;

/**
 * 状态栏辅助类
 *
 */
public class StatusBarHelper {

    @TargetApi(19)
    public static void setStatusBarColor(Activity activity, int color){
        // Below KITKAT the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarTintManager tintManager = new StatusBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            // color is a colour resource id; any value not above zero, such as 0 or a negative int
            // like an opaque ARGB literal, falls back to theme_blue.
            if(color > 0) {
                tintManager.setStatusBarTintColor(activity.getResources().getColor(color));
            } else {
                tintManager.setStatusBarTintColor(activity.getResources().getColor(R.color.theme_blue));
            }
        }
    }
}
