package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the recorder's trim button. The click goes through EventDispatcher.aroundClick
 * in a VideoRecordButtonClickClosure, bracketed by the NBS trace enter and exit calls.
 */
@NBSInstrumented
class VideoRecordActivity$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final VideoRecordActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoRecordActivity.java", VideoRecordActivity$10.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity$10", "android.view.View", "v", "", "void"), 0);
    }

    VideoRecordActivity$10(VideoRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * The recorded clip goes to the trim screen.
     */
    static final void runTrimAction(VideoRecordActivity$10 listener, View v, JoinPoint joinPoint) {
        listener.activity.openTrim();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new VideoRecordButtonClickClosure(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable from dispatch, checked ones included, without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
