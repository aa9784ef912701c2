/*
 * Handles a tap on the member card block header by sending the user to the member card center
 * through its binder. onClick brackets the work with NBSEventTraceEngine enter and exit calls and
 * builds a join point from the static part made once at class load. It gives
 * EventDispatcher.aroundClick a closure holding this listener, the view and that join point.
 * Running the closure calls onHeaderClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardHeaderClickListener implements View.OnClickListener {

    // ======== ASPECTJ ========
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    /**
     * The binder whose saved context decides whether the center opens.
     */
    final MemberCardBinder binder;

    MemberCardHeaderClickListener(MemberCardBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order matches the casts in MemberCardHeaderClickClosure.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new MemberCardHeaderClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandHomeMemberCardController.java", MemberCardHeaderClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeMemberCardController$1", "android.view.View", "v", "", "void"), 58);
    }

    static final void onHeaderClick(MemberCardHeaderClickListener listener, View v, JoinPoint jp) {
        // The view goes unused here; with no bound context, the call does nothing.
        listener.binder.goToMemberCardCenter();
    }

    // lets checked throwables from the advice pass through onClick unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
