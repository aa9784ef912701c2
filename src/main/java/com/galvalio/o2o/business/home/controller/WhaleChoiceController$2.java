/*
 * Is the listener WhaleChoiceController sets on album cards with three or fewer goods, so it
 * replaces any listener a recycled card had from a larger album. It follows the same path as the
 * other card listeners: NBS trace enter and exit around EventDispatcher.aroundClick, with a
 * closure holding this listener, the view and an AspectJ join point. Its onClickBody does nothing,
 * so such cards do not navigate.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceController$2 implements View.OnClickListener {
    final WhaleChoiceController controller;

    WhaleChoiceController$2(WhaleChoiceController controller) {
    	this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            // A fresh join point per click ties this listener and the clicked view to the shared
            // static part.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);

            EventDispatcher.getInstance().aroundClick(new WhaleChoiceSecondClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable from the dispatch is thrown on unchanged.
            throw rethrow(thrown);
        }
    }


    private static void initJoinPoints() {
    	Factory factory = new Factory("WhaleChoiceController.java", WhaleChoiceController$2.class);
    	joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.WhaleChoiceController$2", "android.view.View", "v", "", "void"), 55);
    }

    static final void onClickBody(WhaleChoiceController$2 listener, View view, JoinPoint joinPoint) {
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the same Throwable is thrown as is.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // This fills joinPointStaticPart when the class loads.
        initJoinPoints();
    }
}
