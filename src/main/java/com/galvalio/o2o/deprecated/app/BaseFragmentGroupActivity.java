package com.galvalio.o2o.deprecated.app;

import android.os.Bundle;
import android.view.Window;

import com.mirero.sliding.callback.SlidingCallback;
import com.mirero.uicomp.activity.FragmentGroupActivity;

/**
 * Old base of the pages that switch primary fragments in a stub of their own layout (scan code,
 * wifi). Once the content exists the first primary fragment is shown by showCaptureFragment,
 * then onInitFragmentsDone runs. Swipe-back follows isSwipeEnabled.
 */
public abstract class BaseFragmentGroupActivity extends FragmentGroupActivity implements SlidingCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!isCustomTitleBarDisabled()) {
            // The page's layout carries its own title bar, so the window title is dropped.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPrimaryFragment() {
        showCaptureFragment();
        onInitFragmentsDone();
    }

    /**
     * Shows the page's first primary fragment; pages that pick it later leave this empty.
     */
    protected void showCaptureFragment() {
    }

    protected void onInitFragmentsDone() {
    }

    protected boolean isCustomTitleBarDisabled() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isSlidable() {
        return isSwipeEnabled();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return isSwipeEnabled();
    }
}
