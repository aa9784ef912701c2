/*
 * Handles a click on the hot-film view's list entry. Each click is bracketed by the trace engine's
 * enter and exit calls and packed with a join point into a closure that
 * EventDispatcher.aroundClick receives. The dispatcher decides when handleClick runs. handleClick
 * logs a statistics event and then calls openCinemaList with the owning view's context. The static
 * join point part is built once, when the class loads, and is reused for every click.
 */
package com.galvalio.movie.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreMovieHotFilmView$1 implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Pairs the shared static part with this listener as both this and target, and the
            // clicked view as the single argument.
            JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order here must match the casts in StoreMovieHotFilmFirstClickClosure.run.
            EventDispatcher.getInstance().aroundClick((new StoreMovieHotFilmFirstClickClosure(new Object[] {
                this, v, joinpoint
            })).linkClosureAndJoinPoint(69648));
            // If aroundClick throws, this exit call is skipped and the throwable goes to the catch
            // below.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown)
        {
            // The throw keyword only tells the compiler this path ends, because rethrow itself
            // always throws.
            throw rethrow(thrown);
        }
    }

    final StoreMovieHotFilmView hotFilmView;

    static final void handleClick(StoreMovieHotFilmView$1 listener, View view, JoinPoint joinpoint)
    {
        MovieHomeStatistics.logPubMovieListMore();
        // The owning view supplies the Context, so this listener must be built with a non-null
        // view.
        CinemaServiceHolder.getModule().getService().openCinemaList(listener.hotFilmView.getContext());
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("StoreMovieHotFilmView.java", StoreMovieHotFilmView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.view.StoreMovieHotFilmView$1", "android.view.View", "v", "", "void"), 113);
    }

    StoreMovieHotFilmView$1(StoreMovieHotFilmView view)
    {
        hotFilmView = view;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * This null initializer runs before the static block below; the block must stay after it or
     * clickJoinPoint is reset to null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static 
    {
        initJoinPoints();
    }
}
