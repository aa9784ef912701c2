/*
 * Base fragment that tracks whether it is really shown to the user ("support visible") across
 * hide/show, ViewPager user-visible hints and pause/resume, and reports each lifecycle step to the
 * hosting BaseSupportActivity. onAttach must run first, because it sets activity and helper, and
 * every later callback dereferences them. onCreate reads the arguments and saved flags, picks the
 * FragmentAnimator, builds animHelper from it and creates the SwipeBackLayout that onCreateView
 * wraps the content view in. onCreateAnimation picks the transition animations from animHelper.
 * onPostInit is posted to the activity handler from onActivityCreated or completeSwipeBack. The
 * visibility flags are written in onSaveInstanceState under the same keys onCreate reads back.
 */
package com.galvalio.basecore.base.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.basecore.base.activity.BaseSupportActivity;

import fragmentation.SwipeBackLayout;
import fragmentation.anim.FragmentAnimator;
import fragmentation.helper.internal.OnEnterAnimEndListener;
import fragmentation.helper.internal.OnFragmentDestoryViewListener;
import fragmentation.helper.internal.f;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 基于Fragmentation 封装
 */

public abstract class SwipeBackFragment extends BaseFragment {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LaunchMode {
    }


    /**
     * Read from the arguments; onCreateAnimation gives a leaving shared-element fragment with no
     * enter transition the exitAnim.
     */
    private boolean isSharedElement;
    /**
     * Holds the isHidden() value saved in onSaveInstanceState, so true means the fragment was
     * hidden, and restoreVisibility then hides it again.
     */
    private boolean statusVisible = true;
    /**
     * When false, the next dispatchSupportVisible call sets it back to true and does not propagate
     * to children. onActivityCreated, onResume and onPause clear it just before they dispatch, so
     * children are skipped for that one call only.
     */
    private boolean skipChildDispatch = true;
    /**
     * Last value passed to dispatchSupportVisible; it is saved and restored with the instance
     * state.
     */
    private boolean supportVisible;
    /**
     * Cleared on the first visible dispatch, so onLazyInitView runs at most once per instance.
     */
    private boolean firstVisit = true;
    /**
     * Set in onPause when the fragment was not support-visible; while set, onResume and
     * onActivityCreated do not dispatch visibility.
     */
    private boolean invisibleWhenLeave;
    /**
     * Root fragments get no enter animation in onCreateAnimation.
     */
    private boolean isRoot;
    /**
     * Set after a restore; the next setUserVisibleHint(false) while visible only clears it and
     * does not dispatch invisibility.
     */
    private boolean fromRestore;
    private boolean swipeEnabled = false;
    /**
     * Set by onCreateAnimation for a root enter or for a transit it does not handle;
     * onActivityCreated then posts onPostInit itself.
     */
    private boolean animationOverridden = false;
    /**
     * Restored bundle handed to onLazyInitView on the first visible dispatch; null for a fresh
     * instance.
     */
    private Bundle savedState;
    private InputMethodManager inputMethodManager;
    /**
     * Comes from the bundle on restore, otherwise from onCreateFragmentAnimator with the
     * activity's animator as fallback.
     */
    private FragmentAnimator animator;
    /**
     * Built in onLoadPrepare; supplies every animation onCreateAnimation returns and the durations
     * reported by the getters.
     */
    private fragmentation.helper.internal.AnimatorHelper animHelper;
    protected fragmentation.FragmentationDelegate helper;
    protected BaseSupportActivity activity;
    /**
     * Called once in onDestroyView and then dropped.
     */
    private OnFragmentDestoryViewListener destroyViewListener;
    /**
     * True only while pop() runs helper.back. onCreateAnimation reads it to choose the skip-animation
     * branch.
     */
    public boolean popping;
    /**
     * Notified at the end of completeSwipeBack; cleared in onDestroy.
     */
    private OnEnterAnimEndListener backListener;
    private int containerId;
    private Bundle bundle;

    private f swipeBackHelper;
    /**
     * Created in onCreate by loadData; onCreateView attaches the content view to it, so it must
     * exist before the view is built.
     */
    private SwipeBackLayout swipeBackLayout;

