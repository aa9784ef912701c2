/*
 * Click listener for a goods row in the go-buy state that opens the item's detail page through
 * BrandFlashSaleListItemController.openGoodsDetail. onClick wraps the action in trace-engine enter
 * and exit calls. It passes this listener, the clicked view and an AspectJ join point to
 * EventDispatcher.aroundClick, and onClickBody holds the action itself.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandCardClickListener implements View.OnClickListener {
    final BrandFlashSaleListItemController controller;
    final Context context;
    final ListItemModel model;

    BrandCardClickListener(BrandFlashSaleListItemController controller, Context context, ListItemModel model) {
        this.controller = controller;
        this.context = context;
        this.model = model;
    }

    /**
     * Uses only the controller, context and model captured at construction; the view and join
     * point come along because onClick packs all three into the closure state.
     */
    static final void onClickBody(BrandCardClickListener listener, View v, JoinPoint joinPoint) {
        listener.controller.openGoodsDetail(listener.context, listener.model);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Built from the static part set when the class loads, with this listener as both this
            // and target and the clicked view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click aspect proceeds into onClickBody
            dispatcher.aroundClick(new BrandCardClickClosure(state)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so any throwable, checked or not, leaves onClick
     * unwrapped; the return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Declared above the static block, so this null initializer runs first and initJoinPoints then
     * overwrites it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("BrandFlashSaleListItemViewController.java", BrandCardClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 231);
    }

    static {
        initJoinPoints();
    }
}
