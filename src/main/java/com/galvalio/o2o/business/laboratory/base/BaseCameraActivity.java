/*
 * Base activity that keeps the screen on, hides the title bar and, on API 19 and above, makes the
 * status bar translucent so content can draw under it. onCreate sets window flags and features
 * before super.onCreate, then picks a status bar style by API level. Below 19 the status bar is
 * left unchanged.
 */
package com.galvalio.o2o.business.laboratory.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.mirero.base.utils.ScreenUtils;

public class BaseCameraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 禁止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features must be requested before any content is added, so this call stays ahead
        // of super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the content frame's first child, if it has been set by
        // then, can be adjusted.
        applyStatusBarStyle();
    }

    private void applyStatusBarStyle(){
        if (Build.VERSION.SDK_INT >= 21) {
            applyLollipopStyle();
        } else if (Build.VERSION.SDK_INT >= 19) {
            applyKitKatStyle();
        }
    }

    private void applyLollipopStyle() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(0);

        ViewGroup contentFrameLayout = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            // Turning off fitsSystemWindows lets the first content child draw under the
            // translucent status bar, and insets are then requested again so the change applies.
            ViewCompat.setFitsSystemWindows(parentView, false);
            ViewCompat.requestApplyInsets(parentView);
        }
    }

    private void applyKitKatStyle() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View parentView = contentFrameLayout.getChildAt(0);
        // Drop a leftover status-bar-sized child view
        if (parentView != null && parentView.getLayoutParams() != null && parentView.getLayoutParams().height == ScreenUtils.getStatusBarHeight()) {
            contentFrameLayout.removeView(parentView);
        }
        if (parentView != null) {
            ViewCompat.setFitsSystemWindows(parentView, false);
        }
    }
}
