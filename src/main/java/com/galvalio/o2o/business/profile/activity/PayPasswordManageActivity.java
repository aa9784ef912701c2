/*
 * Pay-password management screen. onCreate hosts a PayPasswordManageFragment built with no
 * arguments, the title comes from ResourceUtils, and start can launch it from any kind of context.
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
import com.galvalio.o2o.business.profile.fragment.PayPasswordManageFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 
 * 支付密码管理页面
 * 
 */
public class PayPasswordManageActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are not forwarded, so the fragment starts with no argument bundle.
        fragment = (BaseFragment) Fragment.instantiate(this, PayPasswordManageFragment.class.getName(), null);
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_pay_password_manage);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PayPasswordManageActivity.class);
        // Needed for Application or Service contexts, which have no task to start the activity in.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
