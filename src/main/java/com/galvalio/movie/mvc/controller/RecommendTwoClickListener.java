/*
 * Handles a tap on the two-seat recommend button. onClick reports the tap to the trace engine and
 * builds an AspectJ join point. It then packs itself, the view and that join point into a
 * RecommendTwoClickClosure and gives the closure to EventDispatcher.aroundClick. When the closure
 * runs, handleClick records the stat event and has the controller map the stored group onto its
 * current seats and apply it as the selection.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.widget.SeatSelectView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class RecommendTwoClickListener implements View.OnClickListener {
    final MovieSelectSeatController controller ;
    final SeatSelectView view ;
    /**
     * The two-seat group as converted by the controller. It is matched by coordinates at click
     * time, so seats missing from the current allSeats are dropped.
     */
    final List list ;
    /**
     * Uses only the stored fields; the controller's allSeats is read when the click happens.
     */
    static final void handleClick(RecommendTwoClickListener listener, View view, JoinPoint joinPoint) {
        MovieStatHelper.trackRawEventName("MOVIE_SELECTSEAT_TWO");
        listener.controller.applyRecommendedSeats(listener.view, listener.controller.findMatchingSeats(listener.list));
    }
    RecommendTwoClickListener(MovieSelectSeatController controller, SeatSelectView view , List list ) {
        this.controller = controller;
        this.view = view;
        this.list = list;
    }
    /**
     * Set by the static initializer before any onClick can run, and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("MovieSelectSeatController.java", RecommendTwoClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.movie.mvc.controller.MovieSelectSeatController$3","android.view.View","v","","void"),247);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic,this,this,v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] arrayOfObj = new Object[3];
            arrayOfObj[0] = this;
            arrayOfObj[1] = v;
            arrayOfObj[2] = joinPoint;
            // The array order must match the slots the closure's run reads. Whether and when it
            // runs is up to the dispatcher.
            eventDispatcher.aroundClick(new RecommendTwoClickClosure(arrayOfObj).linkClosureAndJoinPoint(69648));
            // Skipped if aroundClick throws; control then goes to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the same throwable, so checked ones escape onClick without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // 将异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
