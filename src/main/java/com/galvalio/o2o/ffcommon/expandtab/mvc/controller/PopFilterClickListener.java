/*
 * Handles a tap on a filter group's title. onClick records trace entry, builds a JoinPoint for the
 * call and passes EventDispatcher a PopFilterClickClosure holding this listener, the view and the
 * join point, then records trace exit. The closure's run calls handleClick, which marks the
 * group's title TextView selected. handleClick only ever sets that state to true, and onClick does
 * not call it directly.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * Function: 筛选菜单主标题点击事件
 */

@NBSInstrumented
class PopFilterClickListener implements View.OnClickListener {
    final PopFilterController controller;
    final PopFilterItemView view;

    PopFilterClickListener(PopFilterController controller, PopFilterItemView view) {
        this.controller = controller;
        this.view = view;
    }

    /**
     * Built once in the static initializer and reused for every click; onClick's makeJP depends on
     * it being set.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PopFilterViewController.java", PopFilterClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.ffcommon.expandtab.mvc.controller.PopFilterViewController$1",
                        "android.view.View", "v", "", "void"), 57);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PopFilterClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; any throwable goes to the catch and
            // is rethrown unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(PopFilterClickListener argThis, View v, JoinPoint joinPoint) {
        argThis.view.getTvName().setSelected(true);
    }

    // Rethrows the original throwable unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
