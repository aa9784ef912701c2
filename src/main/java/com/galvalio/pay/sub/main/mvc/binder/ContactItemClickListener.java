/*
 * Handles a click on a contact row by routing it through the event dispatcher's aroundClick.
 * onClick puts the listener, the view and a join point built from the static part into a closure.
 * The closure's run calls invokeClick, which passes the model to the binder's contact listener if
 * one is set. Trace engine enter and exit calls bracket the dispatch. The static initializer
 * builds clickJoinPoint before any instance can receive a click.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.common.util.ContactModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ContactItemClickListener implements View.OnClickListener {

    final ContactItemBinder binder;
    final ContactModel model;

    ContactItemClickListener(ContactItemBinder binder, ContactModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jpForClick = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order matters: ContactClickClosure reads index 0 as the listener, 1 as the view and
            // 2 as the join point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = jpForClick;
            dispatcher.aroundClick(new ContactClickClosure(state).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged, and the exit trace call is skipped
            // in that case.
            throw rethrow(thrown);
        }
    }

    // rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        Factory jpf = new Factory("AllContactItemController.java", ContactItemClickListener.class);

        clickJoinPoint = jpf.makeSJP(JoinPoint.METHOD_EXECUTION,
                jpf.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.mvc.controller.AllContactItemController$1", "android.view.View", "v", "", "void"), 24);
    }

    static final void invokeClick(ContactItemClickListener listener, View v, JoinPoint thisJoinPoint) {
        // With no listener set, the click does nothing after the dispatch.
        if (listener.binder.clickListener != null) {
            listener.binder.clickListener.onContactClick(listener.model);
        }
    }
}
