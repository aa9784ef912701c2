/*
 * Opens the bank card payment order settings page for a result. A calling fragment starts it and
 * receives the result, and onCreate hosts ZhongyinTongPayBankCardSetFragment with the intent's
 * extras as arguments.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongPayBankCardSetFragment;

/**
 * @Title: ZhongyinTongPayBankCardSetActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 银通宝银行卡支付设置
 */
public class ZhongyinTongPayBankCardSetActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_set_payment_order);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }
    
    private void initFragment() {
        // start puts no extras in the intent, so the fragment's arguments here are null when
        // launched through start.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongPayBankCardSetFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    /**
     * 
     * @param main
     * @param requestCode
     */
    public static void start(Fragment main, int requestCode) {
        // main must be attached to an activity; getActivity is used as the launching context.
        Intent intent = new Intent(main.getActivity(), ZhongyinTongPayBankCardSetActivity.class);
        // Starting through the fragment routes the result back to that fragment's onActivityResult
        // with requestCode.
        main.startActivityForResult(intent, requestCode);
    }
}
