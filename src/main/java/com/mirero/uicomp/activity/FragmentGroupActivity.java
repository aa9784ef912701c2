package com.mirero.uicomp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Activity that shows one primary and optionally one secondary fragment, each in its own stub
 * view. Subclasses name the fragment class, arguments and stub id for a fragment id; a switch
 * replaces the fragment in the stub. Both groups are set up once the content view exists, in
 * onPostCreate.
 */
public abstract class FragmentGroupActivity extends FragmentActivity {

    private static final int NO_FRAGMENT = -1;

    protected FragmentManager mFragmentManager;

    protected Fragment mCurrentPrimaryFragment;
    protected Fragment mCurrentSecondaryFragment;

    private int mCurrentPrimaryFragmentId = NO_FRAGMENT;
    private int mCurrentSecondaryFragmentId = NO_FRAGMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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

    protected FragmentTransaction beginPrimaryFragmentTransaction(int enterFragmentId, int exitFragmentId) {
        return mFragmentManager.beginTransaction();
    }

    protected FragmentTransaction beginSecondaryFragmentTransaction(int enterFragmentId, int exitFragmentId) {
        return mFragmentManager.beginTransaction();
    }

    public void switchPrimaryFragment(int fragmentId) {
        Class<? extends Fragment> cls = getPrimaryFragmentClass(fragmentId);
        if (cls == null) {
            return;
        }
        FragmentTransaction ft = beginPrimaryFragmentTransaction(fragmentId, mCurrentPrimaryFragmentId);
        Fragment fragment = Fragment.instantiate(this, cls.getName(), getPrimaryFragmentArguments(fragmentId));
        ft.replace(getPrimaryFragmentStubId(fragmentId), fragment);
        ft.commitAllowingStateLoss();
        mCurrentPrimaryFragment = fragment;
        mCurrentPrimaryFragmentId = fragmentId;
    }

    public void switchSecondaryFragment(int fragmentId) {
        Class<? extends Fragment> cls = getSecondaryFragmentClass(fragmentId);
        if (cls == null) {
            return;
        }
        FragmentTransaction ft = beginSecondaryFragmentTransaction(fragmentId, mCurrentSecondaryFragmentId);
        Fragment fragment = Fragment.instantiate(this, cls.getName(), getSecondaryFragmentArguments(fragmentId));
        ft.replace(getSecondaryFragmentStubId(fragmentId), fragment);
        ft.commitAllowingStateLoss();
        mCurrentSecondaryFragment = fragment;
        mCurrentSecondaryFragmentId = fragmentId;
    }
}
