/*
 * Handles clicks on the third goods slot by opening the detail page for item 2 of the bound model
 * and recording that click for the controller's goods type. onClick reports entry and exit to a
 * click trace engine and builds an AspectJ join point for this call. It then hands
 * EventDispatcher.aroundClick a GoodsItem3ClickClosure, whose run calls runOnClick, where the real
 * work lives. The controller's static access methods reach its private detail and recording
 * helpers.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexMustBuyListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsItem3ClickListener implements View.OnClickListener {
    final ShoppingIndexGoodsController controller;
    final ShoppingIndexMustBuyListModel model;
    /**
     * Built once in the static initializer and reused as the static part of every click's join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("ShoppingIndexGoodsContorller.java", GoodsItem3ClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexGoodsContorller$4", "android.view.View", "v", "", "void"), 91);
    }

    GoodsItem3ClickListener(ShoppingIndexGoodsController controller, ShoppingIndexMustBuyListModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Reads item 2 when clicked, not when bound; bindData attaches this listener only after
     * checking that the list holds at least four items. The detail page opens before the click is
     * recorded.
     */
    static final void runOnClick(GoodsItem3ClickListener e, View v, JoinPoint joinPoint) {
        ShoppingIndexGoodsController.accessOpenGoodsDetail(e.controller, e.model.getItems().get(2), v.getContext());
        ShoppingIndexGoodsController.accessRecordGoodsAction(e.controller, e.model.getItems().get(2).getGoodsId());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(GoodsItem3ClickListener.joinPoint, this, this, v);
            // The state order {listener, view, joinPoint} must match the casts in
            // GoodsItem3ClickClosure.run.
            EventDispatcher.getInstance().aroundClick((new GoodsItem3ClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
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
