/*
 * Click listener for the forward-service panel that SearchListDataFragment.showForwardService
 * fills in. It keeps the fragment and the chosen ForwardData. Each click is wrapped in a join
 * point and handed to EventDispatcher.aroundClick, between NBSEventTraceEngine enter and exit
 * calls. onClickAdvice opens the data's URL through FFanRouter and records its target id.
 */
package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchListDataFragment$5 implements View.OnClickListener {
    /**
     * Static and shared by every click on every instance of this listener; it is filled in once,
     * when the class loads.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // The static part must exist before onClick can build a join point from it, so it is built
        // when the class loads.
        SearchListDataFragment$5.initJoinPoints();
    }

    SearchListDataFragment$5(SearchListDataFragment fragment, ForwardData data) {
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * Both calls take the application context from AppContextHolder, so the view and join point
     * passed in are not used. Routing comes before the stat call.
     */
    static final void onClickAdvice(SearchListDataFragment$5 listener, View view, JoinPoint joinPoint) {
        FFanRouter.route(AppContextHolder.getAppContext(), listener.data.getUrl());
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), listener.data.getTargetId());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchListDataFragment.java", SearchListDataFragment$5.class);
        SearchListDataFragment$5.joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.SearchListDataFragment$2", "android.view.View", "view", "", "void"), 332);
    }

    final SearchListDataFragment fragment;
    final ForwardData data;
    @Override public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Each click makes a new join point that carries this listener as both this and
            // target, with the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(SearchListDataFragment$5.joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new SearchListDataClickInvoker5(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch(Throwable e) {
            // If aroundClick throws, onClickEventExit is skipped and the original throwable
            // propagates unchanged.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is unchecked, so any checked or unchecked Throwable
        // is thrown as is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
