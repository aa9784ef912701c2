package com.galvalio.o2o.business.goodsupermarket.activity;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the title's search entry: tracks the click, then opens the city mall search.
 */
@NBSInstrumented
class GoodsuperActivityClick1Listener implements View.OnClickListener {


    GoodsuperActivityClick1Listener() {

    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("GoodsuperActivity.java", GoodsuperActivityClick1Listener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivityClick1Listener", "android.view.View", "v", "", "void"), 64);
    }

    static final void handleClick(GoodsuperActivityClick1Listener listener, View v, JoinPoint joinPoint) {
        StatTracker.aspectOf().onViewClick(joinPoint);
        SearchLauncher.launch(v.getContext(), SearchArea.CITY, SourceType.CITY_MALL);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new GoodsuperActivityClick1Closure(new Object[]{this, v, joinPoint})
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
