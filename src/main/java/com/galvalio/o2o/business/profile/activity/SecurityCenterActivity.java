package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.SecurityCenterFragment;

/**
 * 账户安全: hosts SecurityCenterFragment.
 */
public class SecurityCenterActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, SecurityCenterFragment.class.getName(),
                getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.security_center);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SecurityCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
