/*
 * First page of the application form, titled apply_amount. It takes no extras, and its
 * KuaiyihuaApplyInfoFragment is created with no arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaApplyInfoFragment;

/**
 * 申请信息填写页面
 */
public class KuaiyihuaApplyInfoActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.apply_amount);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, KuaiyihuaApplyInfoActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Non-Activity contexts get FLAG_ACTIVITY_NEW_TASK; no data travels with the intent.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the later form steps, this activity does not override isSwipeBackEnabled, so it
        // keeps the base default.
        showFragment((KuaiyihuaApplyInfoFragment)Fragment.instantiate(this, KuaiyihuaApplyInfoFragment.class.getName()));
    }
}
