/*
 * Click handling for the fragment's price bar. The body focuses the fragment's price field and
 * toggles the soft keyboard. onClick builds an AspectJ join point from the static part prepared
 * when the class loads. It then wraps the listener, the view and that join point in a closure and
 * hands it to EventDispatcher.aroundClick. NetworkBench click tracing is entered before the
 * dispatch and exited after it.
 */
package com.galvalio.movie.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieCommentFragment$5 implements View.OnClickListener {
    /**
     * Set once by the static initializer below, before any instance can receive a click; every
     * onClick reads it to build that click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final MovieCommentFragment fragment;

    MovieCommentFragment$5(MovieCommentFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(MovieCommentFragment$5 listener, View view, JoinPoint joinPoint2) {
        // Focus is requested first so the keyboard that opens belongs to the price field.
        // toggleSoftInput hides the keyboard if it is already showing, so it does not always show
        // it.
        listener.fragment.priceEditText.requestFocus();
        ((InputMethodManager) listener.fragment.priceEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher instance = EventDispatcher.getInstance();
            // Closure arguments in this order: listener, clicked view, join point.
            Object[] objArr = new Object[]{this, view, makeJP};
            instance.aroundClick(new MovieCommentClick5Closure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The original throwable, checked or not, leaves onClick unchanged. onClickEventExit
            // is skipped on this path.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to a type variable is erased, so it never fails. A checked exception therefore
        // passes through callers that do not declare it.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("MovieCommentFragment.java", MovieCommentFragment$5.class);
        // Built once per class load from fixed method details; each click reuses the same static
        // part.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieCommentFragment$4", "android.view.View", "v", "", "void"), 206);
    }

    static {
        initJoinPoints();
    }
}
