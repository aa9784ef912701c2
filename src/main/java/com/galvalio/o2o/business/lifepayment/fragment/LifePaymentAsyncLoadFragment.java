/*
 * Hosts child fragments in the R.id.fragment_container view through its child fragment manager.
 * addOrShowFragment either creates and adds a fragment, tagged with its class name, or brings back
 * one the caller already holds. hideFragment hides one. Both commit with state loss allowed and
 * catch any exception. Its own lifecycle hooks are empty and it returns layout id 0.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;

/**
 * 生活缴费基础Fragment
 */
public class LifePaymentAsyncLoadFragment extends AsyncLoadFragment {

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * 添加或显示Fragment
     */
    protected Fragment addOrShowFragment(Context context, Fragment fragment, Bundle bundle, String className) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A null fragment means none exists yet: one is instantiated from className, given the
        // bundle if there is one, and added under className as its tag.
        if (fragment == null) {
            fragment = Fragment.instantiate(context, className);
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            fragmentTransaction.add(R.id.fragment_container, fragment, className);
        } else {
            // A detached fragment has had its view torn down and must be attached again; one that
            // is still attached only needs to be shown.
            if (fragment.isDetached()) {
                fragmentTransaction.attach(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
        }
        try {
            // Allowing state loss lets the commit go through after the host's state is saved; an
            // exception here is caught and the fragment is still returned.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        // Returns the newly created instance when one was made, so the caller can pass it back on
        // the next call and take the attach or show path.
        return fragment;
    }


    /**
     * 隐藏Fragment
     */
    protected void hideFragment(Fragment fragment){
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // With a null fragment the transaction has no operations and is committed empty.
            if (fragment != null) {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
