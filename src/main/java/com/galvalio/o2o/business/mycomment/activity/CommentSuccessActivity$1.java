package com.galvalio.o2o.business.mycomment.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the action button: opens the comment list and closes the success page.
 */
@NBSInstrumented
class CommentSuccessActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CommentSuccessActivity activity;

    static {
        // Sets clickJoinPoint before onClick passes it to Factory.makeJP.
        initJoinPoint();
    }

    CommentSuccessActivity$1(CommentSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached through CommentSuccessClickClosure.
     */
    static final void handleClick(CommentSuccessActivity$1 listener, View v, JoinPoint joinPoint) {
        CommentListActivity.start(listener.activity);
        listener.activity.finish();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommentSuccessActivity.java", CommentSuccessActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.mycomment.activity.CommentSuccessActivity$1", "android.view.View", "v", "", "void"), 116);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new CommentSuccessClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable as it is, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
