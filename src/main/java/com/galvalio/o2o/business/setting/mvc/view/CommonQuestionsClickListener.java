/*
 * Click listener for a common-question title. onClick builds an AspectJ join point from a static
 * part prepared once at class load. It packs itself, the clicked view and that join point into a
 * CommonQuestionsClickClosure and hands the closure to EventDispatcher.aroundClick, between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommonQuestionsClickListener implements View.OnClickListener {
    /**
     * The item view whose title this listener is attached to, fixed at construction.
     */
    final CommonQuestionsListItemView owner;

    CommonQuestionsClickListener(final CommonQuestionsListItemView owner) {
        this.owner = owner;
    }

    static final void onClickAdvice(CommonQuestionsClickListener clickListener, View view, JoinPoint thisJoinPoint) {
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new CommonQuestionsClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        initPointcut();
    }

    /**
     * Runs from the static initialiser, so clickPointcut is set before any instance exists. It
     * describes the execution of an onClick(View) method.
     */
    private static void initPointcut(){
        Factory joinPointFactory = new Factory("CommonQuestionsListItemView.java", CommonQuestionsClickListener.class);
        clickPointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.setting.mvc.view.CommonQuestionsListItemView$1" ,"android.view.View", "v", "","void"),90);

    }

    // Rethrows checked throwables from the advice chain without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
