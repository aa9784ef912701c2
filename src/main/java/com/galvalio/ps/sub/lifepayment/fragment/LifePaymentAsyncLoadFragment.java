/*
 * Host fragment with no view of its own: its layout id is 0 and its loading and inflation hooks do
 * nothing. Subclasses call replaceFragment to swap child fragments into R.id.fragment_container.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;

/**
 * 异步加载基础页面
 * 此Fragment只是为了内嵌子Fragment简化流程，无View
 */
public class LifePaymentAsyncLoadFragment extends FFBaseAsyncFragment {

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {

    }

    /**
     * 切换fragment
     */
    protected Fragment replaceFragment(Context context, Fragment targetFragment, Bundle arguments, String tagName) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // With no instance given, tagName is used both as the class name to instantiate and as the
        // transaction tag.
        if (targetFragment == null) {
            targetFragment = Fragment.instantiate(context, tagName);
        }
        if (arguments != null) {
            targetFragment.setArguments(arguments);
        }
        fragmentTransaction.replace(R.id.fragment_container, targetFragment, tagName);
        // Committing this way allows the swap after the state has been saved, at the cost of the
        // swap being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        return targetFragment;
    }
}
