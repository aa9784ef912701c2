/*
 * Opens the recommended cinema's home page when the recommendation card is tapped. onClick traces
 * the click and gives a RecommendCinemaClickClosure to EventDispatcher.onClickAround. When that
 * closure runs, handleClick launches MovieHomeActivity for the first cinema in the model and
 * tracks the click with that cinema's id.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.model.RecommendCinemaModel;
import com.galvalio.movie.mvc.view.RecommendCinemaContainer;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

@NBSInstrumented
class RecommendCinemaClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajcStaticPart = null;
    final RecommendCinemaController controller;
    final RecommendCinemaContainer container;
    final RecommendCinemaModel model;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Runs once per class load; every join point made in onClick shares the resulting static
        // part.
        Factory factory = new Factory("RecommendCinemaController.java", RecommendCinemaClickListener.class);
        ajcStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.RecommendCinemaController$1", "android.view.View",
                "v", "", "void"), 47);
    }

    RecommendCinemaClickListener(RecommendCinemaController controller,
                                 RecommendCinemaContainer recommendCinemaContainer, RecommendCinemaModel model){
        this.controller = controller;
        this.container = recommendCinemaContainer;
        this.model = model;
    }

    /**
     * 点击处理逻辑，由切面闭包回调
     */
    static final void handleClick(RecommendCinemaClickListener listener, View view, JoinPoint joinPoint) {
        // Reads only the first cinema. RecommendCinemaController attaches this listener only when
        // the data list is non-empty, so get(0) has an element at that time.
        MovieHomeActivity.launch(listener.container.getContext(), "", "", listener.model.getData().get(0).getId(), "");
        HashMap<String, String> param = new HashMap<>();
        // The same first-cinema id is sent as the cinema_id parameter of the tracking event.
        param.put("cinema_id", listener.model.getData().get(0).getId());
        StatHelper.trackDefaultWithParams("MOVIE_CITY_RECOM", param);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajcStaticPart, this, this, view);
            // 通过切面分发点击事件
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Slots must stay listener, view, join point, in the order
            // RecommendCinemaClickClosure.run casts them.
            Object[] state = {this, view, joinPoint};
            dispatcher.onClickAround(new RecommendCinemaClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged, checked or not, because the generic cast is erased;
     * the RuntimeException return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
