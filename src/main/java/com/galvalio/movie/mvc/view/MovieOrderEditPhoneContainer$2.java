package com.galvalio.movie.mvc.view;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The clear button of the order's phone number.
 */
@NBSInstrumented
class MovieOrderEditPhoneContainer$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieOrderEditPhoneContainer container;

    static {
        Factory factory = new Factory("MovieOrderEditPhoneContainer.java", MovieOrderEditPhoneContainer$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.view.MovieOrderEditPhoneContainer$2", "android.view.View", "v", "", "void"), 64);
    }

    MovieOrderEditPhoneContainer$2(MovieOrderEditPhoneContainer container) {
        this.container = container;
    }

    /** The click body, run by the event dispatcher through OrderEditPhoneClickClosure. */
    static final void handleClick(MovieOrderEditPhoneContainer$2 listener, View v, JoinPoint joinPoint) {
        // Setting empty text fires onTextChanged with length 0, which hides the button
        // again.
        listener.container.getOrderPhoneNum().setText("");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new OrderEditPhoneClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
