/*
 * Handles clicks on the section title by calling the controller's openGoodsList with the clicked
 * view. onClick reports entry and exit to a click trace engine and builds an AspectJ join point
 * for this call. It then hands EventDispatcher.aroundClick a GoodsTitleClickClosure, whose run
 * calls runOnClick. Unlike the item listeners, it keeps no model, so bindData attaches it even
 * when the item list is short or missing.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsTitleClickListener implements View.OnClickListener {
    final ShoppingIndexGoodsController controller;
    /**
     * Built once in the static initializer and reused as the static part of every click's join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("ShoppingIndexGoodsContorller.java", GoodsTitleClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexGoodsContorller$1", "android.view.View", "v", "", "void"), 57);
    }

    GoodsTitleClickListener(ShoppingIndexGoodsController controller) {
        this.controller = controller;
    }

    static final void runOnClick(GoodsTitleClickListener e, View v, JoinPoint joinPoint) {
        // What opens depends on the controller's goodsType when clicked, not when bound.
        e.controller.openGoodsList(v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(GoodsTitleClickListener.joinPoint, this, this, v);
            // The state order {listener, view, joinPoint} must match the casts in
            // GoodsTitleClickClosure.run.
            EventDispatcher.getInstance().aroundClick((new GoodsTitleClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable from the trace hooks, the dispatcher or the handler leaves unchanged,
            // not wrapped, and the exit hook is skipped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
