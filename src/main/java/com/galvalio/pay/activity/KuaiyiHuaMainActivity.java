/*
 * Opens the main screen of this feature only through a login check, and fills it with one
 * KuaiyiHuaMainFragment that gets no arguments; start builds the intent and hands it to the
 * account manager, and onCreate shows the fragment.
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
import com.galvalio.pay.fragment.KuaiyiHuaMainFragment;

/**
 * 快易花主界面
 */
public class KuaiyiHuaMainActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    /**
     * Keeps the new fragment in the inherited contentFragment field as well as showing it.
     */
    private void initFragment() {
        contentFragment= (BaseFragment)Fragment.instantiate(this, KuaiyiHuaMainFragment.class.getName(), null);
        showFragment(contentFragment);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set only for non-Activity contexts, because Android needs it to
     * start an activity from outside one. The intent goes to launchAfterLogin instead of
     * startActivity, so opening this screen depends on the account manager.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, KuaiyiHuaMainActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
}
