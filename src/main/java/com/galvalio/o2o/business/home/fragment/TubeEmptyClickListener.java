/*
 * Click listener for the tube list's empty view: a click makes its fragment load again. onClick
 * surrounds the work with tracing enter and exit calls and hands it to EventDispatcher.aroundClick
 * through an invoker; onClickBody holds the work itself.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TubeEmptyClickListener implements View.OnClickListener {
    /**
     * Fragment whose onStartLoading a click re-runs; set once by the constructor.
     */
    final TubeListFragment fragment;

    TubeEmptyClickListener(TubeListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart pointcut = null;
    static {
        // Runs once when the class loads, so pointcut is already built before any onClick uses it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory= new Factory("TubeListFragment.java", TubeEmptyClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.TubeListFragment$4", "android.view.View", "v", "", "void"), 187);
    }

    static final void onClickBody(TubeEmptyClickListener listener, View v, JoinPoint joinPoint) {
        // onStartLoading hides the empty view, then either shows the network error or sends a new
        // list request.
        listener.fragment.onStartLoading();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array holds the same values, in the same order, as onClickBody's parameters:
            // listener, view, join point.
            Object[] args = new Object[] {this,view,joinPoint};
            dispatcher.aroundClick(new TubeListFragment4Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, with no wrapping; the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
