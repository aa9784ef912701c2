package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.ps.sub.lifepayment.views.LifePaymentRightFilterView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The record page's filter click: it goes through the event dispatcher as
 * PayRecordMainFragment3ClickInvoker, which runs onFilterClickAdvice.
 */
class LifePaymentPayRecordMainFragment$3 implements LifePaymentRightFilterView.OnFilterClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final LifePaymentPayRecordMainFragment fragment;

    static {
        initJoinPoints();
    }

    LifePaymentPayRecordMainFragment$3(LifePaymentPayRecordMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            EventDispatcher.getInstance().aroundClick(new PayRecordMainFragment3ClickInvoker(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onFilterClickAdvice(LifePaymentPayRecordMainFragment$3 listener, View view, JoinPoint joinPoint) {
        StatHelper.trackEvent("APPH5_LIVEBILL_ORDERLIST_FILTER");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LifePaymentPayRecordMainFragment.java", LifePaymentPayRecordMainFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.fragment.LifePaymentPayRecordMainFragment$3", "android.view.View", "view", "", "void"), 107);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
