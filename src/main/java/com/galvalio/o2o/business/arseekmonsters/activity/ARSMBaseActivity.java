/*
 * Base activity for the AR screens. Its onCreate keeps the screen on, removes the title bar and
 * makes the status bar translucent in a way that depends on the API level. It then attaches a
 * cancelable loading overlay to the window's decor view. The overlay is driven through
 * showLoading, showLoadingText and hideLoading. Each of these does nothing when the overlay could
 * not be attached.
 */
package com.galvalio.o2o.business.arseekmonsters.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galvalio.basecore.base.activity.BaseSupportActivity;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMLoadingView;
import com.mirero.galvalio.arseekmonsters.R;

public class ARSMBaseActivity extends BaseSupportActivity {
    private ARSMLoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A window feature request must come before any content is set, so it goes before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because both paths look up the first child of
        // android.R.id.content, and they skip the child steps when there is none yet.
        applyStatusBarStyle();
        initLoadingView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.arsm_layout_base_activity;
    }

    private void applyStatusBarStyle() {
        // API 21 and above takes the first path, API 19 and 20 take the second, and older versions
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBarApi21();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBarApi19();
            return;
        }
    }

    private void setTranslucentStatusBarApi21() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears any system UI flags set earlier on the
        // decor view.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        ViewGroup parent = (ViewGroup) window.findViewById(android.R.id.content);
        View content = parent.getChildAt(0);
        if (content != null) {
            // Turning off fitsSystemWindows lets the content draw under the translucent status
            // bar, and requestApplyInsets sends the insets again so the change takes effect.
            ViewCompat.setFitsSystemWindows(content, false);
            ViewCompat.requestApplyInsets(content);
        }
    }

    private void setTranslucentStatusBarApi19() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) this.findViewById(android.R.id.content);
        View mylayout = mContentView.getChildAt(0);
        // A first child exactly as tall as the status bar is treated as a spacer and taken out, so
        // the content starts at the top of the window.
        if (mylayout != null && mylayout.getLayoutParams() != null && mylayout.getLayoutParams().height == getStatusBarHeight()) {
            mContentView.removeView(mylayout);
        }
        if (mylayout != null) {
            ViewCompat.setFitsSystemWindows(mylayout, false);
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name, and a non-positive id leaves the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initLoadingView() {
        // Attaching the overlay to the decor view lets it cover the whole window, not just the
        // content area.
        loadingView = ARSMLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
        if (loadingView != null) {
            loadingView.setCancelable(true);
        }
    }

    public void showLoading() {
        // The isShown check stops an overlay that is already visible from being shown again, and
        // hideLoading does the same in reverse.
        if (loadingView != null && !loadingView.isShown()) {
            loadingView.show();
        }
    }

    /** Shows the overlay with a text, or only changes the text when it is already shown. */
    public void showLoadingText(String text) {
        if (loadingView != null) {
            loadingView.showWithText(text);
        }
    }

    public void hideLoading() {
        if (loadingView != null && loadingView.isShown()) {
            loadingView.hide();
        }
    }

    @Override
    public boolean getCanFlingBack() {
        // Fling-back is always turned off for these screens.
        return false;
    }
}
