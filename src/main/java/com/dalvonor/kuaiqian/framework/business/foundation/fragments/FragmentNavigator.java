/*
 * Static helpers that replace the fragment in a container with custom animations and a back-stack
 * entry, and pop that back stack. The replace calls name each entry after the fragment's class,
 * which is the tag that popFragmentsTo later searches for.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvalio.pay.R;

public class FragmentNavigator {

    /**
     * Four resource ids in setCustomAnimations order: enter, exit, pop enter, pop exit.
     */
    public static final int[] BOTTOM_IN_ANIMS = new int[]{
            R.anim.push_bottom_in,
            R.anim.push_right_in,
            R.anim.push_left_in,
            R.anim.push_right_out
    };

    static final int[] SLIDE_ANIMS = new int[]{
            R.anim.push_right_in,
            R.anim.push_left_out,
            R.anim.push_left_in,
            R.anim.push_right_out
    };

    /**
     * 替换fragment
     *
     * @param manager
     * @param fragment
     * @param containerViewId
     * @param anims
     */
    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerViewId, int[] anims) {
        FragmentTransaction transaction = manager.beginTransaction();
        // A null array or one shorter than four means no custom animation instead of an index
        // failure.
        if (anims != null && anims.length >= 4) {
            transaction.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
        }
        transaction.replace(containerViewId, fragment);
        // The entry is named by the fully qualified class name, whereas replaceFragmentSlide uses
        // the simple name, so popFragmentsTo must be given the matching form.
        transaction.addToBackStack(fragment.getClass().getName());
        // Commits even after the activity has saved its state; such a transaction can be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 使用滑动替换的方式进行那个replace fragment
     *
     * @param manager
     * @param fragment
     * @param containerViewId
     */
    public static void replaceFragmentSlide(FragmentManager manager, Fragment fragment, int containerViewId) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(SLIDE_ANIMS[0], SLIDE_ANIMS[1], SLIDE_ANIMS[2], SLIDE_ANIMS[3]);
        transaction.replace(containerViewId, fragment);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * 弹出最新的一个fragment
     *
     * @param manager
     */
    public static boolean popFragment(FragmentManager manager) {
        boolean ret = false;
        // With a null name and flags 0 only the top entry is popped; a stack of 1 returns false
        // and keeps its only entry, while a stack of 3 drops to 2.
        if (manager.getBackStackEntryCount() > 1) { //防止把主fragment也移除
            manager.popBackStackImmediate(null, 0);
            ret = true;
        }
        return ret;
    }

    /**
     * 从FragmentManager中移除所有的Fragment
     *
     * @param manager
     */
    public static void popAllFragments(FragmentManager manager) {
        // A null name with the inclusive flag pops every entry at once.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 从FragmentManager中移除某个标签以上的Fragment
     *
     * @param manager
     * @param tag
     */
    public static void popFragmentsTo(FragmentManager manager, String tag) {
        // Flags 0 keep the named entry and pop those above it; with several entries of that name
        // the most recent is used, and an unknown name pops nothing.
        manager.popBackStackImmediate(tag, 0);
    }
}
