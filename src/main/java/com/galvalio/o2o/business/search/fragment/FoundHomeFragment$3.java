package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.click.SearchStatistics2;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the login tip: reports it and opens login.
 */
@NBSInstrumented
class FoundHomeFragment$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FoundHomeFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FoundHomeFragment.java", FoundHomeFragment$3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.FoundHomeFragment$3",
                        "android.view.View", "v", "", "void"), 0);
    }

    FoundHomeFragment$3(FoundHomeFragment fragment) {
        this.fragment = fragment;
    }

    static final void onLoginTipClick(FoundHomeFragment$3 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.sourceType != null) {
            SearchStatistics2.logLoginEvent(listener.fragment.sourceType, PlazaManager.getInstance().getCurrentCityId(), null);
        }
        ServiceLocator service = ServiceLocator.getService();
        if (service != null) {
            service.getNavigator().startLogin(view.getContext());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new FoundHomeClickInvoker3(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
