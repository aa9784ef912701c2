/*
 * Shows the static life payment empty layout, with no loading step and no view setup after
 * inflation.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;

/**
 * 生活缴费空白页面
 */
public class EmptyFragment extends AsyncLoadFragment {

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_empty_fragment;
    }

}
