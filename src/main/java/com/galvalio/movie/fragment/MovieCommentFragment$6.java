/*
 * Click handling for the fragment's confirm button. The body submits only when the fragment's
 * validateComment accepts the input, and then starts the image upload and submit chain. onClick
 * wraps the listener, view and a join point in a closure for EventDispatcher.aroundClick, between
 * NetworkBench click trace enter and exit calls. The join point's static part is built once in the
 * static initializer.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieCommentFragment$6 implements View.OnClickListener {
    /**
     * Assigned by the static initializer before any click; read on every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final MovieCommentFragment fragment;

    MovieCommentFragment$6(MovieCommentFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(MovieCommentFragment$6 listener, View view, JoinPoint joinPoint2) {
        // validateComment also stores the cleaned comment text that the later submit sends, so it
        // must run before startUpload.
        if (listener.fragment.validateComment()) {
            listener.fragment.startUpload();
        }
    }

    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, makeJP};
            // Closure arguments in this order: listener, clicked view, join point.
            instance.aroundClick(new MovieCommentClick6Closure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables of any kind are rethrown unchanged; onClickEventExit is skipped when one
            // occurs.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast cannot fail, so checked exceptions escape without being declared.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("MovieCommentFragment.java", MovieCommentFragment$6.class);
        // Created once when the class loads and shared by all clicks.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieCommentFragment$5", "android.view.View", "v", "", "void"), 217);
    }

    static {
        initJoinPoints();
    }
}
