/*
 * Click listener for VideoTrimActivity whose real work, calling handleViewClick on the activity,
 * runs through the around-click dispatcher. onClick reports entry to the trace engine and packs
 * itself, the view and a join point into a VideoTrimClickClosure. It hands that closure to
 * EventDispatcher.aroundClick, which reaches onClick_aroundBody0 through the closure's run. The
 * static join point is built once when the class initializes.
 */
package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class VideoTrimActivity$4 implements View.OnClickListener {
    /**
     * Shared by every instance; onClick pairs it with each click's listener and view through
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoTrimActivity activity;

    // Static join point describing onClick(View) for the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoTrimActivity.java", VideoTrimActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.recordvideo.activity.VideoTrimActivity$4", "android.view.View", "v", "", "void"), 247);
    }

    static {
        ajc$preClinit();
    }

    VideoTrimActivity$4(VideoTrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    /**
     * Reached only through VideoTrimClickClosure.run, which unpacks the state array that onClick
     * builds.
     */
    static final void onClick_aroundBody0(VideoTrimActivity$4 ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.activity.handleViewClick();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order (listener, view, join point) must match the slots
            // VideoTrimClickClosure.run reads.
            EventDispatcher.getInstance().aroundClick(new VideoTrimClickClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets any throwable from the dispatcher leave onClick unchanged, although onClick
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
