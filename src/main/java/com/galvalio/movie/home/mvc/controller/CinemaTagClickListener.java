/*
 * Click listener for a discount tag entry. onClick tells the tracing engine a click began, wraps
 * the click in a join point and hands a DiscountClickInvoker to EventDispatcher.aroundClick. When
 * that closure runs, it calls handleClick. handleClick opens the card detail for type "1" tags and
 * the movie home for the cinema for type "2" tags.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import com.galvalio.movie.activity.EquityCardDetailActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.model.CinemasModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class CinemaTagClickListener implements View.OnClickListener {
    /**
     * Shared by every instance, built once in the static initializer and used in each click's join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CinemaBinder binder;
    final CinemasModel.DiscountTagItem tagItem;
    final String cinemaId;

    CinemaTagClickListener(CinemaBinder pro_item_binder, CinemasModel.DiscountTagItem tagItem, String id) {
        this.binder = pro_item_binder;
        this.tagItem = tagItem;
        this.cinemaId=id;
    }

    //添加深度追踪
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeMovieCinemaController.java", CinemaTagClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.home.mvc.controller.HomeMovieCinemaController$2",
                "android.view.View", "v", "", "void"), 133);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as both this and target, and the clicked view
            // as its argument.
            JoinPoint clickEvent = Factory.makeJP(clickJoinPoint, this, this, view);
            // The closure carries the listener, view and join point in that order, and
            // DiscountClickInvoker.run casts them by that order.
            EventDispatcher.getInstance().aroundClick(new DiscountClickInvoker(new Object[]{this, view, clickEvent}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any exception skips onClickEventExit and propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }


    static final void handleClick(CinemaTagClickListener listener, View view, JoinPoint joinPoint) {
        // Any type other than "1" or "2" does nothing on click.
        if("1".equals(listener.tagItem.getType())){
            // Card tags open the detail by the tag's own id, while type "2" tags below use the
            // cinema id passed from the binder.
            EquityCardDetailActivity.launch(view.getContext(),listener.tagItem.getId());
        }else if("2".equals(listener.tagItem.getType())){
            MovieHomeActivity.launch(view.getContext(), "", "", listener.cinemaId, "");
        }
    }

    // Rethrows checked exceptions from the click dispatch without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
