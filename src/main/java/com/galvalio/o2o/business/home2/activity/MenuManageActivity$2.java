/*
 * Click listener that closes MenuManageActivity by calling finish, routed through the around-click
 * dispatcher. Trace entry is recorded, an AspectJ join point is made from the static part built at
 * class load, a closure holding the listener, view and join point goes to the dispatcher, and
 * trace exit is recorded.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MenuManageActivity$2 implements View.OnClickListener {
    /**
     * Shared by all instances; initStaticPart fills it once, with a signature naming the parameter
     * arg0.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MenuManageActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MenuManageActivity.java", MenuManageActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.MenuManageActivity$2", "android.view.View",
                "arg0", "", "void"), 149);
    }
    
    MenuManageActivity$2(final MenuManageActivity activity) {
        this.activity = activity;
    }

    // Actual click work, run through the around-click closure.
    static final void onClickBody(MenuManageActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint linkClosureAndJoinPoint = Factory.makeJP(MenuManageActivity$2.onClickStaticPart, this, this, view);
            // The closure receives the listener, the view and the join point in that order as an
            // Object array.
            EventDispatcher.getInstance().aroundClick(new MenuManageClickClosure2(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If aroundClick throws, onClickEventExit does not run and the throwable escapes as
            // is.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
