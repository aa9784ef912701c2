package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the recorder's pause and resume button. The click goes through EventDispatcher.aroundClick
 * in a VideoRecordSwitchClickClosure, bracketed by the NBS trace enter and exit calls.
 */
@NBSInstrumented
class VideoRecordActivity$11 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final VideoRecordActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoRecordActivity.java", VideoRecordActivity$11.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity$11", "android.view.View", "v", "", "void"), 0);
    }

    VideoRecordActivity$11(VideoRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Pauses the clip being recorded, or goes on with it.
     */
    static final void runPauseResumeAction(VideoRecordActivity$11 listener, View v, JoinPoint joinPoint) {
        listener.activity.togglePause();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new VideoRecordSwitchClickClosure(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
