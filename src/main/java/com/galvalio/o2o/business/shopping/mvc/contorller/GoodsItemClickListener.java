/*
 * Handles clicks on a goods list row. onClick records tracing enter and exit events around the
 * event dispatcher's aroundClick. It passes aroundClick a GoodsItemClosure that holds this
 * listener, the clicked view and a join point built from the static clickPointcut. Running the
 * closure calls handleClick, which logs a sale-discount stat and asks the controller to open the
 * goods detail page for the stored row view and model.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingGoodsListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsItemClickListener implements View.OnClickListener {

    final ShoppingGoodsListItemController controller;
    final ShoppingGoodsDetailModel model;
    final ShoppingGoodsListItemView itemView;

    GoodsItemClickListener(ShoppingGoodsListItemController controller, ShoppingGoodsListItemView itemView, ShoppingGoodsDetailModel model) {
        this.controller = controller;
        this.itemView = itemView;
        this.model = model;
    }

    /**
     * Static so the closure can call it with the listener it carries. The view and joinPoint
     * arguments are not read; the detail page uses the itemView stored at bind time.
     */
    static final void handleClick(GoodsItemClickListener listener, View view, JoinPoint joinPoint) {
        ShoppingStatHelper.logTodaySaleDiscount();
        ShoppingGoodsListItemController.accessOpenGoodsDetail(listener.controller, listener.itemView, listener.model);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            // The order must match the casts in GoodsItemClosure.run: listener, view, join point.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            EventDispatcher.getInstance().aroundClick(new GoodsItemClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the advice's Throwable unchanged, so checked exceptions escape onClick
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows what the click advice throws without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Shared by all instances and set once by the static initializer, before any click reads it.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    static { initPointcut();}
    private static void initPointcut() {
        Factory factory = new Factory("ShoppingGoodsListItemController.java", GoodsItemClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingGoodsListItemController$1", "android.view.View", "v", "", "void"), 95);
    }
}
