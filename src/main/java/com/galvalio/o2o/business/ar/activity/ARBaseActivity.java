/*
 * Base screen for the AR activities: after the parent's onCreate it makes the status bar
 * translucent and tints the status and navigation bars in the theme's title colour. It also
 * supplies a default layout that subclasses may override.
 */
package com.galvalio.o2o.business.ar.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.mirero.thememanager.ThemeManager;

public class ARBaseActivity extends GalvalioBaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        tintStatusBar();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void tintStatusBar() {
        // Translucent status bars need API 19, so on older devices nothing is changed and the bars
        // keep their default look.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // The colour is read from ThemeManager once, when the screen is created.
            tintManager.setTintColor(
                    ThemeManager.getInstance().getColor(R.color.skin_common_title_color)
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ar_base_activity;
    }
}
