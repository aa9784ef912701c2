/*
 * Groups view helpers: saving and restoring each child fragment's user-visible hint across a
 * recursive hide and show, dp-to-pixel conversion, and screen height. Hide and show share state
 * through a tag stored on each child fragment's view, so a restore is only exact for children
 * whose views survived since the hide.
 */
package com.galvalio.event.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.galvalio.event.R;

import java.util.List;

public class EventViewUtils {
    //------------------------------------------------- 重置Fragment的可见性  ------------------------------------

    public static void hideChildFragments(Fragment fragment) {
        // Returns null for a fragment that is not added, so the walk stops there.
        List<Fragment> childFragments = getChildFragmentsIfAdded(fragment);
        if (childFragments == null || childFragments.size() <= 0) {
            return;
        }
        // The hint is saved before it is forced to false, because saving afterwards would always
        // record not visible. Each child's own children are then hidden recursively.
        for (Fragment childFragment : childFragments) {
            if (childFragment != null) {

                //保存当前的UserVisibleHint状态
                setVisibilityTag(childFragment, visibilityTag(childFragment.getUserVisibleHint()));

                childFragment.setUserVisibleHint(false);
                hideChildFragments(childFragment);
            }
        }
    }


    public static void showChildFragments(Fragment fragment) {
        List<Fragment> childFragments = getChildFragmentsIfAdded(fragment);
        if (childFragments == null || childFragments.size() <= 0) {
            return;
        }

        // Tracks whether any direct child got its hint back as true, so the fallback below can
        // run.
        boolean hasVisible = false;
        for (Fragment childFragment : childFragments) {

            if (childFragment != null) {
                //恢复上次UserVisibleHint状态
                View view = childFragment.getView();
                if (view != null) {
                    Object tag = view.getTag(R.id.event_tag_child_user_visible_hint);

                    // A missing tag counts as not visible, and so does a child with no view.
                    boolean userVisibleHint = tag != null && isVisibleTag(tag.toString());

                    childFragment.setUserVisibleHint(userVisibleHint);

                    if (userVisibleHint) {
                        hasVisible = true;
                    }
                } else {
                    childFragment.setUserVisibleHint(false);
                }

                // Nested levels are restored first and apply their own fallback, each for their
                // own children.
                showChildFragments(childFragment);
            }
        }

        //没有可见的、显示第一个
        if (!hasVisible) {
            // Example: children A and B, neither tagged, both get false above, then A, the first
            // non-null child, is set visible.
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    childFragment.setUserVisibleHint(true);
                    break;
                }
            }
        }

    }

    /**
     * Does nothing when the fragment has no view, so that child's hint is not saved.
     */
    public static void setVisibilityTag(Fragment fragment, String visibility) {
        View view = fragment.getView();
        if (view != null) {
            view.setTag(R.id.event_tag_child_user_visible_hint, visibility);
        }
    }

    public static String visibilityTag(boolean userVisibleHint) {
        return userVisibleHint ? "tag_visible" : "tag_un_visible";
    }

    private static boolean isVisibleTag(String visibleTag) {
        return visibilityTag(true).equals(visibleTag);
    }


    private static List<Fragment> getChildFragmentsIfAdded(Fragment fragment) {
        if (!fragment.isAdded()) {
            return null;
        }

        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        return getFragments(childFragmentManager);
    }

    /**
     * A null manager gives null rather than an empty list, which callers check for.
     */
    public static List<Fragment> getFragments(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        return fragmentManager.getFragments();
    }

    public static float dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Returns an unrounded float, e.g. 16 dp at density 2.0 gives 32.0 px.
        return dp * (metrics.density);
    }

    /**
     * Reads the default display's height in pixels. EventSettingDialog sizes its list from this
     * value.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
