package com.galvalio.movie.mvc.view;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The seat page's buy button.
 */
@NBSInstrumented
class MovieSeatSelectBottom$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieSeatSelectBottom bottom;

    static {
        Factory factory = new Factory("MovieSeatSelectBottom.java", MovieSeatSelectBottom$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.view.MovieSeatSelectBottom$1", "android.view.View", "v", "", "void"), 108);
    }

    MovieSeatSelectBottom$1(MovieSeatSelectBottom bottom) {
        this.bottom = bottom;
    }

    /** The click body, run by the event dispatcher through SeatSelectBottomFirstClickClosure. */
    static final void handleClick(MovieSeatSelectBottom$1 listener, View v, JoinPoint joinPoint) {
        listener.bottom.onBuyClick();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SeatSelectBottomFirstClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
