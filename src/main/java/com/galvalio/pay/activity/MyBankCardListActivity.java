/*
 * Opens the bank-card list screen, which shows a MyBankCardListFragment under the bank card title.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyBankCardListFragment;

/**
 * 描述：我的银行卡列表
 */
public class MyBankCardListActivity extends GalvalioBaseAsyncActivity {

    private MyBankCardListFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBankCardListActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application; an Activity caller keeps the current task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments bundle is given, so the list gets nothing from the launching intent.
        fragment = (MyBankCardListFragment) Fragment.instantiate(this, MyBankCardListFragment.class.getName());
        addFragment(fragment);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.bank_card);
    }
}
