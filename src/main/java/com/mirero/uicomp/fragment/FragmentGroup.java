package com.mirero.uicomp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment that shows one primary and optionally one secondary child fragment, each in a stub
 * view of its own layout (the fragment counterpart of FragmentGroupActivity). Subclasses name the
 * fragment class, arguments and stub id for a fragment id; a switch replaces the child in the
 * stub. Both groups are set up once the view exists, in onActivityCreated.
 */
public abstract class FragmentGroup extends Fragment {

    private static final int NO_FRAGMENT = -1;

    protected Fragment mCurrentPrimaryFragment;
    protected Fragment mCurrentSecondaryFragment;

    private int mCurrentPrimaryFragmentId = NO_FRAGMENT;
    private int mCurrentSecondaryFragmentId = NO_FRAGMENT;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrimaryFragment();
        initSecondaryFragment();
    }

    protected abstract void initPrimaryFragment();

    protected abstract Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId);

    protected abstract Bundle getPrimaryFragmentArguments(int fragmentId);

    protected abstract int getPrimaryFragmentStubId(int fragmentId);

    protected void initSecondaryFragment() {
    }

    protected Class<? extends Fragment> getSecondaryFragmentClass(int fragmentId) {
        return null;
    }

    protected Bundle getSecondaryFragmentArguments(int fragmentId) {
        return null;
    }

    protected int getSecondaryFragmentStubId(int fragmentId) {
        return 0;
    }

    protected FragmentManager getGroupFragmentManager() {
        return getChildFragmentManager();
    }

    protected FragmentTransaction beginPrimaryFragmentTransaction(int enterFragmentId, int exitFragmentId) {
        return getGroupFragmentManager().beginTransaction();
    }

    protected FragmentTransaction beginSecondaryFragmentTransaction(int enterFragmentId, int exitFragmentId) {
        return getGroupFragmentManager().beginTransaction();
    }

    public int getCurrentPrimaryFragmentId() {
        return mCurrentPrimaryFragmentId;
    }

    public int getCurrentSecondaryFragmentId() {
        return mCurrentSecondaryFragmentId;
    }

    public void switchPrimaryFragment(int fragmentId) {
        Class<? extends Fragment> cls = getPrimaryFragmentClass(fragmentId);
        if (cls == null || getActivity() == null) {
            return;
        }
        FragmentTransaction ft = beginPrimaryFragmentTransaction(fragmentId, mCurrentPrimaryFragmentId);
        Fragment fragment = Fragment.instantiate(getActivity(), cls.getName(), getPrimaryFragmentArguments(fragmentId));
        ft.replace(getPrimaryFragmentStubId(fragmentId), fragment);
        ft.commitAllowingStateLoss();
        mCurrentPrimaryFragment = fragment;
        mCurrentPrimaryFragmentId = fragmentId;
    }

    public void switchSecondaryFragment(int fragmentId) {
        Class<? extends Fragment> cls = getSecondaryFragmentClass(fragmentId);
        if (cls == null || getActivity() == null) {
            return;
        }
        FragmentTransaction ft = beginSecondaryFragmentTransaction(fragmentId, mCurrentSecondaryFragmentId);
        Fragment fragment = Fragment.instantiate(getActivity(), cls.getName(), getSecondaryFragmentArguments(fragmentId));
        ft.replace(getSecondaryFragmentStubId(fragmentId), fragment);
        ft.commitAllowingStateLoss();
        mCurrentSecondaryFragment = fragment;
        mCurrentSecondaryFragmentId = fragmentId;
    }
}
