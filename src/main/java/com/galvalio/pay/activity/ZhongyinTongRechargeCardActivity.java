/*
 * Opens the account recharge page. start passes a recharge limit through the intent, and onCreate
 * hands all extras to ZhongyinTongRechargeCardFragment as its arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongRechargeCardFragment;

/** 
 * 
 * @Title: ZhongyinTongRechargeCardActivity.java 
 * @Package com.galvalio.pay.activity 
 * @Description: 银通宝账户充值
 */
public class ZhongyinTongRechargeCardActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_recharge_card);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }
    
    private void initFragment() {
        // The fragment reads the limit under "recharge_limit" from these arguments.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongRechargeCardFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    /**
     * 
     * @param context
     * @param limit
     */
    public static void start(Context context, String limit) {
        Intent intent = new Intent(context, ZhongyinTongRechargeCardActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The limit travels as a String and is not checked here.
        intent.putExtra("recharge_limit", limit);
        // Started without a request code, so no result returns to the caller.
        context.startActivity(intent);
    }
}
