/*
 * Handles a tap on the title bar of an AR recommendation item. onClick traces the click and passes
 * a RecommendARTitleClosure holding the listener, the view and a join point to
 * EventDispatcher.aroundClick. The click body, onClickBody, only sends a title-click tracking
 * event with the model's position. Unlike the item listener, it applies no debounce and opens
 * nothing.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendARModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RecommendARTitleClickListener implements View.OnClickListener{
    final RecommendARController controller;
    final RecommendARModel model;

    RecommendARTitleClickListener(RecommendARController controller, RecommendARModel model) {
        this.controller = controller;
        this.model = model;
    }

    // Hands the click body to the click aspect through an around closure
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The array order, listener then view then join point, matches the parameter order of
            // onClickBody.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new RecommendARTitleClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Built once in the static initializer before the first click; every tap reuses it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RecommendARController.java", RecommendARTitleClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendARController$2", "android.view.View", "v", "", "void"), 54);
    }
    static {
        initJoinPoints();
    }
    static final void onClickBody(RecommendARTitleClickListener recommendARTitleClickListener, View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The position becomes a string by concatenation, so position 3 is sent as the string 3.
        HomeTrackUtils.trackDiscoverArTitleClick(recommendARTitleClickListener.model.getPosition() + "");
    }

    /**
     * Throws the given Throwable unchanged, checked or not; the unchecked cast to T lets the
     * signature avoid declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
