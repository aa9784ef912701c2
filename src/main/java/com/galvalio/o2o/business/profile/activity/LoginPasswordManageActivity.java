/*
 * Hosts the change-login-password screen as a LoginPassWordManageFragment, kept in contentFragment
 * and set as content. buildIntent and newIntent return the same intent, which adds
 * FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, and the caller starts it.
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
import com.galvalio.o2o.business.profile.fragment.LoginPassWordManageFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 修改登录密码
 * 
 */
public class LoginPasswordManageActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, LoginPassWordManageFragment.class.getName(), null);
        setContentFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return  ResourceUtils.getString(R.string.label_modefy_password);
    }

    /**
     * Gives the same result as newIntent, so callers can use either name.
     */
    public static Intent buildIntent(Context context) {
        return newIntent(context);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LoginPasswordManageActivity.class);
        // Adding the new-task flag only outside an activity keeps a normal launch inside the
        // caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
