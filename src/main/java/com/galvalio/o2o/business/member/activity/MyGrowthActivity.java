/*
 * Shows the growth value detail page through MyGrowthFragment, which receives the launch extras as
 * its arguments. start checks the network first and shows an error toast without launching when it
 * is unavailable. Otherwise createIntent builds the intent with the business id under extra_data,
 * and the account manager launches it after login.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.MyGrowthFragment;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;

/**
 * @Description: 我的成长值
 */
public class MyGrowthActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getActivityTitle() {
        return ResourceUtils.getString(R.string.label_growth_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentFragment = (BaseFragment) Fragment.instantiate(this,
                MyGrowthFragment.class.getName());
        contentFragment.setArguments(getIntent().getExtras());

        showFragment(contentFragment);
    }
    /**
     * The network check and the login gate exist only on this path. A caller that starts
     * createIntent's result itself skips both. launch is only a second name for this method.
     */
    public static void start(Context context, String bizId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.errcode_network_unavailable);
        } else {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, createIntent(context, bizId));
        }
    }

    public static void launch(Context context, String bizId) {
        start(context, bizId);
    }
    public static Intent createIntent(Context context, String bizId) {
        Intent intent = new Intent(context, MyGrowthActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle params = new Bundle();
        params.putString("extra_data", bizId);
        intent.putExtras(params);

        return intent;
    }
}
