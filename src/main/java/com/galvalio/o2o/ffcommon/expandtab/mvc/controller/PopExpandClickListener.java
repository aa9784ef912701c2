/*
 * Handles a tap on the expand/collapse label of a filter group. onClick records trace entry,
 * builds a JoinPoint for the call and hands EventDispatcher a PopExpandClickClosure holding this
 * listener, the view and the join point, then records trace exit. The closure's run calls
 * handleClick, which reads and flips the expanded flag kept on the shared PopFilterController and
 * updates the label and grid to match. onClick never calls handleClick itself, so the toggle
 * happens only when that closure is run.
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
 * Function: 全部 展开/收起 点击事件
 */
@NBSInstrumented
class PopExpandClickListener implements View.OnClickListener {
    /**
     * Shared with the controller that built this listener; its expanded flag is the state
     * handleClick toggles.
     */
    final PopFilterController controller;
    final PopFilterItemView view;

    PopExpandClickListener(PopFilterController controller, PopFilterItemView view) {
        this.controller = controller;
        this.view = view;
    }

    /**
     * Built once in the static initializer and reused by every click; onClick's makeJP needs it to
     * be set.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PopFilterViewController.java", PopExpandClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.ffcommon.expandtab.mvc.controller.PopFilterViewController$3",
                        "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PopExpandClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throwable skips this exit call and
            // is rethrown unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Example: with expanded true (the controller's starting value), a tap sets it false, passes
     * false to setTvAllExpand and hides the grid with GONE; the next tap sets it true and makes
     * the grid VISIBLE again.
     */
    static final void handleClick(PopExpandClickListener argThis, View v, JoinPoint joinPoint) {
        if (argThis.controller.expanded) {//展开状态
            argThis.controller.expanded = false;
            argThis.view.setTvAllExpand(false);
            argThis.view.getGridView().setVisibility(View.GONE);
        } else {//折叠状态
            argThis.controller.expanded = true;
            argThis.view.setTvAllExpand(true);
            argThis.view.getGridView().setVisibility(View.VISIBLE);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
