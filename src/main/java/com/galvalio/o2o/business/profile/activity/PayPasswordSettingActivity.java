/*
 * Pay-password setup screen that carries an SMS verification code from the caller to its fragment.
 * start packs the code under "sms_verify_code" in the intent extras, and onCreate passes those
 * extras unchanged as the PayPasswordSettingFragment's arguments.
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
import com.galvalio.o2o.business.profile.fragment.PayPasswordSettingFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 
 * 支付密码设置页面
 * 
 */
public class PayPasswordSettingActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getExtras returns null when nothing was attached, and the fragment is then instantiated
        // without arguments.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        fragment = (BaseFragment) Fragment.instantiate(this, PayPasswordSettingFragment.class.getName(), bundle);
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.set_pay_password);
    }

    public static void start(Context context, String smsCode) {
        Intent intent = new Intent(context, PayPasswordSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sms_verify_code", smsCode);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The "sms_verify_code" key is still stored, mapped to null, so the fragment receives a bundle
     * whose code is null.
     */
    public static void start(Context context) {
        start(context, null);
    }

}
