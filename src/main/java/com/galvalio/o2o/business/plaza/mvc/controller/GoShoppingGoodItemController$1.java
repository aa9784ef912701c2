/*
 * Click listener for one goods item. onClick wraps itself, the clicked View and an AspectJ
 * JoinPoint into a GoShoppingGoodItemClickInvoker and passes it to EventDispatcher. handleClick
 * holds the click work: it records a tracking event, then opens the goods detail through the
 * controller. The JoinPoint.StaticPart is built once when the class loads, before any click uses
 * it.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品点击事件
 */
@NBSInstrumented
class GoShoppingGoodItemController$1 implements android.view.View.OnClickListener {

    /**
     * The controller, item view and model captured at bind time. handleClick reads them through
     * its listener argument.
     */
    final com.galvalio.o2o.business.plaza.mvc.controller.GoShoppingGoodItemController controller;
    final com.galvalio.o2o.business.plaza.mvc.view.GoShoppingGoodItemView goodView;
    final com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel model;
    
    GoShoppingGoodItemController$1(com.galvalio.o2o.business.plaza.mvc.controller.GoShoppingGoodItemController controller, com.galvalio.o2o.business.plaza.mvc.view.GoShoppingGoodItemView goodView, com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel model) {
        this.controller = controller;
        this.goodView = goodView;
        this.model = model;
    }

     /**
      * Static and given the listener explicitly, so a closure holding only the state array can
      * call it. Tracking runs before navigation.
      */
     static final void handleClick(GoShoppingGoodItemController$1 listener, android.view.View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
    	PlazaDetailTracker.trackTodaySaleDiscount();
    	GoShoppingGoodItemController.accessShowGoodsDetail(listener.controller, listener.goodView, listener.model);
    }

     @Override
     public void onClick(final View view) {
         try {
             // The trace enter and exit calls bracket the dispatch. If dispatch throws, the exit
             // call is skipped and the throwable leaves through the catch.
             NBSEventTraceEngine.onClickEventEnter(view, this);
             org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
             EventDispatcher dispatcher = EventDispatcher.getInstance();
             Object[] state = {this, view, thisJoinPoint};
             dispatcher.dispatch(new GoShoppingGoodItemClickInvoker(state).linkClosureAndJoinPoint(69648));
             NBSEventTraceEngine.onClickEventExit();
         } catch (Throwable throwable) {
             // Any Throwable, checked or not, is rethrown unchanged. The outer throw is never
             // reached, since sneakyThrow always throws.
             throw sneakyThrow(throwable);
         }
    }

    /** 不声明受检异常地重新抛出 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, which lets a checked exception pass through a
        // method that declares none.
        throw (T) thrown;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    
    static {
         initJoinPoints();
    }

    private static void initJoinPoints() {

        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GoShoppingGoodItemController.java", GoShoppingGoodItemController$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.galvalio.o2o.business.plaza.mvc.controller.GoShoppingGoodItemController$1","android.view.View","v","","void"), 97);
                        
    }
    
}
