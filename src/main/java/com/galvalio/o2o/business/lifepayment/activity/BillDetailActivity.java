/*
 * Bill detail screen that hosts a BillDetailFragment. start packs the bill data and the selected
 * index into intent extras through the fragment's createArguments, and onCreate passes those
 * extras to the fragment as its arguments, so both sides share one argument format.
 */
package com.galvalio.o2o.business.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lifepayment.fragment.BillDetailFragment;
import com.galvalio.o2o.business.lifepayment.model.BillListData;

/**
 * 账单详情页面
 *
 */

public class BillDetailActivity extends GalvalioBaseAsyncActivity{

    @Override
    protected String getTitleText() {
        return getString(R.string.life_payment_bill_detail_title);
    }

    /**
     * 启动BillDetailActivity
     */
    public static void start(Context context, BillListData data, int selected){
        Intent intent = new Intent(context, BillDetailActivity.class);
        if (!(context instanceof Activity)) {
            // setFlags replaces any flags already on the intent; the new-task flag is required
            // when starting from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(BillDetailFragment.createArguments(data, selected));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the arguments are null, and the fragment is created without any.
        Bundle args = intent != null ? intent.getExtras() : null;
        BillDetailFragment fragment = (BillDetailFragment) Fragment.instantiate(this, BillDetailFragment.class.getName(), args);
        setContentFragment(fragment);
    }
}
