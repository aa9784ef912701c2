/*
 * Shows the static container_my_integral layout; onInflated binds nothing, so no views are wired
 * to code or data.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

/**
 * 我的积分
 */
public class MyIntegralFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.container_my_integral;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
    }
}
