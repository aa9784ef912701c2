/*
 * Handles a click on the title-bar label in URL mode by opening the link of the RightViewCreator
 * it was built with in a web client. onClick does not open the link directly: it wraps the
 * listener, the view and a fresh join point in an OpenUrlClosure and passes that to
 * EventDispatcher.aroundClick. The dispatcher can then run the closure, which calls openUrl. The
 * click is bracketed by NBSEventTraceEngine enter and exit calls, and the join point description
 * is built once in the static initializer.
 */
package com.galvalio.o2o.ffcommon.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OpenUrlClickListener implements View.OnClickListener {

    /**
     * Set once in the static initializer and shared by all clicks; each click binds it to this
     * listener and the clicked view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final AdvertiseProcessor.RightViewCreator rightViewCreator;

    static {
        initJoinPoints();
    }

    // Builds the static join point describing the woven onClick execution
    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertiseProcessor.java", OpenUrlClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor$RightViewCreator$2",
                        "android.view.View", "v", "", "void"), 424);
    }

    OpenUrlClickListener(AdvertiseProcessor.RightViewCreator rightViewCreator) {
        this.rightViewCreator = rightViewCreator;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The array order, listener then view then join point, must match the casts in
            // OpenUrlClosure.run.
            EventDispatcher.getInstance().aroundClick(new OpenUrlClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            // Skipped when the dispatch throws, because control then jumps to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Finds the activity from the clicked view and opens the creator's mUrl there.
     */
    final static void openUrl(OpenUrlClickListener listener, View v, JoinPoint jp) {
        H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                .setUrl(listener.rightViewCreator.mUrl)
                .launch();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
