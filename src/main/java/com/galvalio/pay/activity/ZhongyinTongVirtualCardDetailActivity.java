/*
 * Shows a virtual card's detail page. The activity gives the base class its title from a string
 * resource. After the base onCreate has run, it builds the detail fragment from the launching
 * intent's extras and hands it to the base class to display.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongVirtualCardDetailFragment;

/**
 * Description:银行卡虚拟卡详情页
 * 中银通虚拟卡详情页
 */

public class ZhongyinTongVirtualCardDetailActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.zyt_card_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadDetailFragment();
    }

    /**
     * 加载详情
     */
    private void loadDetailFragment() {
        // The intent's extras pass through unchanged as the fragment's arguments, so the fragment
        // reads whatever the caller put in the intent. The result goes into the inherited
        // contentFragment field before it is shown.
        contentFragment = (BaseFragment) Fragment.instantiate(this, ZhongyinTongVirtualCardDetailFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }
}
