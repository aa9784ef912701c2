/*
 * Opens a film from a plaza summary and records the movie click. onClick does not call
 * openContentLink directly. Between the trace engine's enter and exit calls, it builds a per-click
 * join point from the static part prepared at class load. It then hands
 * EventDispatcher.aroundClick an advice object holding this listener, the clicked view and that
 * join point, which are the same three values openContentLink takes.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewShoppingFragment$10 implements View.OnClickListener {
    final HomeNewShoppingFragment fragment;
    /**
     * Film entry whose id both opens the film and tags the click event; its title is passed to the
     * cinema screen.
     */
    final StoreSquareModel.Item.ContentItemModel films;
    final StoreSquareModel.Item item;

    HomeNewShoppingFragment$10(HomeNewShoppingFragment fragment, StoreSquareModel.Item.ContentItemModel films, StoreSquareModel.Item item) {
        this.fragment = fragment;
        this.films = films;
        this.item = item;
    }

    /**
     * Being static, it reaches the film and plaza item only through closure, and it does not read
     * the join point argument. The item index becomes a string by concatenation, so an mIndex of 2
     * is tracked as "2".
     */
    static final void openContentLink(HomeNewShoppingFragment$10 closure, View view, JoinPoint joinPoint) {
        CinemaServiceHolder.getModule().getService().openFilm(
                view.getContext(), closure.films.getId(), closure.films.getTitle());
        HomeTrackUtils.trackShoppingPlazaMovieClick(closure.item.mIndex + "", closure.item.getPlazaId(), closure.films.getId());
    }

    /**
     * Assigned once by the static initializer before any instance exists, then shared by every
     * click as the template Factory.makeJP copies.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("HomeNewShoppingFragment.java", HomeNewShoppingFragment$10.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment$8", "android.view.View", "v", "", "void"), 296);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint mJointPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeNewShoppingFragment10Advice(new Object[]{this, view, mJointPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unwrapped even though onClick declares
            // none; the throw keyword only marks this branch as ending.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
