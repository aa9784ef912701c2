/*
 * Shows a fixed layout and binds nothing.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

public class EmptyFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //do nothing
    }
    
}
