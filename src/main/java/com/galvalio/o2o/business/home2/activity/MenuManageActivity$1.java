/*
 * Click listener that switches MenuManageActivity's edit mode on through the around-click
 * dispatcher. Each click records trace entry, makes an AspectJ join point from the static part set
 * up when the class loads, hands the dispatcher a closure carrying this listener, the view and
 * that join point, and records trace exit.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MenuManageActivity$1 implements View.OnClickListener {
    /**
     * Assigned by the static block before any instance exists, so onClick reads a value that is
     * already built.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MenuManageActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MenuManageActivity.java", MenuManageActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.MenuManageActivity$1", "android.view.View",
                "v", "", "void"), 68);
    }
    
    MenuManageActivity$1(final MenuManageActivity activity) {
        this.activity = activity;
    }

    // Actual click work, run through the around-click closure.
    static final void onClickBody(MenuManageActivity$1 listener, View view, JoinPoint joinPoint) {
        // Passes true; the third listener of this activity passes false on its own click, so the
        // two act as a pair.
        MenuManageActivity.switchEditMode(listener.activity, true);
    }
    
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint linkClosureAndJoinPoint = Factory.makeJP(MenuManageActivity$1.onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MenuManageClickClosure1(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave onClick without wrapping; the outer
            // throw is never reached because rethrow itself throws.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
