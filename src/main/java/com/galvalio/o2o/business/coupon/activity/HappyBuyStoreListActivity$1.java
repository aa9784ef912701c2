package com.galvalio.o2o.business.coupon.activity;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the title's search entry. couponId is read from the activity's intent at click
 * time, so the search uses the same coupon as the list (null if the list was started without one).
 */
@NBSInstrumented
class HappyBuyStoreListActivity$1 implements View.OnClickListener {
    final HappyBuyStoreListActivity activity;

    HappyBuyStoreListActivity$1(HappyBuyStoreListActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("HappyBuyStoreListActivity.java", HappyBuyStoreListActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coupon.activity.HappyBuyStoreListActivity$1", "android.view.View", "v", "", "void"), 61);
    }

    static final void onClickBody(HappyBuyStoreListActivity$1 listener, View v, JoinPoint joinPoint) {
        HappyBuySearchActivity.start(v.getContext(), listener.activity.getIntent().getStringExtra("couponId"));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new HappyBuyStoreListActivity1ClickAdvice(new Object[]{this, v, joinPoint})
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