    public boolean isSwipeEnabled(){
        return swipeEnabled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isRoot = arguments.getBoolean("fragmentation_arg_is_root", false);
            isSharedElement = arguments.getBoolean("fragmentation_arg_is_shared_element", false);
            containerId = arguments.getInt("fragmentation_arg_container");
        }
        // A fresh instance asks the subclass hook first and falls back to the activity's animator
        // if the hook returns null.
        if (savedInstanceState == null) {
            animator = onCreateFragmentAnimator();
            if (animator == null) {
                animator = activity.getFragmentAnimator();
            }
        } else {
            savedState = savedInstanceState;
            animator = (FragmentAnimator) savedInstanceState.getParcelable("fragmentation_state_save_animator");
            statusVisible = savedInstanceState.getBoolean("fragmentation_state_save_status");
            supportVisible = savedInstanceState.getBoolean("fragmentation_state_save_support_visible");
            invisibleWhenLeave = savedInstanceState.getBoolean("fragmentation_state_save_invisible_when_leave");
        }
        if (isRestoreEnabled()) {
            restoreVisibility(savedInstanceState);
        }
        // Must follow the animator assignment, because AnimatorHelper is built from animator.
        onLoadPrepare();
        activity.dispatchFragmentLifecycle(9, this, savedInstanceState);
        // Must run before onCreateView, which hands the content view to swipeBackLayout.
        loadData();
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * 出栈
     */
    public void pop() {
        // popping is reset only if helper.back returns normally.
        popping = true;
        helper.back(getFragmentManager());
        popping = false;
    }

    /**
     * Fragment返回结果
     *
     * @param requestCode 返回的请求码
     * @param resultCode  返回码
     * @param data        返回的数据
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    /**
     * 再次启动Fragment
     *
     * @param bundle 启动时的数据
     */
    public void onNewBundle(Bundle bundle) {

    }


    /**
     * 再次获得焦点可见
     */
    public void onSupportVisible() {

    }

    /**
     * 失去焦点不可见
     */
    public void onSupportInvisible() {

    }

    /**
     * Fragment懒加载视图初始化完毕后,会回调该方法
     *
     * @param savedInstanceState 重建时的数据
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    public Bundle getBundle2() {
        return bundle;
    }


    /**
     * Hook run on the activity handler through postLazyInit once entering is finished, with the
     * restored bundle or null.
     */
    protected void onPostInit(Bundle savedInstanceState) {

    }

