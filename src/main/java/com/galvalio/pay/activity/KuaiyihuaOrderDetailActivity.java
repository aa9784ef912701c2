/*
 * Shows a single order's details under the order_detail title. start packs the trade id, account
 * number and phone into extras, and initFragment passes that bundle unchanged to
 * KuaiyihuaOrderDetailFragment.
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
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaOrderDetailFragment;

/**
 * 订单详情
 */
public class KuaiyihuaOrderDetailActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // getIntent().getExtras() goes through as the fragment's arguments, so the three keys set
        // in start are what it receives.
        contentFragment = (BaseFragment) Fragment.instantiate(this, KuaiyihuaOrderDetailFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    /**
     * Any of the strings may be null; each is still stored under its key.
     */
    public static void start(Context context, String tradeId, String accountNo, String phone) {
        Intent intent = new Intent(context, KuaiyihuaOrderDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra.TRADE_ID", tradeId);
        intent.putExtra("extra.ACCOUNT_NO", accountNo);
        // The phone is stored under contactname, the same key the repayment-confirm screen uses
        // for its phone.
        intent.putExtra("contactname", phone);
        context.startActivity(intent);
    }
}
