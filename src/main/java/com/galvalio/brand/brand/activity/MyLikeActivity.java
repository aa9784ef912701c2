package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.MyLikeFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * 我的喜欢
 */
public class MyLikeActivity extends GalvalioBaseTitleActivity {

    /**
     * Opens the page after login; the account manager starts the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyLikeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, MyLikeFragment.class.getName(), null);
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_like);
    }
}
