/*
 * Click listener for a row's share area: it asks the fragment to share the row's video, then
 * records a share click. The wrapping follows the other tube list listeners. A tracing enter call
 * and a join point from the static template come first. EventDispatcher.aroundClick then receives
 * an invoker carrying the listener, view and join point, and a tracing exit call ends the click.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.TubeModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TubeItemShareClickListener implements View.OnClickListener {
    final TubeListFragment fragment;
    /**
     * Entry whose title, subtitle, picture and detail URL shareTube puts into the share data.
     */
    final TubeModel.DataBean.ListBean bean;

    TubeItemShareClickListener(TubeListFragment fragment, TubeModel.DataBean.ListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static JoinPoint.StaticPart pointcut = null;
    static {
        // The template is created once, at class load, so it is never null when onClick runs.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory= new Factory("TubeListFragment.java", TubeItemShareClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.TubeListFragment$TubeAdapter$1", "android.view.View", "v", "", "void"), 284);
    }

    static final void onClickBody(TubeItemShareClickListener listener, View v, JoinPoint joinPoint) {
        // shareTube catches a missing share service itself, so the tracking call below still runs
        // in that case.
        listener.fragment.shareTube(listener.bean);
        HomeTrackUtils.trackVideoListShareClick();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // These are onClickBody's arguments in its parameter order.
            Object[] args = new Object[] {this,view,joinPoint};
            dispatcher.aroundClick(new TubeListFragmentItem1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Passes any Throwable on unchanged; the declared return type only lets the call site use
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
