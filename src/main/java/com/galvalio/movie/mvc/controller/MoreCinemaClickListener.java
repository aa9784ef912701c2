/*
 * Opens the full supporting-cinema list when the "more" link is tapped. onClick reports the click
 * to NBSEventTraceEngine and builds a join point from the static part set at class load. It then
 * passes a MoreCinemaClickAspect closure to EventDispatcher.aroundClick, and proceeding that
 * closure runs onMoreClick. The list key is read from the controller at click time, not copied
 * when the listener is made.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.EquityCinemaListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MoreCinemaClickListener implements android.view.View.OnClickListener{
    /**
     * Shared by every instance; set once in the static block and used by each onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final EquityCardSupportCinemaController controller;

    MoreCinemaClickListener(EquityCardSupportCinemaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The state array order must match the casts in MoreCinemaClickAspect.run.
            EventDispatcher.getInstance().aroundClick(new MoreCinemaClickAspect(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onMoreClick(MoreCinemaClickListener listener, View v, JoinPoint joinPoint) {
        // Passes whatever cinemaListKey the controller holds now, null if setCinemaListKey was
        // never called.
        EquityCinemaListActivity.start(v.getContext(), listener.controller.cinemaListKey);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("EquityCardSupportCinemaController.java", MoreCinemaClickListener.class);
        // Records onClick(View) returning void as a method-execution join point, attributed to
        // EquityCardSupportCinemaController.java.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCardSupportCinemaController$2", "android.view.View", "v", "", "void"), 82);
    }

    // Rethrows whatever the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
