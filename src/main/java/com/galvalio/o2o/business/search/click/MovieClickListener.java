/*
 * Handles clicks on movie rows: onClick builds a join point from the static part set when the
 * class loads and passes a MovieClickClosure to the event aspect's around advice, between
 * trace-engine enter and exit calls. The handler opens the movie detail page through the cinema
 * service and logs the click.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import com.galvalio.event.dispatch.EventProxyAspectJ;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//电影点击事件
@NBSInstrumented
final class MovieClickListener implements View.OnClickListener{
    final FoundItemDataModel model;
    final SourceType type;
    MovieClickListener(FoundItemDataModel item, SourceType type) {
        this.model = item;
        this.type = type;
    }
    @Override
    public void onClick(View v) {
        // Any throwable is rethrown unchanged through rethrow, and onClickEventExit is then
        // skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The array order of listener, view and join point must match the indexes
            // MovieClickClosure casts.
            EventProxyAspectJ.aspectOf().aroundOnClick(
                    new MovieClickClosure(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens the detail page with the clicked view's context, movie id and name; the item's movie
     * item must be non-null.
     */
    static final void handleMovieClick(MovieClickListener self,View v, JoinPoint thisJoinPoint) {
            CinemaServiceHolder.getModule().getService()
                    .openMovieDetail(v.getContext(), self.model.getMovieItem().getId(),
                            self.model.getMovieItem().getName());
            // Logs after opening, with PlazaManager's current city, a null plaza, the movie id and
            // the one-based position: sort index 0 is sent as "1".
            SearchStatistics2.logFilmRecClick(self.type, PlazaManager
                    .getInstance().getCurrentCityId(), null, self.model.getMovieItem()
                    .getId(),String.valueOf(self.model.getSortIndex() + 1) );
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
                MovieClickListener.class);

        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.FoundTypeViewUtils$5",
                        "android.view.View", "v", "", "void"), 270);
    }

    //原样抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable unwrapped; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
