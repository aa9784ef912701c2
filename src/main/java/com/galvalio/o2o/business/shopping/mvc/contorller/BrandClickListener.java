/*
 * Opens the brand detail page when a brand name view is clicked, sending the click through a
 * tracing hook and an aspect first. onClick marks entry with the trace engine and builds a join
 * point from the shared static part. It then hands a BrandClickClosure holding this listener, the
 * view and the join point to the dispatcher's aroundClick. That closure calls handleClick, which
 * does the navigation.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by all instances; each click makes a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    /**
     * handleClick reads summary from this controller at click time, so it sees the last summary
     * set, not one taken at construction.
     */
    final GoodsStoreSummaryViewController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GoodsStoreSummaryViewController.java", BrandClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.shopping.mvc.contorller.GoodsStoreSummaryViewController$1",
                "android.view.View", "v", "", "void"), 55);
    }
    
    BrandClickListener(GoodsStoreSummaryViewController controller) {
        this.controller = controller;
    }

    /**
     * Static so the closure can call it with the listener passed in; the joinPoint argument is not
     * read here.
     */
    static final void handleClick(BrandClickListener listener, View v, JoinPoint joinPoint) {
            BrandService.getInstance().getNavigator().openBrandDetail(v.getContext(), listener.controller.summary.getBrandName(),listener.controller.summary.getBrandId());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the this and target object, and the clicked view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new BrandClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones included,
     * is rethrown as is without wrapping. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
