/*
 * Handles /app/set_brightness by raising the host activity's screen brightness to full and keeping
 * the screen on. The current brightness is saved in a field first. If the view is a BridgeWebView,
 * a clear listener registered on it restores that saved value when the view is cleared. Without a
 * host activity nothing changes.
 */
package com.galvalio.o2o.h5.handler.app;

import android.app.Activity;
import android.net.Uri;
import android.view.WindowManager;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.mirero.base.utils.SystemUtil;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.jsbridge.view.BridgeWebView.ClearListener;

/**
 * 调节屏幕亮度
 *
 */
public class BrightnessHandler extends UrlAction {
    /**
     * Full-scale value passed to setScreenBrightness.
     */
    private final static int BRIGHTNESS = 255;
    /**
     * -1 means no reading has been taken; onClear restores only values of zero or more.
     */
    private int originalBrightness = -1;
    private ClearListener brightnessListener = null;

    @Override
    protected boolean handle(final WebView webView, String url, Uri uri) {

        final Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            // Read before BRIGHTNESS is applied, otherwise the saved value would already be the
            // raised one.
            originalBrightness = SystemUtil.getScreenBrightness();
            if (webView instanceof BridgeWebView) {
                brightnessListener = new ClearListener() {
                    @Override
                    public void onClear() {
                        if (originalBrightness >= 0) {
                            SystemUtil.setScreenBrightness(activity, originalBrightness);
                        }
                        // Dropping the reference after restoring lets a later request register a
                        // fresh listener.
                        brightnessListener = null;
                    }
                };
                ((BridgeWebView) webView).addClearListener(brightnessListener);
            }
            SystemUtil.setScreenBrightness(activity, BRIGHTNESS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return true;
    }


    @Override
    public String getPath() {
        return "/app/set_brightness";
    }
}
