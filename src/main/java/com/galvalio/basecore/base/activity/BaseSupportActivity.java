package com.galvalio.basecore.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import fragmentation.FragmentationDelegate;
import fragmentation.anim.FragmentAnimator;

/**
 * Activity hosting SwipeBackFragments: it hands them the fragment stack helper, the transition
 * animations and a main-thread handler, blocks touches while a fragment transition runs
 * (setFragmentClickable), and shows fragments on top of the current one.
 */
public class BaseSupportActivity extends BaseActivity {

    private final FragmentationDelegate fragmentationHelper = new FragmentationDelegate();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private boolean fragmentClickable = true;
    /**
     * While true, the fragments run their transitions without animation.
     */
    public boolean skipAnimation;

    public FragmentationDelegate getFragmentationHelper() {
        return fragmentationHelper;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * The transition animations of the fragments; none until set.
     */
    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = new FragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        fragmentAnimator = animator;
    }

    /**
     * Background resource for fragment views without one; 0 means the theme's window background.
     */
    public int getDefaultFragmentBackground() {
        return 0;
    }

    /**
     * While false, touches do not reach the fragments (a transition is running).
     */
    public void setFragmentClickable(boolean clickable) {
        fragmentClickable = clickable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !fragmentClickable || super.dispatchTouchEvent(ev);
    }

    /**
     * Lifecycle events of the hosted fragments (the event codes of SwipeBackFragment). Nothing in
     * the app listens to them, so they are not passed on.
     */
    public void dispatchFragmentLifecycle(int event, Fragment fragment) {
        dispatchFragmentLifecycle(event, fragment, null);
    }

    public void dispatchFragmentLifecycle(int event, Fragment fragment, Bundle state) {
    }

    /**
     * Hidden or visible changes of the hosted fragments; not passed on either.
     */
    public void dispatchFragmentStateChange(int event, Fragment fragment, boolean value) {
    }

    /**
     * Shows fragment on top of the fragment in the content area, so back returns to it; with no
     * fragment shown yet it becomes the content. launchMode 0 is the standard mode (a new
     * instance every time), the only one used.
     */
    public void showFragment(Fragment fragment, int launchMode) {
        if (fragment == null) {
            return;
        }
        Fragment current = contentFragment;
        if (current == null || current.getId() == 0 || !current.isAdded()) {
            showFragment(fragment);
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(current.getId(), fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Puts fragment in place of the one in the container with the given id (the content area
     * when this screen has no such view), on the back stack when asked.
     */
    public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        if (findViewById(containerId) == null) {
            showFragment(fragment);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }
}
