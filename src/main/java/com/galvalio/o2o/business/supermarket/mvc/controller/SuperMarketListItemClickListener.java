/*
 * Handles a tap on a supermarket row by routing it through the event dispatcher before the store's
 * goods list opens. onClick reports the click to the trace engine, builds a join point from the
 * shared static part, packs listener, view and join point into an OpenGoodsClosure and hands it to
 * aroundClick. The goods list opens only when that closure runs, which calls openGoodsList with
 * this row's model.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.supermarket.activity.MarketGoodsListActivity;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SuperMarketListItemClickListener implements View.OnClickListener {

    final SuperMarketListItemController binder;
    final SuperMarketListItemModel model;

    /**
     * The actual click body. It opens the goods list for this row's store. joinPoint is not used
     * here.
     */
    static final void openGoodsList(SuperMarketListItemClickListener listener, View view, JoinPoint joinPoint) {
        MarketGoodsListActivity.launch(view.getContext(), listener.model.getStoreViewName(), listener.model.getStoreId());
    }

    static {
        // The static part is assigned here, and the field declared below has no initializer, so
        // nothing overwrites this assignment afterwards.
        initJoinPoints();
    }
    /**
     * 定义静态属性
     */
    private static JoinPoint.StaticPart staticPart;


    /**
     * 初始化注入静态属性
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SuperMarketListItemController.java", SuperMarketListItemClickListener.class);
        // Describes the onClick execution; every join point made in onClick shares this one static
        // part.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.SuperMarketListItemController$1", "android.view.View", "v", "", "void"), 30);
    }

    SuperMarketListItemClickListener(SuperMarketListItemController binder, SuperMarketListItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match OpenGoodsClosure.run, which reads listener, view and join point
            // by index.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new OpenGoodsClosure(state).linkClosureAndJoinPoint(69648));
            // This is skipped when the dispatch throws, because the exception leaves the try block
            // first.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the woven advice on unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
