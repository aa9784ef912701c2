package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The instalment row: opens the instalment choice once the order may be paid in stages.
 */
class FfPayCashierDetailsFragment$12 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayCashierDetailsFragment fragment;

    static {
        Factory factory = new Factory("FfPayCashierDetailsFragment.java", FfPayCashierDetailsFragment$12.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment$12", "android.view.View", "v", "", "void"), 427);
    }

    FfPayCashierDetailsFragment$12(FfPayCashierDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through FfPayCashierDetailsTwelfthClickWrapper. */
    static final void onClickBody(FfPayCashierDetailsFragment$12 listener, View v, JoinPoint joinPoint) {
        // A false result means a limit dialog was shown or a stage trial was started. The user has to tap
        // the row again afterwards.
        if (!listener.fragment.queryOfflineResult()) {
            return;
        }

        listener.fragment.getPayCallback().openStageTrial(listener.fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FfPayCashierDetailsTwelfthClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
