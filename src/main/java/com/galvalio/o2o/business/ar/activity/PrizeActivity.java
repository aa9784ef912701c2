/*
 * Shows the prize screen. onCreate keeps the screen on, runs the AR base setup and places a
 * ReceivePrizeFragment whose arguments are the intent extras. The static start method packs the
 * store and plaza tags into those extras.
 */
package com.galvalio.o2o.business.ar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.fragment.ReceivePrizeFragment;

public class PrizeActivity extends ARBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, ReceivePrizeFragment.class.getName(), getIntent().getExtras());
        replaceFragment(contentFragment);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isStatusBarHidden() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Replaces the AR base layout with the pay2 activity layout.
        return R.layout.pay2_activity_layout;
    }

    public static void start(Context context, String storeTag, String plazaTag) {
        Intent intent = new Intent(context, PrizeActivity.class);
        intent.putExtra("AR_STORE_TAG", storeTag);
        intent.putExtra("AR_PLAZA_TAG", plazaTag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike ARMainActivity, this launch always goes through launchAfterLogin; a non-Activity
        // context gets the new-task flag first.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
}
