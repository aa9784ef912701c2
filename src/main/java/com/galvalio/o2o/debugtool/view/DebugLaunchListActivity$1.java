/*
 * Click listener that starts DebugManagerActivity from the owning activity. onClick records the
 * click with NBSEventTraceEngine, then gives EventDispatcher.aroundClick a DebugLaunchClickClosure
 * carrying itself, the view and an AspectJ join point. openDebugManager runs only through that
 * closure.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DebugLaunchListActivity$1 implements OnClickListener {
    /**
     * Set once by the static initializer, before any onClick can read it in Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final DebugLaunchListActivity activity;

    static {
        ajc$preClinit();
    }

    DebugLaunchListActivity$1(DebugLaunchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new DebugLaunchClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void openDebugManager(DebugLaunchListActivity$1 listener, View view, JoinPoint joinPoint) {
        DebugManagerActivity.start(listener.activity);
    }

    // Builds the static join point for onClick.
    private static void ajc$preClinit() {
        Factory factory = new Factory("DebugLaunchListActivity.java", DebugLaunchListActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.debugtool.view.DebugLaunchListActivity$1", "android.view.View", "v", "", "void"), 54);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable, checked
        // exceptions included, is thrown unwrapped.
        throw (T) thrown;
    }

}
