package com.galvalio.o2o.business.plaza.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.fragment.PlazaCouponsFragment;

/**
 * 广场优惠券列表: hosts PlazaCouponsFragment with the launch extras as its arguments.
 */
public class PlazaCouponsActivity extends AbstractPlazaListActivity {

    public static void launch(Context context, String plazaId, String plazaName, String preFragment) {
        launchPlazaList(context, plazaId, plazaName, preFragment, PlazaCouponsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent() == null ? null : getIntent().getExtras();
        contentFragment = (BaseFragment) Fragment.instantiate(this, PlazaCouponsFragment.class.getName(), args);
        setContentFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.plaza_detail_coupons);
    }
}
