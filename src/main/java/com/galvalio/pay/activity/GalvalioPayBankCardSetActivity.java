/*
 * Hosts the default pay method screen. onCreate shows a GalvalioPayOrderFragment, with the launch
 * extras as its arguments, through contentFragment. Back press asks that fragment to save its
 * order sequence. start adds no extras and no NEW_TASK flag, so it expects an Activity context.
 */
package com.galvalio.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.GalvalioPayOrderFragment;

/**
 * 快捷支付银行卡管理
 */
public class GalvalioPayBankCardSetActivity extends GalvalioBaseAsyncActivity {
    
    @Override
    protected String getTitleText() {
        return getString(R.string.galvalio_pay_default_pay_method_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }
    
    private void initFragment() {
        contentFragment = (BaseFragment) Fragment.instantiate(this, GalvalioPayOrderFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }
    
    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GalvalioPayBankCardSetActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not by itself close this screen. It only
        // triggers saveOrderSequence, and only when contentFragment is set.
        GalvalioPayOrderFragment fragment = (GalvalioPayOrderFragment) contentFragment;
        if(fragment != null) {
            fragment.saveOrderSequence();
        }
    }
}
