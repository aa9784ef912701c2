/*
 * Handles clicks on the toggle buttons of ExpandPopTabView. onClick records entry and exit with
 * the trace engine and builds an AspectJ join point for the call. It then hands a closure over the
 * listener, the view and that join point to EventDispatcher.aroundClick, whose advice runs
 * handleClick. handleClick passes the clicked view to the tab view's popup listener, or, if none
 * is set, selects the tab and opens its popup.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tab click listener; the click is routed through EventDispatcher's around advice, which runs
 * handleClick.
 */
@NBSInstrumented
class ExpandPopTabView$1 implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; the static initializer fills it once, before any
     * click can reach onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final ExpandPopTabView tabView;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ExpandPopTabView.java", ExpandPopTabView$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView$1", "android.view.View",
                "view", "", "void"), 66);
    }

    ExpandPopTabView$1(ExpandPopTabView tabView) {
        this.tabView = tabView;
    }

    // Actual click body, invoked through the around advice's closure.
    static final void handleClick(ExpandPopTabView$1 listener, View view, JoinPoint joinPoint) {
        // An installed OnPopupListener fully replaces the default behaviour, so selectTab is not
        // called and no popup opens from this click.
        if (listener.tabView.popupListener != null) {
            listener.tabView.popupListener.onPopupClick(view);
        } else {
            listener.tabView.selectTab(view);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new ExpandPopTabView1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // The trace exit call is skipped when anything escapes, and the throwable is rethrown
            // unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
