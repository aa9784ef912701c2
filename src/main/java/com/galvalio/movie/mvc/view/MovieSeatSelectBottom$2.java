package com.galvalio.movie.mvc.view;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.MovieOptionConfig;
import com.galvalio.movie.widget.SeatSelectView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * The chip of a chosen seat under the seat map.
 */
@NBSInstrumented
class MovieSeatSelectBottom$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieSeatSelectBottom bottom;
    final List<MovieOptionConfig> selectedSeats;
    final SeatSelectView seatSelectView;
    final MovieOptionConfig seat;

    static {
        Factory factory = new Factory("MovieSeatSelectBottom.java", MovieSeatSelectBottom$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.view.MovieSeatSelectBottom$2", "android.view.View", "v", "", "void"), 387);
    }

    MovieSeatSelectBottom$2(MovieSeatSelectBottom bottom, List<MovieOptionConfig> selectedSeats, SeatSelectView seatSelectView, MovieOptionConfig seat) {
        this.bottom = bottom;
        this.selectedSeats = selectedSeats;
        this.seatSelectView = seatSelectView;
        this.seat = seat;
    }

    /** The click body, run by the event dispatcher through SeatSelectBottomSecondClickClosure. */
    static final void handleClick(MovieSeatSelectBottom$2 listener, View v, JoinPoint joinPoint) {
        listener.bottom.onSeatChipClick(listener.selectedSeats, listener.seatSelectView, listener.seat, v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SeatSelectBottomSecondClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
