package com.galvalio.o2o.business.trade.activity;

import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.GoodsConfirmOrderFragment;
import com.galvalio.o2o.business.trade.helper.ConfirmOrderBackHelper;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 确认订单界面
 *
 */

public class GoodsConfirmOrderActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = new GoodsConfirmOrderFragment();
        attachContentFragment(contentFragment, getIntent().getExtras(),  false);
    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.confirm_order);
    }

    /**
     * super.onBackPressed is not called, so whether the page closes is up to
     * ConfirmOrderBackHelper.
     */
    @Override
    public void onBackPressed() {
        ConfirmOrderBackHelper.getInstance().handleBack(this);
    }
}
