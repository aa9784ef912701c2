package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.activity.WhaleCoinMallActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the coin mall marquee: opens the coin mall.
 */
@NBSInstrumented
class CoinMallMarqueeContainer$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CoinMallMarqueeContainer owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CoinMallMarqueeContainer.java", CoinMallMarqueeContainer$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.view.CoinMallMarqueeContainer$2", "android.view.View", "v", "", "void"), 0);
    }

    CoinMallMarqueeContainer$2(CoinMallMarqueeContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new CoinMallMarqueeClick2Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void handleClick(CoinMallMarqueeContainer$2 listener, View view, JoinPoint joinPoint) {
        WhaleCoinMallActivity.launch(listener.owner.getContext());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
