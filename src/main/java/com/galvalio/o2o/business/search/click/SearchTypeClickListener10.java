/*
 * Opens the detail page of a news search result on click by routing the model's detail URL through
 * FFanRouter. onClick builds an AspectJ join point from the static part prepared in the static
 * initializer and passes it, with this listener and the view, to EventDispatcher.onClickAround
 * through a ClickAdviceClosure10. The routing itself happens in openDetail.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 资讯
 */
@NBSInstrumented
final class SearchTypeClickListener10 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ViewGroup group;
    final KeyWordSearchDataModel model;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static part for onClick, a void method with one View parameter; the static block
     * runs it before any click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchTypeViewUtils.java", SearchTypeClickListener10.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$6", "android.view.View",
                "v", "", "void"), 544);
    }

    SearchTypeClickListener10(ViewGroup group, KeyWordSearchDataModel data) {
        this.group = group;
        this.model = data;
    }

    /**
     * Routing uses the context of the list's group rather than the clicked view, and passes
     * getDetailUrl() unchanged.
     */
    static final void openDetail(SearchTypeClickListener10 objThis, View view, JoinPoint joinPoint) {
        FFanRouter.route(objThis.group.getContext(), objThis.model.getDetailUrl());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // 点击事件交由切面处理，最终回调openDetail
            dispatcher.onClickAround(new ClickAdviceClosure10(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave onClick without wrapping;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
