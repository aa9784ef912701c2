/*
 * Closes the hosting activity when the view is clicked, with the click passed through tracing and
 * an around-click dispatcher. onClick marks trace entry, builds a join point from the static part
 * set up when the class loads, and hands this listener, the view and that join point to
 * EventDispatcher.aroundClick inside an advice object. The body that finishes the activity lives
 * in static methods that take the listener as an argument.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoPreviewFragment$1 implements View.OnClickListener {
    final PhotoPreviewFragment fragment;

    PhotoPreviewFragment$1(PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    static final void finishActivityAdvice(PhotoPreviewFragment$1 listener, View view, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick((new PhotoPreviewFragment1Advice(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
            // Trace exit is reached only when aroundClick returns normally; if it throws, the
            // catch below lets the throwable leave onClick as it is.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must stay declared above the static block, because static initializers run in text order:
     * this null is set first, then ajc$preClinit fills the field before any onClick can pass it to
     * makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoPreviewFragment.java", PhotoPreviewFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.PhotoPreviewFragment$1",
                "android.view.View", "v", "", "void"), 64);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(PhotoPreviewFragment$1 listener, View v, JoinPoint joinPoint) {
        finishActivityAdvice(listener, v, joinPoint);
    }
}
