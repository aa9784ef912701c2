/*
 * Base fragment that inflates a subclass layout, finds an optional toolbar, routes loading and
 * toast calls to the hosting BaseActivity, and keeps nested-fragment visibility in step through a
 * VisibilityHelper. The helper is built with this fragment as both the fragment and the callback.
 * setUserVisibleHint, onActivityCreated, onResume and onPause all report to it, and it calls back
 * onVisibleChange, setVisibleFlag and applyUserVisibleHint. Loading calls reach the activity only
 * when it is a BaseActivity that is not finishing.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.context;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvonor.kuaiqian.framework.business.foundation.fragments.ToastUtil;
import com.dalvonor.kuaiqian.framework.business.foundation.fragments.VisibilityHelper;
import com.dalvonor.kuaiqian.framework.core.ui.BaseCoreFragment;
import com.galvalio.pay.R;

import java.lang.reflect.Field;

/**
 *支付模块的fragment基类，如果有需要，可以重写onResume()等相关生命周期以对fragment进行管理与控制
 *
 */
public abstract  class BaseFragment extends BaseCoreFragment implements VisibilityHelper.VisibilityCallback{
    protected String tag3 = this.getClass().getSimpleName();
    public BaseActivity getBaseActivity() {
        // Returns null when detached or when the host is not a BaseActivity, so callers must check
        // the result before use.
        if (resolveActivity() != null && resolveActivity() instanceof BaseActivity) {
            return (BaseActivity) resolveActivity();
        } else {
            return null;
        }
    }

    protected boolean toolbarInited = false;

    private Toolbar toolbar;
    private boolean hasToolbar = false;

    public BaseFragment() {
    }

    private int retryCount = 0;

    private Handler handler = null;

    private Runnable pendingRunnable = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // -1 means no layout of its own; a subclass returning a real id gets that layout inflated
        // without attaching it to the container, because the fragment manager adds the view.
        if(-1 != getLayoutId()) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    protected int getLayoutId() {
        return -1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        visibilityHelper.dispatchCreated();
    }

    public boolean viewCreated;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // initToolbar runs once the view exists, so findViewSafe can look up R.id.toolbar; a
        // subclass that has set toolbarInited skips it.
        if (!toolbarInited) {
            initToolbar();
        }
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewSafe(R.id.toolbar);
        if (toolbar != null) {
            // Zero insets let toolbar content start at the edge; hasToolbar becomes true only when
            // the layout contains the toolbar id.
            toolbar.setContentInsetsAbsolute(0, 0);
            hasToolbar = true;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    protected void showLoading(String message) {
        showLoading(message, false);
    }

    public void showLoading(String text, boolean isCancelable) {
        BaseActivity baseActivity = getBaseActivity();
        // The isAdded check skips a fragment that has been removed while its activity is still
        // alive.
        if (baseActivity != null && !baseActivity.isFinishing() && isAdded()) {
            baseActivity.showLoading(text, isCancelable);
        }
    }

    public void showWaitLoading() {
        showLoading(getString(R.string.wait_message));
    }

    public void hideLoading() {
        BaseActivity baseActivity = getBaseActivity();
        // Unlike showLoading there is no isAdded check, so onDestroy can still hide the activity's
        // shared overlay.
        if (baseActivity != null && !baseActivity.isFinishing()) {
            baseActivity.hideLoading();
        }
      
    }

    public boolean isActivityDestroyed() {
        // Based on the fragment's own attachment, not on the activity's destroyed flag.
        return !isAdded();
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, so the result is null before attach and after detach.
        return getActivity();
    }

    /**
     * The hosting activity as a context, null while detached.
     */
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    @Override
    public void onDetach() {
        super.onDetach();


        try {
            // Clears the support Fragment's private child manager field by reflection after
            // detach; if the field is missing or cannot be accessed, the error is rethrown
            // unchecked from onDetach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw  new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Initialised at construction, so it exists before any lifecycle or visibility callback
     * arrives.
     */
    private VisibilityHelper visibilityHelper = new VisibilityHelper(this, this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //dispatch visibility change to children
        super.setUserVisibleHint(isVisibleToUser);
        // After the base hint is updated, the helper notifies this fragment if it is resumed, then
        // hides or restores its child fragments.
        visibilityHelper.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public boolean isVisibleFlag() {
        return visibilityHelper.isVisible();
    }

    @Override
    public void setVisibleFlag(boolean visible) {
        visibilityHelper.setVisible(visible);
    }

    @Override
    public void applyUserVisibleHint(boolean isVisibleToUser) {
        // Sets only the base hint and bypasses the helper, so the helper can change this
        // fragment's hint without re-entering its own dispatch.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Callback receiving fragment's visibility changed state.
     *
     * @param visible
     * @param resumePause true when triggered by onResume/onPause, false when triggered by setUserVisibleHint
     */
    @Override
    public void onVisibleChange(final boolean visible, boolean resumePause) {

    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showToast(int msgId) {
        ToastUtil.showToast(msgId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported as visibility changes with resumePause true, but only
        // while the user-visible hint is set.
        visibilityHelper.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityHelper.dispatchPause();
    }
}
