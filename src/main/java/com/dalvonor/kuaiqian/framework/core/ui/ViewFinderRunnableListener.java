/*
 * Click listener that runs a Runnable through EventDispatcher.aroundClick. Each click builds an
 * AspectJ join point from a static part prepared once per class, packs listener, view and join
 * point into a RunnableClickClosure and hands it to the dispatcher. The Runnable is reached only
 * through the closure, via runRunnable, and NBS click tracing brackets the call.
 * ViewFinder.onClick(int, Runnable) creates a new instance for each view it is given.
 */
package com.dalvonor.kuaiqian.framework.core.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ViewFinderRunnableListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final ViewFinder viewFinder;

    final Runnable runnable;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ViewFinder.java", ViewFinderRunnableListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.framework.core.ui.ViewFinder$1", "android.view.View", "v", "",
                "void"), 118);
    }

    ViewFinderRunnableListener(ViewFinder viewFinder, Runnable runnable) {
        this.viewFinder = viewFinder;
        this.runnable = runnable;
    }

    static final void runRunnable(ViewFinderRunnableListener listener, View view, JoinPoint joinPoint) {
        // The view and joinPoint are unused; only the stored Runnable runs.
        listener.runnable.run();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // the click body runs through the event aspect via the closure
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new RunnableClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows any Throwable as is, without wrapping; when that happens onClickEventExit
            // is skipped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
