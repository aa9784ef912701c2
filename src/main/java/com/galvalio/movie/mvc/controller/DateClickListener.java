/*
 * Handles a tap on one date tab by passing an around closure to the event dispatcher's click hook,
 * with trace enter and exit calls around it. When the closure runs, it removes the underline from
 * the other dates, underlines the tapped one and reports that tab's film item model to the
 * controller's listener.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.mvc.view.MovieDateItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DateClickListener implements View.OnClickListener {
    final MovieDateTabController owner;
    final HorizontalContainer container;
    final CinemaFilmItemModel model;
    DateClickListener(MovieDateTabController owner, HorizontalContainer container,
            CinemaFilmItemModel model) {
        super();
        this.owner = owner;
        this.container = container;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The join point pairs the static onClick signature with this listener as both this and
        // target, and with the clicked view as the single argument.
        JoinPoint joinPoint = Factory.makeJP(DateClickListener.clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(
                new DateClickClosure(new Object[] {this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * This declaration sits above the static block, so its null initializer runs first and the
     * block's assignment is kept. Reordering them would leave the field null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        DateClickListener.createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("MovieDateTabController.java", DateClickListener.class);
        DateClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieDateTabController$1", "android.view.View", "v", "",
                "void"), 48);
    }

    /**
     * Does nothing, not even the highlight change, while the controller has no date listener set.
     * v must be a MovieDateItem or the cast throws.
     */
    static final void handleDateClick(DateClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.owner.listener != null) {
            listener.owner.selectDateItem(listener.container.getContainer(), (MovieDateItem) v);
            // 宣告选中
            listener.owner.listener.onDateSelected(listener.model);
        }
    }

}
