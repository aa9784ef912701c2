package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one frame of the cover screen. The click goes through EventDispatcher.aroundClick
 * in a VideoFrameSelectItemClickClosure, bracketed by the NBS trace enter and exit calls.
 */
@NBSInstrumented
class VideoFrameSelectActivity$FrameAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final VideoFrameSelectActivity activity;
    final int index;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoFrameSelectActivity.java", VideoFrameSelectActivity$FrameAdapter$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.recordvideo.activity.VideoFrameSelectActivity$FrameAdapter$1", "android.view.View", "v", "", "void"), 0);
    }

    VideoFrameSelectActivity$FrameAdapter$1(VideoFrameSelectActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * The tapped frame is the chosen one.
     */
    static final void dispatchFrameClick(VideoFrameSelectActivity$FrameAdapter$1 listener, View v, JoinPoint joinPoint) {
        listener.activity.select(listener.index);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new VideoFrameSelectItemClickClosure(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
