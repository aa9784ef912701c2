/*
 * Final confirm-and-submit step of the application, titled apply_amount. start passes no extras,
 * and onCreate shows a KuaiyihuaApplyConfirmFragment with no arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaApplyConfirmFragment;

/**
 * 确认提交页面
 */
public class KuaiyihuaApplyConfirmActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.apply_amount);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, KuaiyihuaApplyConfirmActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overload of Fragment.instantiate passes no arguments bundle, so the fragment must
        // get its data elsewhere.
        showFragment((KuaiyihuaApplyConfirmFragment)Fragment.instantiate(this, KuaiyihuaApplyConfirmFragment.class.getName()));
    }

    /**
     * Returns false, so swipe-back is off for this step.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
