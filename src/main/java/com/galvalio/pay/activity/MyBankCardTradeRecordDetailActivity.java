/*
 * Opens the details of one trade, identified by a trade id string that start stores as an extra.
 * onCreate passes all extras to MyBankCardTradeRecordDetailFragment as its arguments, and launch
 * only delegates to start.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.fragment.MyBankCardTradeRecordDetailFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 功 能：我的交易记录详细
 *
 */
public class MyBankCardTradeRecordDetailActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.trade_record_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras carry the trade id under "extra_data", the key that start writes.
        addFragment((MyBankCardTradeRecordDetailFragment)Fragment.instantiate(this,
                MyBankCardTradeRecordDetailFragment.class.getName(), getIntent().getExtras()));
    }

    public static void launch(Context context, String tradeId) {
        start(context, tradeId);
    }

    public static void start(Context context, String tradeId) {
        Intent intent = new Intent(context, MyBankCardTradeRecordDetailActivity.class);
        intent.putExtra("extra_data", tradeId);
        // addFlags keeps any flags already set; NEW_TASK is needed only when the caller isn't an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
