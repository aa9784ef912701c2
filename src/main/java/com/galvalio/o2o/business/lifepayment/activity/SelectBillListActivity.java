/*
 * Bill selection list screen. start packs the recharge account, institution code and business code
 * through SelectBillListFragment.buildArguments, and onCreate gives those extras to a new
 * SelectBillListFragment.
 */
package com.galvalio.o2o.business.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lifepayment.fragment.SelectBillListFragment;

/**
 * 选择账单列表页面
 *
 */

public class SelectBillListActivity extends GalvalioBaseAsyncActivity{

    @Override
    protected String getTitleText() {
        // No title string is supplied here; null is returned.
        return null;
    }

    public static void start(Context context, String rechargeAccount, String institutionCode, int businessCode){
        Intent intent = new Intent(context, SelectBillListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The extras keys come from the fragment's builder, so they match what the fragment reads.
        intent.putExtras(SelectBillListFragment.buildArguments(rechargeAccount, institutionCode, businessCode));
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the fragment is created with null arguments.
        Bundle args = intent != null ? intent.getExtras() : null;
        SelectBillListFragment fragment = (SelectBillListFragment) Fragment.instantiate(this, SelectBillListFragment.class.getName(), args);
        setContentFragment(fragment);
    }

}
