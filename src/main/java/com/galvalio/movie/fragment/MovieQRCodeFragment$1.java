package com.galvalio.movie.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A tap on the ticket's QR code page closes it.
 */
@NBSInstrumented
class MovieQRCodeFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieQRCodeFragment fragment;

    static {
        Factory factory = new Factory("MovieQRCodeFragment.java", MovieQRCodeFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieQRCodeFragment$1", "android.view.View", "v", "", "void"), 30);
    }

    MovieQRCodeFragment$1(MovieQRCodeFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MovieQRCodeClick1Closure. */
    static final void handleClick(MovieQRCodeFragment$1 listener, View v, JoinPoint joinPoint) {
        if (listener.fragment.getActivity() != null) {
            listener.fragment.getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieQRCodeClick1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
