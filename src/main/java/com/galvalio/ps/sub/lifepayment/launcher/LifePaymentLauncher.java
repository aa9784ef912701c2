package com.galvalio.ps.sub.lifepayment.launcher;

import android.content.Context;

/**
 * 生活缴费入口
 */
public interface LifePaymentLauncher {

    /**
     * 启动生活缴费Activity
     * @param context 启动的界面
     */
    void launch(Context context);

    /**
     * Same as launch.
     */
    default void open(Context context) {
        launch(context);
    }
}
