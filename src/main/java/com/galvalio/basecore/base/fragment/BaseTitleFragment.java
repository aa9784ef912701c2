/*
 * Forwards title-bar calls to the host activity when it implements TitleHost, and ignores them
 * otherwise. In onActivityCreated it reads an optional argument that can turn off automatic
 * toolbar setup, then calls onCreateMenu and sets the title. This happens only when both the host
 * and that argument allow it. The title comes from getTitleText, which subclasses supply directly
 * or through a string resource id.
 */
package com.galvalio.basecore.base.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.host.TitleHost;
import com.galvalio.basecore.base.activity.title.CustomTitleView;

public abstract class BaseTitleFragment extends BaseFragment implements TitleHost {

    /**
     * Boolean fragment argument; when absent, automatic setup stays on.
     */
    public static final String KEY_CAN_AUTO_SET_TOOLBAR_OUTSIDE = "can_auto_set_toolbar_outside";

    private boolean canAutoSetToolbarOutSide = true;

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The argument is read before super.onActivityCreated and setToolbarIfNeed, so the toolbar
        // decision sees the caller's choice.
        if(getArguments() != null){
            canAutoSetToolbarOutSide = getArguments().getBoolean(KEY_CAN_AUTO_SET_TOOLBAR_OUTSIDE,true);
        }
        super.onActivityCreated(savedInstanceState);
        setToolbarIfNeed();
    }

    private void setToolbarIfNeed() {
        if (canAutoSetToolbarOutside()) {
            // Menu setup comes before the title, and neither runs when automatic setup is off.
            onCreateMenu();
            setTitleIfNeed();
        }
    }

    private void setTitleIfNeed() {
        CharSequence titleText = getTitleText();
        // A null or empty title leaves the host's existing title unchanged.
        if (!TextUtils.isEmpty(titleText)) {
            setTitle(titleText);
        }
    }

    @Override
    public boolean canAutoSetToolbarOutside() {
        // Automatic setup needs both the host's approval and this fragment's flag; a host that is
        // not a TitleHost, or a detached fragment, gives false.
        if (getActivity() instanceof TitleHost) {
            return ((TitleHost) getActivity()).canAutoSetToolbarOutside() && canAutoSetToolbarOutSide;
        }
        return false;
    }

    public void onCreateMenu() {}

    /**
     * The action bar of the hosting activity, or null when it has none.
     */
    public android.support.v7.app.ActionBar getSupportActionBar() {
        if (getActivity() instanceof android.support.v7.app.AppCompatActivity) {
            return ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    /**
     * Finishes the host activity, if there is one.
     */
    public void tryFinishActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * 如果你需要一进页面设置Title,需要在你的需要设置Title的Fragment实现这个方法
     */
    @StringRes
    protected int getTitleResId() {
        return 0;
    }

    /**
     * 如果你需要一进页面设置Title,需要在你的需要设置Title的Fragment实现这个方法
     */
    @Nullable
    protected CharSequence getTitleText() {
        int titleResId = getTitleResId();
        // A resource id of 0 means no title, giving null so that setTitleIfNeed skips it.
        return titleResId != 0 ? getResources().getText(titleResId) : null;
    }

    /**
     * Each setter below does nothing when the activity is not a TitleHost, including when
     * getActivity() is null, since instanceof is then false.
     */
    @Override
    public void setLeftTitleView(View leftTitleView) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setLeftTitleView(leftTitleView);
        }
    }

    @Override
    public void setRightTitleView(View rightTitleView) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setRightTitleView(rightTitleView);
        }
    }

    @Override
    public void setRightTitleView(View leftTitleView, ViewGroup.LayoutParams params) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setRightTitleView(leftTitleView, params);
        }
    }

    @Override
    public void setLeftTitleView(View leftTitleView, ViewGroup.LayoutParams params) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setLeftTitleView(leftTitleView, params);
        }
    }

    @Override
    public void setHomeDrawable(int resId) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setHomeDrawable(resId);
        }
    }

    /**
     * The generic type lets callers pass any CustomTitleView subtype without a cast.
     */
    @Override
    public <V extends CustomTitleView> void setCustomTitleView(V customTitleView) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setCustomTitleView(customTitleView);
        }
    }
}
