/*
 * Routes a tap on a bus card row through the EventDispatcher aspect before it reaches the binder's
 * card listener. onClick reports the click to the NBS trace engine and builds a join point from
 * the static part set up at class load. It then gives aroundClick a CardClickClosure, whose run
 * calls handleClick; handleClick forwards the row's data to CardSelectListener.
 */
package com.galvalio.ps.sub.buscard.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click listener woven with an AspectJ around-advice.
@NBSInstrumented
class CardClickListener implements View.OnClickListener {

    final BusCardItemBinder binder;

    final BoundCitizenCardListModel.Data data;

    CardClickListener(BusCardItemBinder binder, BoundCitizenCardListModel.Data data) {
        this.binder = binder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The element order must match the casts in CardClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, view, point};
            dispatcher.aroundClick(new CardClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice escape onClick unwrapped, although
            // onClick declares none; onClickEventExit is not reached on this path.
            throw rethrow(thrown);
        }
    }

    static final void handleClick(CardClickListener listener, View view, JoinPoint joinPoint) {
        // The listener is looked up on the binder when the tap happens, so a binder built with a
        // null listener makes the tap a no-op.
        if (listener.binder.listener != null) {
            listener.binder.listener.onCardSelected(listener.data);
        }
    }

    /**
     * Filled in by the static initializer below and shared by all instances; onClick's makeJP
     * needs it set first.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusCardDefaultController.java", CardClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.mvc.controller.BusCardDefaultController$1", "android.view.View", "view", "", "void"), 42);
    }

    // Rethrows any throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
