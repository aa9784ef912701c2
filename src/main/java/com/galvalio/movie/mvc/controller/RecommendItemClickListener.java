/*
 * Handles a tap on a whole recommendation card through the EventDispatcher click aspect. The
 * onClick static part is built once per class load. Each tap makes a join point, packs the
 * listener, the view and the join point into a state array, and passes a WelfareItemClickClosure
 * to aroundClick. When the advice proceeds, dispatchClick logs a stat event chosen by the data's
 * type and routes to the data's link.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.WelfareTypeData;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final DaFeiRecommendController2 controller;
    final WelfareTypeData data;

    static {
        initStaticPart();
    }

    // describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("DaFeiRecommendController.java", RecommendItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.DaFeiRecommendController$2", "android.view.View",
                "v", "", "void"), 62);
    }

    RecommendItemClickListener(DaFeiRecommendController2 controller, WelfareTypeData data) {
        this.controller = controller;
        this.data = data;
    }

    static final void dispatchClick(RecommendItemClickListener listener, View v, JoinPoint joinPoint) {
        // Type 1 logs a fixed event, and type 2 logs an event named with the resource count
        // appended, so a count of 3 logs MOVIE_HOME_YMFLS_RESOURCESTATE_3; other types log
        // nothing. Routing to the link happens for every type.
        if (1 == listener.data.getType()) {
            MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_DFGJP");
        } else if (2 == listener.data.getType()) {
            MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_RESOURCESTATE_" + listener.data.getResCount());
        }

        FFanRouter.route(v.getContext(), listener.data.getLink());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the indices that WelfareItemClickClosure.run casts back.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new WelfareItemClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T resolves to RuntimeException where it is called, the unchecked cast lets the
        // original throwable propagate as it is, checked or not.
        throw (T) thrown;
    }
}
