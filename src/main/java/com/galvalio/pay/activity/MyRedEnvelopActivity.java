/*
 * Opens the red envelope list, a MyRedEnvelopFragment created with null arguments. Launching goes
 * through the account manager's launchAfterLogin rather than a direct startActivity.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyRedEnvelopFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 文 件 名: MyRedEnvelopActivity
 * 功    能: 我的红包
 *
 */
public class MyRedEnvelopActivity extends GalvalioBaseAsyncActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyRedEnvelopActivity.class);
        if (!(context instanceof Activity)) {
            // Android won't start an activity from a non-Activity context unless the intent asks
            // for a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
    
    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.my_redenvelop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to BaseFragment fits the inherited contentFragment field; no intent extras are
        // forwarded.
        contentFragment = (BaseFragment)Fragment.instantiate(this, MyRedEnvelopFragment.class.getName(), null);
        addFragment(contentFragment);
    }
}
