package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The button of MovieOneButtonDialogFragment; the click runs through the dispatcher and
 * MovieOneButtonDialogClick1Closure.
 */
@NBSInstrumented
class MovieOneButtonDialogFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("MovieOneButtonDialogFragment.java", MovieOneButtonDialogFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.fragment.MovieOneButtonDialogFragment$1", "android.view.View", "v", "", "void"), 0);
    }

    final MovieOneButtonDialogFragment fragment;

    MovieOneButtonDialogFragment$1(MovieOneButtonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new MovieOneButtonDialogClick1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(MovieOneButtonDialogFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.dismissAllowingStateLoss();
        if (listener.fragment.listener != null) {
            listener.fragment.listener.onButtonClick();
        }
    }
}
