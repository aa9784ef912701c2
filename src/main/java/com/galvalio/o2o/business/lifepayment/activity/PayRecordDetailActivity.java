/*
 * Payment record detail screen. start stores the recharge id as extras built by
 * PayRecordDetailFragment.newArguments, and onCreate hands those same extras to a new
 * PayRecordDetailFragment.
 */
package com.galvalio.o2o.business.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lifepayment.fragment.PayRecordDetailFragment;

/**
 * 缴费记录详情页
 *
 */
public class PayRecordDetailActivity extends GalvalioBaseAsyncActivity{

    public static void start(Context context,String rechargeId){
        Intent intent = new Intent(context, PayRecordDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(PayRecordDetailFragment.newArguments(rechargeId));
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // Uses the same title string as BillDetailActivity.
        return getString(R.string.life_payment_bill_detail_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the fragment gets null arguments, so it has no recharge id.
        Bundle args = intent != null ? intent.getExtras() : null;
        PayRecordDetailFragment fragment = (PayRecordDetailFragment) Fragment.instantiate(this, PayRecordDetailFragment.class.getName(), args);
        setContentFragment(fragment);
    }
}
