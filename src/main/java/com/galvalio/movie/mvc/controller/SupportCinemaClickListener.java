/*
 * Opens the detail screen of one supporting cinema when its row is tapped. onClick reports the
 * click to NBSEventTraceEngine, builds a join point from the static part set at class load, and
 * passes a SupportCinemaClickAspect closure to EventDispatcher.aroundClick. Proceeding that
 * closure runs onCinemaClick. Each listener holds the CinemaModel of its own row, captured in
 * bind.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.utils.NumberUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SupportCinemaClickListener implements android.view.View.OnClickListener{
    /**
     * Shared by every instance; set once in the static block and used by each onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final EquityCardSupportCinemaController controller;
    final CinemasModel.CinemaModel model;

    SupportCinemaClickListener(EquityCardSupportCinemaController controller, CinemasModel.CinemaModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The state array order must match the casts in SupportCinemaClickAspect.run.
            EventDispatcher.getInstance().aroundClick(new SupportCinemaClickAspect(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onCinemaClick(SupportCinemaClickListener listener, View v, JoinPoint joinPoint) {
        // The cinema id is turned into a string and parsed as a double, so id 1024 becomes 1024.0.
        // The other three arguments are passed as null.
        MovieHomeActivity.start(v.getContext(), null, null, NumberUtils.parseDoubleSafe(String.valueOf(listener.model.getId())), null);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("EquityCardSupportCinemaController.java", SupportCinemaClickListener.class);
        // Records onClick(View) returning void as a method-execution join point, attributed to
        // EquityCardSupportCinemaController.java.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCardSupportCinemaController$1", "android.view.View", "v", "", "void"), 71);
    }

    // Rethrows whatever the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
