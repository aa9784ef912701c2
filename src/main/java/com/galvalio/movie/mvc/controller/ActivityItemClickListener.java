/*
 * Toggles one promotion row's selection when its row view is clicked, keeping at most one row
 * selected, then asks the fragment to refresh promotion and price and the adapter to redraw.
 * onClick does not change anything itself: it builds a join point from the static part prepared at
 * class load, wraps the listener, view and join point in a PromotionClickClosure and hands it to
 * the EventDispatcher. The closure's run is what calls handleClick.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActivityItemClickListener implements View.OnClickListener {

    final MovieOrderActivitiesModel.MovieOrderActivitiesInfo info;
    final PromotionActivitiesBinder binder;

    ActivityItemClickListener(PromotionActivitiesBinder binder, MovieOrderActivitiesModel.MovieOrderActivitiesInfo info) {
        this.binder = binder;
        this.info = info;
    }
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Flips the clicked info's flag first. Only when the result is selected are the other entries
     * of the adapter's data cleared, compared by identity. Deselecting a row leaves the others
     * untouched, so no row may end up selected.
     */
    static final void handleClick(final ActivityItemClickListener activityItemClickListener, final View view, final JoinPoint joinPoint){
        activityItemClickListener.info.setSelect(!activityItemClickListener.info.isSelect());
        if (activityItemClickListener.info.isSelect()) {
            // 一个活动被选中，另一个会自动取消选中
            for (MovieOrderActivitiesModel.MovieOrderActivitiesInfo info : activityItemClickListener.binder.adapter.getData()) {
                if (info != activityItemClickListener.info) {
                    info.setSelect(false);
                }
            }
        }
        // The fragment refreshes run after every selection flag is final, so they see the new
        // choice. notifyDataSetChanged then rebinds each row so PromotionActivitiesBinder redraws
        // the flags.
        activityItemClickListener.binder.adapter.getFragment().updatePromotion();
        activityItemClickListener.binder.adapter.getFragment().updateOrderPrice();
        activityItemClickListener.binder.adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // makeJP needs the static part set by the static initializer, which runs before any
            // instance exists; v is recorded as the join point's single argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PromotionClickClosure(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow's RuntimeException return type lets this be written as a throw. T is
            // inferred as RuntimeException here, so checked throwables from the dispatch leave
            // onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPointcut();
    }

    /**
     * Builds the static part once per class load. It describes the execution of a public void
     * onClick(View), with its names given as plain strings.
     */
    private static void initPointcut() {
        final Factory joinPointFactory = new Factory("MoviePromotionActivitiesController.java", ActivityItemClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MoviePromotionActivitiesController" + "$1", "android.view.View", "view", "", "void"), 71);
    }
}
