package com.galvalio.basecore.commonUI.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of GalvalioEmptyView. The click is routed through an AspectJ join point handed to
 * EventDispatcher; notifyRetry holds the click logic: it asks the retry listener to load again.
 */
@NBSInstrumented
class GalvalioEmptyView$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        Factory joinPointFactory = new Factory("GalvalioEmptyView.java", GalvalioEmptyView$1.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.basecore.commonUI.widget.GalvalioEmptyView$1",
                        "android.view.View", "v", "", "void"), 0);
    }

    final GalvalioEmptyView emptyView;

    GalvalioEmptyView$1(GalvalioEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new GalvalioEmptyViewAspect(new Object[]{this, view, jp})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Does nothing when no retry listener is set.
     */
    static final void notifyRetry(GalvalioEmptyView$1 clickListener, View v, JoinPoint jp) {
        if (clickListener.emptyView.retryListener != null) {
            clickListener.emptyView.retryListener.onRetry();
        }
    }
}
