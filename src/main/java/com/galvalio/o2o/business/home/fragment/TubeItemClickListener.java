/*
 * Click listener for one row of the tube list: it opens FoodTubeDetailActivity for the row's video
 * and records the click with the row's position. Each instance is tied to one fragment, one list
 * entry and one position, all fixed at construction. onClick calls the tracing enter hook and
 * builds a join point from the static template. It then hands the listener, view and join point to
 * EventDispatcher.aroundClick through an invoker and calls the tracing exit hook.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.FoodTubeDetailActivity;
import com.galvalio.o2o.business.home.model.TubeModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TubeItemClickListener implements View.OnClickListener {
    final TubeListFragment fragment;
    /**
     * Entry whose video URL, detail URL, video size, picture name, id and type are passed to the
     * detail screen.
     */
    final TubeModel.DataBean.ListBean bean;
    /**
     * Adapter position at bind time, used only for click tracking.
     */
    final int position;

    TubeItemClickListener(TubeListFragment fragment, TubeModel.DataBean.ListBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;

    }

    private static JoinPoint.StaticPart pointcut = null;
    static {
        // Builds the static join-point template at class load, before any click can need it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory= new Factory("TubeListFragment.java", TubeItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.TubeListFragment$TubeAdapter$2", "android.view.View", "v", "", "void"), 300);
    }

    /**
     * Tracking runs only after FoodTubeDetailActivity.launch returns. The position is sent as a string,
     * for example "3".
     */
    static final void onClickBody(TubeItemClickListener listener, View v, JoinPoint joinPoint) {
        // The context is read from the fragment at click time, and the final argument is always 0.
        FoodTubeDetailActivity.launch(listener.fragment.getContext(), listener.bean.getPicVideoUrl(), listener.bean.getDetailUrl(), listener.bean.getPicVideoSize(), listener.bean.getPicName(),listener.bean.getId(),listener.bean.getType(),0);
        HomeTrackUtils.trackVideoListClick(""+listener.position);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order matches onClickBody's parameters: listener, view, join point.
            Object[] args = new Object[] {this,view,joinPoint};
            dispatcher.aroundClick(new TubeListFragmentItem2Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable as it is, without wrapping it, so checked exceptions pass through
     * onClick too.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
