package com.galvalio.pay.sub.main.interf;

import android.os.Bundle;

/**
 * 与Bundle有关的生命周期接口
 */
public interface BundleLifecycle {
    void onCreate(Bundle savedInstanceState);

    void onStart(Bundle savedInstanceState);

    void onResume(Bundle savedInstanceState);

    void onSaveState(Bundle outState);

    /**
     * Decides whether the given saved state should be restored.
     */
    boolean shouldRestore(Bundle savedInstanceState);

    /**
     * Opens the pay channel list for the args.
     */
    void openPayChannelList(Bundle args);

    /**
     * Goes on to pay: opens the pay password page for the args.
     */
    void openPayPassword(Bundle args);

    /**
     * Opens the instalment (stage trial) page for the args.
     */
    void openStageTrial(Bundle args);

    /**
     * Opens the coupon list for the args.
     */
    void openCouponList(Bundle args);

    /**
     * A pay channel was chosen (or the list left); back to the cashier with the args.
     */
    void backFromPayChannelList(Bundle args);

    /**
     * Back to the cashier with the args.
     */
    void goBack(Bundle args);

    /**
     * A coupon was chosen; back to the cashier with the args.
     */
    void onCouponSelected(Bundle args);
}
