package com.galvalio.o2o.business.plaza.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.stat.PlazaStatHelper;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the title's search entry: opens the search within the plaza.
 */
@NBSInstrumented
class PlazaDetailActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaDetailActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaDetailActivity.java", PlazaDetailActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity$2",
                "android.view.View", "view", "", "void"), 0);
    }

    PlazaDetailActivity$2(PlazaDetailActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(PlazaDetailActivity$2 listener, View view, JoinPoint joinPoint) {
        PlazaStatHelper.trackSearchClick();
        SearchLauncher.launch(view.getContext(), SearchArea.PLAZA, SourceType.CITY_MALL);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new PlazaDetailClickClosure2(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
