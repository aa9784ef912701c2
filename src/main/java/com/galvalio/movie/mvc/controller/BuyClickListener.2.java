package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.adapter.CinemaFilmAdapter;
import com.galvalio.movie.mvc.view.MovieHomeGallery;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens cinema selection for the centered film. The click goes through
 * EventDispatcher.aroundClick, which calls handleClick through PosterBuyClickClosure.
 */
@NBSInstrumented
class BuyClickListener implements View.OnClickListener {

    final MovieHomeGallery gallery;
    final CinemaFilmAdapter adapter;
    final CinemaFilmModel model;
    final MoviePosterController controller;

    BuyClickListener(MoviePosterController controller, CinemaFilmModel model, MovieHomeGallery gallery, CinemaFilmAdapter adapter) {
        this.controller = controller;
        this.model = model;
        this.gallery = gallery;
        this.adapter = adapter;

    }
    private static JoinPoint.StaticPart joinPoint = null;

    static final void handleClick(final BuyClickListener buyClickListener, final View view, final JoinPoint joinPoint){

        int selectedPosition;
        // Reduces the position modulo the count only for 3 or more films, which matches the case
        // where bind centers the gallery. Below 3, the raw position is used.
        if (buyClickListener.model.getData() != null && buyClickListener.model.getData().size() >= 3) {
            selectedPosition = buyClickListener.gallery.getSelectedItemPosition() % buyClickListener.model.getData().size();
        } else {
            selectedPosition = buyClickListener.gallery.getSelectedItemPosition();
        }
        CinemaFilmModel.CinemaFilmData filmData = (CinemaFilmModel.CinemaFilmData) buyClickListener.adapter.getItem(selectedPosition);
        buyClickListener.controller.openCinemaSelect(view.getContext(), filmData);

    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Carries the static part built once in the static initializer below.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PosterBuyClickClosure(new Object[]{this, (View)v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged, checked or not. The return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        final Factory joinPointFactory = new Factory("MoviePosterController.java", BuyClickListener.class);
        // The join point reports the name MoviePosterController$3 and line 79, not
        // BuyClickListener.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MoviePosterController" + "$3", "android.view.View", "v", "", "void"), 79);
    }
}
