/*
 * Hosts the red-packet list, shown by MyRedPackageH5Fragment, and routes back presses to that
 * fragment first. start does not call startActivity itself; it passes the intent to the account
 * manager's launchAfterLogin. createIntent only builds the intent, with the same new-task rule.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.MyRedPackageH5Fragment;

/**
 * 红包列表
 * 
 */
public class MyRedPackageActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return this.getString(R.string.label_user_red_packets);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyRedPackageActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Launch is delegated to launchAfterLogin, so that method decides whether and when this
        // screen opens.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
    
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, MyRedPackageActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Creates the fragment with no arguments. The cast in onBackPressed relies on this fragment
     * being a MyRedPackageH5Fragment.
     */
    private void initFragment() {
        fragment = (MyRedPackageH5Fragment) Fragment.instantiate(this, MyRedPackageH5Fragment.class.getName(), null);
        setContentFragment(fragment);
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    @Override
    public void onBackPressed() {
        // The isAdded check keeps back presses from reaching a fragment that is not attached. In
        // that case, or when handleBackPressed returns false, the inherited back handling runs.
        if (fragment != null && fragment.isAdded()) {
            // the fragment consumes the back press when it can go back itself
            if (((MyRedPackageH5Fragment) fragment).handleBackPressed())
                return;
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
