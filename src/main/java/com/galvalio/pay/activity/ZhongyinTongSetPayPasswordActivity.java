/*
 * Hosts the set pay password page. It keeps a static reference to the most recently created
 * instance, so other code can close it through closeActivity without holding it.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongSetPayPasswordFragment;

/**
 * @Title: ZhongyinTongSetPayPasswordActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 设置支付密码
 */
public class ZhongyinTongSetPayPasswordActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_set_pay_password);
    }
    
    /**
     * 
     * @param context
     */
    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        // A null context makes this a no-op; a non-Activity one gets FLAG_ACTIVITY_NEW_TASK.
        if (context != null) {
            Intent intent = new Intent(context, ZhongyinTongSetPayPasswordActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
    
    private void initFragment() {
        // The two-argument instantiate gives the fragment no arguments, so nothing from the intent
        // reaches it.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongSetPayPasswordFragment.class.getName());
        displayFragment(mainFragment);
    }
    
    /**
     * Holds the last instance that ran onCreate and is overwritten by each new one; nothing in
     * this class clears it.
     */
    private static Activity instance;
    
    public static void closeActivity() {
        // The isDestroyed check skips an instance that has already been torn down.
        if (instance != null && !instance.isDestroyed()) {
            instance.finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reference is set before the fragment is built, so closeActivity works as soon as
        // onCreate returns.
        instance = this;
        initFragment();
    }
}
