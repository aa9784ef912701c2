/*
 * Hosts the account management screen. onCreate puts an AccoutSettingFragment in as content, the
 * title comes from a string resource, and newIntent builds the launch intent.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.AccoutSettingFragment;
import com.mirero.base.utils.ResourceUtils;

public class AccountSettingActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment gets no arguments and is kept in the inherited contentFragment field as
        // well as being set as content.
        contentFragment = (BaseFragment) Fragment.instantiate(this, AccoutSettingFragment.class.getName(), null);
        setContentFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.account_management);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Returning false tells the base activity to turn off its swipe-back gesture for this screen.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
