/*
 * Handles a tap on one film poster. onClick packs itself, the view and a join point into a
 * FilmItemClickClosure and hands it to EventDispatcher.aroundClick between network-bench trace
 * calls. onClickBody runs through that closure; it opens the film detail through the cinema
 * service and tracks the poster click with the slot position.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionFilemModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FilmItemClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer by createJoinPoints, before any onClick reads it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final FilmController controller;
    final HomeSelectionFilemModel.FilmItem item;
    /**
     * The slot index from FilmController, sent as a string in tracking.
     */
    final int position;

    FilmItemClickListener(FilmController controller, HomeSelectionFilemModel.FilmItem item, int position) {
        this.controller = controller;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The state order must match the casts in FilmItemClickClosure.run.
            EventDispatcher.getInstance().aroundClick((new FilmItemClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the Throwable unchanged; its RuntimeException return type only
            // lets this line be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    // 原始点击逻辑，由切面闭包回调
    static final void onClickBody(FilmItemClickListener listener, View v, JoinPoint point) {
        CinemaServiceHolder.getModule().getService().openFilmDetail(v.getContext(), listener.item.id, listener.item.title);
        HomeSelectionTrackUtils.trackMoviePosterClick(listener.item.id, listener.position + "");
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("HomeSelectionFilmController.java", FilmItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionFilmController$2", "android.view.View", "v", "", "void"), 85);
    }

    // 不经受检异常声明，原样重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        createJoinPoints();
    }
}