    /**
     * 内部方法:设置用户可见,支持ViewPager
     */
    private void dispatchSupportVisible(boolean visible) {
        // Example: onResume clears skipChildDispatch and calls this with true; the flag is reset
        // here, children are skipped, the first call runs onLazyInitView and then
        // onSupportVisible.
        supportVisible = visible;

        if (!skipChildDispatch) {
            skipChildDispatch = true;
        } else {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                List<Fragment> childFragmentList = fragmentManager.getFragments();
                if (null != childFragmentList) {
                    for (Fragment child : childFragmentList) {
                        // Only SwipeBackFragment children that are neither hidden nor hinted
                        // invisible are told, and each of them recurses the same way.
                        if (child instanceof SwipeBackFragment
                                && !child.isHidden()
                                && child.getUserVisibleHint()) {
                            ((SwipeBackFragment) child).dispatchSupportVisible(visible);
                        }
                    }
                }
            }
        }
        if (visible) {
            if (firstVisit) {
                firstVisit = false;
                onLazyInitView(savedState);
                activity.dispatchFragmentLifecycle(5, this);
            }
            onSupportVisible();
            activity.dispatchFragmentStateChange(6, this, true);
        } else {
            onSupportInvisible();
            activity.dispatchFragmentStateChange(7, this, false);
        }

    }


    protected int getDefaultBackgroundRes() {
        // Reads the theme's windowBackground resource id; getResourceId yields 0 when the
        // attribute is not a resource. recycle returns the TypedArray to the system.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resource = a.getResourceId(0, 0);
        a.recycle();
        return resource;
    }

    protected void applyDefaultBackground(View view){
        // An existing background is kept. Otherwise the activity's default background is used if
        // it is non-zero, else the theme's window background.
        if (view == null || view.getBackground() != null) {
            return;
        }
        int background = activity.getDefaultFragmentBackground();
        if (background == 0) {
            view.setBackgroundResource(getDefaultBackgroundRes());
        } else {
            view.setBackgroundResource(background);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility is dispatched only while resumed; a paused fragment is handled by onResume
        // and onPause instead.
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
        if (activity != null) {
            activity.dispatchFragmentStateChange(1, this, hidden);
        }
        if (hidden && swipeBackLayout != null) {
            swipeBackLayout.hiddenFragment();
        }

    }

    /**
     * 内部方法:onActivityCreated()之后的可见状态处理
     *
     * @param savedInstanceState 重建时的数据
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the SwipeBackLayout from onCreateView, so applyBackgroundToContent
        // paints its first child.
        View rootView = getView();
        applyBackgroundToContent(rootView);
        if (rootView != null) {
            // A clickable root consumes touches on its empty areas instead of passing them to the
            // views beneath.
            rootView.setClickable(true);
        }

        // Restored fragments, and fragments whose animation was overridden in onCreateAnimation,
        // post onPostInit from here. Otherwise onLoadPrepare has put a listener on animHelper.enterAnim
        // instead.
        if (savedInstanceState != null) {
            postLazyInit(savedInstanceState);
            activity.setFragmentClickable(true);
        } else if (animationOverridden) {
            postLazyInit(null);
            activity.setFragmentClickable(true);
        }

        if (!invisibleWhenLeave) {
            // The first visible dispatch needs the fragment to be shown and hinted visible, and
            // its parent, if any, not hidden.
            if (!isHidden() && getUserVisibleHint()) {
                if (getParentFragment() == null
                        || (getParentFragment() != null && !getParentFragment().isHidden())) {
                    skipChildDispatch = false;
                    dispatchSupportVisible(true);
                }
            }
        }
        if (savedInstanceState != null) {
            fromRestore = true;
        }
        activity.dispatchFragmentLifecycle(12, this, savedInstanceState);
    }

    /**
     * 内部方法:ViewPager场景下的setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are dispatched only while resumed, and only when the hint differs
        // from supportVisible.
        if (isResumed()) {
            if (!supportVisible && isVisibleToUser) {
                dispatchSupportVisible(true);
            } else if (supportVisible && !isVisibleToUser) {
                if (!fromRestore) {
                    dispatchSupportVisible(false);
                } else {
                    fromRestore = false;
                }
            }
            activity.dispatchFragmentStateChange(2, this, isVisibleToUser);
        }
    }

    /**
     * 内部方法:查询保存的状态
     */
    boolean isStatusVisible() {
        return statusVisible;
    }


    public int getContainerId() {
        return containerId;
    }

    public long getEnterDuration() {
        // Falls back to 300 ms while animHelper is not built yet, that is, before onCreate.
        return animHelper == null ? 300 : animHelper.exitAnim.getDuration();
    }

    public long getExitDuration() {
        return animHelper == null ? 300 : animHelper.popEnterAnim.getDuration();
    }

    private void postLazyInit(final Bundle savedInstanceState) {
        // Posting runs onPostInit on a later message of the activity handler, after the current
        // lifecycle callback has returned.
        activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                onPostInit(savedInstanceState);
                activity.dispatchFragmentLifecycle(4, SwipeBackFragment.this, savedInstanceState);
            }
        });
    }

    protected FragmentAnimator onCreateFragmentAnimator() {
        return activity.getFragmentAnimator();
    }

    protected void hideSoftInput() {
        View view = getView();
        if (view != null) {
            // Fetches the InputMethodManager on first use; the keyboard is hidden for this view's
            // window token.
            isViewReady();
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    // 按需获取InputMethodManager
    private void isViewReady() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
        }
    }

    public void setBackListener(OnEnterAnimEndListener listener) {
        this.backListener = listener;
    }

    /**
     * Runs the same steps as a finished enter: post onPostInit, make fragments clickable again,
     * then notify backListener.
     */
    public final void completeSwipeBack() {
        postLazyInit(null);
        activity.setFragmentClickable(true);
        if (backListener != null) {
            backListener.onAnimationEnd();
        }
    }

    public void setDestroyViewListener(OnFragmentDestoryViewListener listener) {
        this.destroyViewListener = listener;
    }

    public f getSwipeBackHelper() {
        return swipeBackHelper;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.dispatchFragmentLifecycle(11, this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.dispatchFragmentLifecycle(13, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles returning to the foreground only; the very first visible dispatch happens in
        // onActivityCreated, while firstVisit is still true.
        if ((!firstVisit && !supportVisible) && !invisibleWhenLeave) {
            if (!isHidden() && getUserVisibleHint()) {
                skipChildDispatch = false;
                dispatchSupportVisible(true);
            }
        }
        activity.dispatchFragmentLifecycle(14, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that is not a BaseSupportActivity fails here, because every later callback
        // relies on activity and helper.
        if ((activity instanceof BaseSupportActivity)) {
            this.activity = (BaseSupportActivity) activity;
        } else {
            throw new RuntimeException(activity.toString() + "must extends SupportActivity!");
        }
        helper = this.activity.getFragmentationHelper();
        this.activity.dispatchFragmentLifecycle(8, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A visible fragment is dispatched invisible, with children skipped. Otherwise
        // invisibleWhenLeave is set, so onResume won't make it visible.
        if (supportVisible && !isHidden() && getUserVisibleHint()) {
            skipChildDispatch = false;
            invisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            invisibleWhenLeave = true;
        }
        hideSoftInput();
        activity.dispatchFragmentLifecycle(15, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        activity.dispatchFragmentLifecycle(16, this);
    }

    @Override
    public void onDestroyView() {
        if (destroyViewListener != null) {
            destroyViewListener.onDestoryView();
        }
        destroyViewListener = null;
        super.onDestroyView();
        activity.dispatchFragmentLifecycle(17, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        backListener = null;
        activity.dispatchFragmentLifecycle(18, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
          activity.dispatchFragmentLifecycle(19, this);
        }
    }

    /**
     * Subclasses return false to stop onCreate from re-applying the saved hidden state.
     */
    protected boolean isRestoreEnabled() {
        return true;
    }


    /**
     * 重建时恢复Fragment的显示/隐藏状态
     */
    private void restoreVisibility(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Example: saved with isHidden() true, so statusVisible is true and the transaction hides
        // this fragment; with false it shows it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (isStatusVisible()) {
            fragmentTransaction.hide(this);
        } else {
            fragmentTransaction.show(this);
        }
        fragmentTransaction.commit();
    }

    private void onLoadPrepare() {
        // Uses the application context so that the helper holds no reference to the activity.
        animHelper = new fragmentation.helper.internal.AnimatorHelper(activity.getApplicationContext(), animator);
        if (!animationOverridden) {
            animHelper.enterAnim.setAnimationListener(new fragmentation.helper.internal.DebounceAnimListener(this));
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // While skipping or popping, an entering fragment on close gets animHelper.getNoneAnimFixed();
        // every other case gets animHelper.getNoneAnim().
        if (activity.skipAnimation || popping) {
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE && enter){
                animation = animHelper.getNoneAnimFixed();
            }
            else{
                animation = animHelper.getNoneAnim();
            }
        } else {
            // Example: on an open transit a non-root entering fragment gets enterAnim, and the
            // fragment being covered gets popExitAnim.
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                if (enter) {
                    // The root fragment's enter uses animHelper.getNoneAnim() and marks the animation
                    // overridden. That makes onActivityCreated post onPostInit itself.
                    if (isRoot) {
                        animationOverridden = true;
                        return animHelper.getNoneAnim();
                    }
                    animation = animHelper.enterAnim;
                } else {
                    animation = animHelper.popExitAnim;
                }
            } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                // On close, the fragment coming back gets popEnterAnim and the fragment leaving gets exitAnim. These
                // are the same objects whose durations getExitDuration and getEnterDuration
                // report.
                animation = enter ? animHelper.popEnterAnim : animHelper.exitAnim;
            } else if (isSharedElement && !enter && getEnterTransition() == null) {
                animation = animHelper.exitAnim;
            } else {
                // Any other transit falls back to the framework animation and marks it overridden,
                // so onActivityCreated posts onPostInit.
                animationOverridden = true;
                animation = super.onCreateAnimation(transit, enter, nextAnim);
            }
        }
        return animation;
    }

    /**
     * 默认实现, 可以被子类复写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys and values match those onCreate reads back when savedInstanceState is not null.
        outState.putParcelable("fragmentation_state_save_animator", animator);
        outState.putBoolean("fragmentation_state_save_status", isHidden());
        outState.putBoolean("fragmentation_state_save_support_visible", supportVisible);
        outState.putBoolean("fragmentation_state_save_invisible_when_leave", invisibleWhenLeave);
        activity.dispatchFragmentLifecycle(3, this, outState);
    }

    // 创建包裹内容视图的SwipeBackLayout
    private void loadData(){
        // Full-size and transparent, so only the wrapped content view paints a background.
        swipeBackLayout =  new SwipeBackLayout(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        swipeBackLayout.setLayoutParams(params);
        swipeBackLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The framework gets the SwipeBackLayout as the fragment's root view, not the subclass's
        // content view.
        return wrapWithSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    protected View wrapWithSwipeBack(View view){
        swipeBackLayout.attachToFragment(this, view);
        return swipeBackLayout;
    }

    protected void applyBackgroundToContent(View rootView) {
        // When the root is the swipe wrapper, the content view (its first child) gets the default
        // background, not the wrapper.
        if (rootView instanceof SwipeBackLayout) {
            View contentView = ((SwipeBackLayout) rootView).getChildAt(0);
            applyDefaultBackground(contentView);
        } else {
            applyDefaultBackground(rootView);
        }

    }
}
