/*
 * Click listener for a circle category item. onClick reports the click to the trace engine and
 * builds a join point from a static part that is made once per class. It then passes the listener,
 * the view and the join point inside a BaseTabClickClosure to EventDispatcher.aroundClick.
 * handleClick holds the click's effect: it runs the controller's callback only when the item's
 * picture is enabled and a callback has been set.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CategoryClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        createJoinPoint();
    }

    final CateringBaseCircleController controller;

    CategoryClickListener(CateringBaseCircleController controller) {
        this.controller = controller;
    }

    private static void createJoinPoint() {
        Factory joinPointFactory = new Factory("CateringBaseCircleController.java", CategoryClickListener.class);
        // The class initializer builds the static part once and every instance shares it; makeJP
        // pairs it with this listener and the clicked view on each click.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.CateringBaseCircleController$1", "android.view.View", "v", "", "void"), 32);
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(CategoryClickListener.joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BaseTabClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Anything the trace engine or dispatcher throws propagates unchanged, and in that
            // case onClickEventExit is not reached.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CategoryClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.controller.circleItemView.getPic().isEnabled() && listener.controller.listener != null) {
            listener.controller.listener.perform();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
