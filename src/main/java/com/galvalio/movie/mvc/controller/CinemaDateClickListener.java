/*
 * Handles a tap on one date item of the cinema date picker, holding the picker, the container, the
 * full date list and the tapped date. onClick builds an AspectJ join point and hands a click
 * closure to EventDispatcher.aroundClick. handleClick performs the selection itself. It moves the
 * highlight to the tapped view, leaves the tapped date as the only flagged one, notifies the
 * picker's listener and records a statistic.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemaDateModel;
import com.galvalio.movie.mvc.view.MovieDateItem;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class CinemaDateClickListener implements View.OnClickListener {
    final CinemaDatePicker picker;
    final HorizontalContainer container;
    final List dates;
    final CinemaDateModel.CinemaDateData date;

    CinemaDateClickListener(CinemaDatePicker cinemaDatePicker, HorizontalContainer container, List movieDateData, CinemaDateModel.CinemaDateData data) {
        super();
        this.picker = cinemaDatePicker;
        this.container = container;
        this.dates = movieDateData;
        this.date = data;
    }


    /**
     * The static description of onClick is built once in the static initializer and reused on
     * every click to make that click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("CinemaDateController.java", CinemaDateClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.movie.mvc.controller.CinemaDateController$1",
                        "android.view.View", "v", "", "void"), 45);
    }

    static {
        initJoinPoints();
    }

    static final void handleClick(CinemaDateClickListener listener, final View v, JoinPoint joinPoint) {
        // If no date-select listener is set, the tap changes nothing, not even the highlight.
        if (listener.picker.dateSelectListener != null) {
            // The view is cast to MovieDateItem, so this listener must be attached only to date
            // items, as CinemaDatePicker.bindView does.
            CinemaDatePicker.doSelectItem(listener.picker, listener.container.getContainer(), (MovieDateItem) v);
            // The flags are updated before the listener fires, so the listener already sees the
            // new selection in the data.
            CinemaDatePicker.doSelectDate(listener.picker, listener.dates, listener.date);
            listener.picker.dateSelectListener.onDateSelected(listener.date);
            MovieStatHelper.statBuyCinemaTime();
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        try {
            // The trace enter and exit calls bracket the dispatch. A throwable skips the exit call
            // and is rethrown unchanged by sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SceneClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
