/*
 * Click listener for the content text of a MessageDetailContainer. Each click is bracketed by
 * NBSEventTraceEngine enter and exit calls. Between them, a JoinPoint is built from the static
 * part and packed with the listener and view into a MessageDetailClickClosure, which the
 * EventDispatcher singleton runs. That reaches dispatchClick and so the container's openLink.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MessageDetailClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MessageDetailContainer container;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageDetailContainer.java", MessageDetailClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.mvc.view.MessageDetailContainer$1",
                        "android.view.View", "v", "", "void"), 56);
    }

    MessageDetailClickListener(MessageDetailContainer container) {
        this.container = container;
    }

    /**
     * Only the container is used: the click opens whatever link its content holds, and the view
     * and join point are ignored.
     */
    static final void dispatchClick(MessageDetailClickListener listener, View view, JoinPoint jp) {
        listener.container.openLink();
    }

    // Click is traced and run through the event aspect
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Kept in the order listener, view, join point, which the closure's run method depends
            // on.
            Object[] state = {this, view, jp};
            dispatcher.dispatch(new MessageDetailClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
