package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;
import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.activity.GalvalioPayBankCardSetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The pay order entry of the pay settings: opens the pay order list.
 */
class PaySettingFragment$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PaySettingFragment fragment;

    static {
        Factory factory = new Factory("PaySettingFragment.java", PaySettingFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.PaySettingFragment$3", "android.view.View", "v", "", "void"), 243);
    }

    PaySettingFragment$3(PaySettingFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through PaySettingInnerClickClosure. */
    static final void dispatchClick(PaySettingFragment$3 listener, View v, JoinPoint joinPoint) {
        GalvalioPayBankCardSetActivity.launch(listener.fragment.getContext());
        StatService.onEvent("fft_jinrongshezhi_zhifushezhi_zhifushunxu");
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new PaySettingInnerClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
