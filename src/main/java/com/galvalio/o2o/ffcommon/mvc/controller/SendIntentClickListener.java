/*
 * Handles a click on the title-bar label in Intent mode by sending the PendingIntent that
 * RightViewCreator built. onClick wraps the listener, the clicked view and a fresh join point in a
 * SendIntentClosure and passes it to EventDispatcher.aroundClick, whose closure calls send.
 * NBSEventTraceEngine enter and exit calls bracket the dispatch, and the shared join point
 * description is built once in the static initializer.
 */
package com.galvalio.o2o.ffcommon.mvc.controller;

import android.app.PendingIntent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SendIntentClickListener implements View.OnClickListener {

    /**
     * Built once when the class initializes; each click creates its own join point from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final AdvertiseProcessor.RightViewCreator rightViewCreator;
    final PendingIntent pendingIntent;

    static {
        initJoinPoints();
    }

    // Builds the static join point describing the woven onClick execution
    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertiseProcessor.java", SendIntentClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor$RightViewCreator$1",
                        "android.view.View", "v", "", "void"), 413);
    }

    SendIntentClickListener(AdvertiseProcessor.RightViewCreator rightViewCreator, PendingIntent pendingIntent) {
        this.rightViewCreator = rightViewCreator;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The state array order, listener then view then join point, must match the casts in
            // SendIntentClosure.run.
            EventDispatcher.getInstance().aroundClick(new SendIntentClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            // Not reached when the dispatch throws; the catch rethrows at once.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * If the PendingIntent has been cancelled, the exception is printed and swallowed, so the
     * click simply does nothing.
     */
    final static void send(SendIntentClickListener listener, View v, JoinPoint jp) {
        try {
            listener.pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
