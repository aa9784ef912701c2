/*
 * Closes the title bar popup when its root view is tapped, that is, a tap inside the popup but not
 * on one of its item views. The click goes through EventDispatcher and an AspectJ join point like
 * the other popup listeners. handleClick only dismisses, and the dismiss listener set by the title
 * bar then restores the plus icon.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PopupDismissClickListener implements View.OnClickListener {
    final HomeTitleBar titleBar;

    PopupDismissClickListener(HomeTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        try {
            // If the dispatch throws, the exit call is skipped and the throwable is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event aspect runs the click through the closure, which calls handleClick
            EventDispatcher.getInstance().aroundClick(new HomeTitleBarClickClosure6(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(PopupDismissClickListener listener, View v, JoinPoint joinPoint) {
        // popWindow is non-null here because this listener is attached only to the root view of
        // that popup.
        listener.titleBar.popWindow.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("HomeTitleBar.java", PopupDismissClickListener.class);
        // Built once when the class loads; onClick combines it with this listener and the tapped
        // view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleBar$6", "android.view.View", "v", "", "void"), 306);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
