/*
 * Shows the refund and return list screen under a fixed title from the refund_title string
 * resource. onCreate creates a RefundListFragment with no arguments, stores it both in the
 * inherited currentFragment and in refundListFragment, and places it with replaceFragment.
 */
package com.galvalio.o2o.business.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.order.fragment.RefundListFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 商品退款、退货Activity
 * 
 */
public class MyRefundsActivity extends GalvalioBaseTitleActivity {

    public static void start(Context context) {
        Intent mainIntent = new Intent(context, MyRefundsActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        if (!(context instanceof Activity)) {
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(mainIntent);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.refund_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the order list screens, no intent extras are passed on, so the fragment always
        // starts without arguments.
        currentFragment = (BaseFragment) com.galvalio.basecore.base.fragment.BaseFragment.instantiate(MyRefundsActivity.this,
                RefundListFragment.class.getName(), null);
        refundListFragment = (RefundListFragment) currentFragment;
        replaceFragment(currentFragment);
    }

    public RefundListFragment refundListFragment;

}
