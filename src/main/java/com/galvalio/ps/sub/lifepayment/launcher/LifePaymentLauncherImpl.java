/*
 * Implements the launcher contract by passing the caller's context straight to the main
 * life-payment activity's static launch method.
 */
package com.galvalio.ps.sub.lifepayment.launcher;

import android.content.Context;

import com.galvalio.ps.sub.lifepayment.activity.LifePaymentMainActivity;

/**
 * 生活缴费入口的实现类
 */
public class LifePaymentLauncherImpl implements LifePaymentLauncher {

    @Override
    public void launch(Context context) {
        LifePaymentMainActivity.launch(context);
    }
}
