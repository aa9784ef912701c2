/*
 * Ends the hosting activity on click, the same as PhotoPreviewFragment$1, and shares its tracing
 * and aroundClick wrapping. onClick builds a join point from the class's static part and passes
 * the listener, the view and that join point to the dispatcher in an advice object. The static
 * body then reaches the activity through the fragment the listener was constructed with.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoPreviewFragment$2 implements View.OnClickListener {
    final PhotoPreviewFragment fragment;

    PhotoPreviewFragment$2(PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    static final void finishActivityAdvice(PhotoPreviewFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick((new PhotoPreviewFragment2Advice(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
            // Runs only if aroundClick did not throw; otherwise rethrow sends the throwable on
            // unchanged, whether it is checked or not.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Declared before the static block so that its null initializer runs first and ajc$preClinit
     * then assigns the real static part; swapping the two would leave makeJP with null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoPreviewFragment.java", PhotoPreviewFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.PhotoPreviewFragment$2",
                "android.view.View", "v", "", "void"), 74);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(PhotoPreviewFragment$2 listener, View v, JoinPoint joinPoint) {
        finishActivityAdvice(listener, v, joinPoint);
    }
}
