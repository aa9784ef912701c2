package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the coupon entrance: opens the coupon choice with the fragment's coupon list.
 * Request code 10000 matches the coupon branch of the fragment's onActivityResult.
 */
@NBSInstrumented
class FlashPayCreateOrderFragment$16 implements View.OnClickListener {
    final FlashPayCreateOrderFragment fragment;

    FlashPayCreateOrderFragment$16(FlashPayCreateOrderFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("FlashPayCreateOrderFragment.java", FlashPayCreateOrderFragment$16.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.fragment.FlashPayCreateOrderFragment$16", "android.view.View", "v", "", "void"), 994);
    }

    static final void handleClick(FlashPayCreateOrderFragment$16 listener, View v, JoinPoint joinPoint) {
        TradeService.getInstance().getTrade()
                .openCouponSelect(listener.fragment, 10000, listener.fragment.couponListData);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new FlashPayCreateOrderFragment16ClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
