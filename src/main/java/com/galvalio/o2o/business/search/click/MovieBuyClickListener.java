/*
 * Handles the buy button on movie rows: onClick builds a join point from the static part set when
 * the class loads and passes a MovieBuyClickClosure to the event aspect's around advice, between
 * trace-engine enter and exit calls. The handler starts ticket buying through the cinema service.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import com.galvalio.event.dispatch.EventProxyAspectJ;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//电影购票点击事件
@NBSInstrumented
final class MovieBuyClickListener implements View.OnClickListener {
    final FoundItemDataModel model;
    MovieBuyClickListener(FoundItemDataModel item) {
        this.model = item;
    }
    @Override
    public void onClick(View v) {
        // Any throwable is rethrown unchanged through rethrow, and onClickEventExit is then
        // skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The array order of listener, view and join point must match the indexes
            // MovieBuyClickClosure casts.
            EventProxyAspectJ.aspectOf().aroundOnClick(
                    new MovieBuyClickClosure(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Uses the clicked view's context with the movie id and name; the item's movie item must be
     * non-null, and unlike the row listeners nothing is logged.
     */
    static final void handleMovieBuyClick(MovieBuyClickListener self,View v, JoinPoint thisJoinPoint) {
        CinemaServiceHolder.getModule().getService()
                .buyTicket(v.getContext(), self.model.getMovieItem().getId(),
                        self.model.getMovieItem().getName(), false);

    }
    /**
     * Static join point part shared by every click, set by the static initializer before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart joinPoint;
    
    static {
        initJoinPoint();
    }
    
    /**
     * Builds the static part once from the signature strings as given, describing an onClick
     * taking View v and returning void.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory(
                "FoundTypeViewUtils.java",
                MovieBuyClickListener.class);

        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.FoundTypeViewUtils$4",
                        "android.view.View", "v", "", "void"), 262);
    }

    //原样抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable unwrapped; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
