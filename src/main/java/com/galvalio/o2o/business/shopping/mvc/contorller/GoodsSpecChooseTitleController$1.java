/*
 * Click listener for the title's close button. Each click is reported to a trace engine on entry
 * and exit, wrapped with its view and join point into a TitleCloseClickClosure, and passed to the
 * shared EventDispatcher's aroundClick. invokeClose, reached through that closure, calls the outer
 * controller's TitleCloseListener when one is set. Throwables from the chain are rethrown
 * unchanged.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsSpecChooseTitleController$1 implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final GoodsSpecChooseTitleController outer;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        final Factory joinPointFactory = new Factory("GoodsSpecChooseTitleController.java",
                GoodsSpecChooseTitleController$1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSpecChooseTitleController$1", "android.view.View", "v", "", "void"), 43);
    }

    GoodsSpecChooseTitleController$1(final GoodsSpecChooseTitleController controller) {
        this.outer = controller;
    }

    /**
     * Does nothing when the outer controller has no close listener at click time.
     */
    static final void invokeClose(final GoodsSpecChooseTitleController$1 listener, final View v, final JoinPoint joinPoint) {
        if (listener.outer.listener != null) {
            listener.outer.listener.onCloseClicked();
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order listener, view, join point must match the indices
            // TitleCloseClickClosure.run reads.
            Object[] state = { this, v, clickJoinPoint };
            dispatcher.aroundClick(new TitleCloseClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出未声明的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
