/*
 * Shows the user's liked brands in a titled screen, creating the fragment with no arguments. start
 * builds the intent but does not call startActivity itself; it hands the intent to the account
 * manager's launchAfterLogin.
 */
package com.galvalio.o2o.business.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.brand.fragment.MyLikeFragment;

/**
 * 我的喜欢
 */
public class MyLikeActivity extends GalvalioBaseTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this,MyLikeFragment.class.getName(), null);
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_like);
    }

    /**
     * 我的喜欢品牌的入口
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyLikeActivity.class);
        // The flag is set before the handoff because the intent may be started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
}
