/*
 * Payment record list screen that hosts a PayRecordListFragment created without arguments. start
 * launches it from any context and adds the new-task flag when the context is not an Activity.
 */
package com.galvalio.o2o.business.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lifepayment.fragment.PayRecordListFragment;

/**
 * 缴费记录列表页面
 *
 */
public class PayRecordListActivity extends GalvalioBaseAsyncActivity{

    public static void start(Context context){
        Intent intent = new Intent(context, PayRecordListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.life_payment_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No intent extras are read, so the fragment is created without arguments.
        PayRecordListFragment fragment = (PayRecordListFragment) Fragment.instantiate(this, PayRecordListFragment.class.getName());
        setContentFragment(fragment);
    }
}
