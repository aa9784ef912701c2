package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

/**
 * The about page: the version header (AboutHeaderView) and the rows below it (AboutContentView),
 * which bind and handle themselves.
 */
public class AboutFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
    }
}
