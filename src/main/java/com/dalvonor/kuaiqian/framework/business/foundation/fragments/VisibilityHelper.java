/*
 * Keeps the user-visible hints of nested fragments in line with their parent's and reports changes
 * through a VisibilityCallback. When a parent is hidden, each child that was visible gets its flag
 * set and its hint cleared; when the parent is shown again, only flagged children are restored.
 * The flag is the visible field, read and written through the callback's isVisibleFlag and
 * setVisibleFlag. Host fragments must call dispatchCreated, dispatchResume, dispatchPause and
 * onVisibilityChanged from the matching lifecycle methods.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.fragments;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 用于处理多层嵌套fragment的可见性，单个Fragment用{@link #onVisibilityChanged(boolean)} 就可以了
 */
public class VisibilityHelper {
    /**
     * Not the current visibility: true means the fragment was hidden only because its parent was
     * hidden and should be restored later.
     */
    private boolean visible;
    private Fragment fragment;
    private VisibilityCallback callback;

    public VisibilityHelper(Fragment fragment, VisibilityCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * 请在{@link Fragment#onActivityCreated(android.os.Bundle)}中调用
     */
    public void dispatchCreated() {
        // Only a fragment that starts hinted visible inside a hidden parent is changed; top-level
        // fragments and those with a visible parent return at once.
        if (fragment.getUserVisibleHint()) {
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment == null || parentFragment.getUserVisibleHint()) {
                return;
            }
            //父fragment不可见时，记录可见flag并把自身设为不可见
            callback.setVisibleFlag(true);
            // Uses applyUserVisibleHint so the hint changes without dispatching again through
            // onVisibilityChanged.
            callback.applyUserVisibleHint(false);
        }
    }

    public void dispatchResume() {
        if (fragment.getUserVisibleHint()) {
            // Reported with resumePause true, and only while the hint is visible, so hidden pages
            // get no callback on resume.
            callback.onVisibleChange(true, true);
        }
    }

    public void dispatchPause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleChange(false, true);
        }
    }

    /**
     * 将method call of {@link Fragment#setUserVisibleHint(boolean)}传递{@link VisibilityCallback#onVisibleChange(boolean, boolean)}
     *
     * @param visible
     */
    public void onVisibilityChanged(boolean visible) {
        // The fragment's own callback fires only while it is resumed, but its children are still
        // updated when it is not.
        if (fragment.isResumed()) {
            callback.onVisibleChange(visible, false);
        }
        //只处理实现了VisibilityCallback的子fragment
        if (fragment.getActivity() == null) {
            // Without a host activity the child manager is not used, so children are left as they
            // are.
            return;
        }
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (visible) {
            if (childFragments == null || childFragments.size() <= 0) {
                return;
            }
            for (Fragment child : childFragments) {
                if (child instanceof VisibilityCallback) {
                    VisibilityCallback visibleFragment = (VisibilityCallback) child;
                    if (visibleFragment.isVisibleFlag()) {
                        //父可见，子可见
                        visibleFragment.setVisibleFlag(false);
                        // Calling setUserVisibleHint on the child lets a BaseFragment child repeat
                        // this process for its own children.
                        child.setUserVisibleHint(true);
                    }
                }
            }
        } else {
            if (childFragments == null || childFragments.size() <= 0) {
                return;
            }
            for (Fragment child : childFragments) {
                //反向处理
                if (child instanceof VisibilityCallback) {
                    VisibilityCallback visibleFragment = (VisibilityCallback) child;
                    // Example: with child A visible and child B hidden, hiding the parent flags
                    // and hides A only, and showing the parent again restores A while B stays
                    // hidden.
                    if (child.getUserVisibleHint()) {
                        //父不可见，子不可见
                        visibleFragment.setVisibleFlag(true);
                        child.setUserVisibleHint(false);
                    }
                }
            }
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 请阅读代码注释，并认真使用
     */
    public interface VisibilityCallback {
        /**
         * 可见性变化回调
         *
         * @param visible 可见
         * @param created 由 onResume/onPause 触发时为 true，由 setUserVisibleHint 触发时为 false
         */
        void onVisibleChange(boolean visible, boolean created);

        /**
         * {@link Fragment#setUserVisibleHint(boolean)}
         *
         * @param visible
         */
        void applyUserVisibleHint(boolean visible);

        /**
         * 设置可见flag
         *
         * @param visible 可见
         */
        void setVisibleFlag(boolean visible);

        /**
         * 获取可见flag
         *
         * @return 可见
         */
        boolean isVisibleFlag();
    }
}
