/*
 * Click listener for one coming-soon grid cell that keeps the controller and the item it was bound
 * with. Each click is wrapped in an AspectJ join point and handed to the shared event dispatcher
 * as a GridClickClosure, whose run unpacks the state array and calls handleClick. handleClick
 * opens the item's movie detail, then records a statistic chosen by the cell's position tag.
 */
package com.galvalio.o2o.business.classic.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.model.BePlayingMovieItem;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieSoonGridController$1 implements View.OnClickListener {
    /**
     * Filled once by initJoinPoints from the static initializer; onClick reuses it to build every
     * click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final MovieSoonGridController controller;
    final BePlayingMovieItem item;

    private static void initJoinPoints() {
        Factory factory = new Factory("MovieSoonGridController.java", MovieSoonGridController$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.controller.MovieSoonGridController$1", "android.view.View", "view", "", "void"), 71);
    }

    MovieSoonGridController$1(MovieSoonGridController controller, BePlayingMovieItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order matters: GridClickClosure.run reads index 0 as this listener, 1 as the view
            // and 2 as the join point.
            Object[] state = new Object[]{this, view, joinPoint};
            dispatcher.aroundClick(new GridClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The generic throws clause of rethrow lets checked throwables leave onClick unchanged
            // and unwrapped, though onClick declares none.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(MovieSoonGridController$1 listener, View view, JoinPoint joinPoint) {
        listener.navigateToMovie(view.getContext(), listener.item);
        // The view must carry an Integer tag, which bindItemView sets to the cell position.
        // Positions 0 and 1 each get their own statistic and every later one shares the third, so
        // position 4 records statMovieComing3.
        int index = ((Integer) view.getTag()).intValue();
        if (index == 0) {
            ClassicStatHelper.statMovieComing1();
        } else if (index == 1) {
            ClassicStatHelper.statMovieComing2();
        } else {
            ClassicStatHelper.statMovieComing3();
        }
    }

    private void navigateToMovie(Context context, BePlayingMovieItem item) {
        // A null item opens nothing, but handleClick still records the statistic afterwards.
        if (item != null) {
            CinemaServiceHolder.getModule().getNavigator().openMovieDetail(context, String.valueOf(item.getId()), item.getName());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
