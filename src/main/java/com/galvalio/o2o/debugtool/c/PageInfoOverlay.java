/*
 * Shows one floating text window in the top-right corner over other content, keeping all state in
 * static fields so there is one overlay per process. The first show call builds the view and adds
 * it through the WindowManager; later calls while it is showing only replace its text. dismiss
 * removes the view and clears the showing flag, so the next show builds a fresh window.
 */
package com.galvalio.o2o.debugtool.c;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * 覆盖屏幕的悬浮窗，显示页面信息
 */
public class PageInfoOverlay {

    private static View overlayView = null;

    private static WindowManager windowManager = null;

    private static WindowManager.LayoutParams layoutParams;

    /**
     * The application context is stored rather than the caller's context, so the static field is
     * not tied to an activity.
     */
    private static Context appContext = null;

    private static TextView pageInfoView;

    public static Boolean showing = false;


    public static void show(Context context,String str) {
        //已经显示了，就更新显示的文字
        if(showing){
            // An empty string leaves the current text unchanged; a null string throws.
            if(!str.isEmpty()){
                pageInfoView.setText(str);
            }
            return;
        }
        showing = true;
        appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        overlayView = createOverlayView(context,str);

        layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows, while
        // older versions use TYPE_PHONE. Both need the draw-over-other-apps permission, or addView
        // fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Touches and key input pass through to whatever is underneath, so the overlay never
        // blocks interaction.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.gravity |= Gravity.RIGHT;

        windowManager.addView(overlayView, layoutParams);
    }

    private static View createOverlayView(Context context,String str) {
        View overlayView = LayoutInflater.from(context).inflate(R.layout.layout_page_info, null);
        pageInfoView = (TextView)overlayView.findViewById(R.id.tv_page_info);
        if(!str.isEmpty()){
            pageInfoView.setText(str);
        }
        return overlayView;
    }

    public static void dismiss() {
        // Calls made before show, or repeated calls, return without touching the window manager.
        if (!showing || overlayView == null) {
            return;
        }
        windowManager.removeView(overlayView);
        showing = false;
    }

}
