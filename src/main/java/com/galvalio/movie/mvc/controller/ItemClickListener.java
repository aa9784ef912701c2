/*
 * Handles a click on a recommendation card. onClick wraps itself, the clicked view and an AspectJ
 * join point in an ItemClickClosure and hands it to EventDispatcher.aroundClick, between NBS trace
 * enter and exit calls; handleClick does the click's own work. The static join-point part is built
 * once when the class loads and is reused for every click.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemClickListener implements View.OnClickListener {
    final DaFeiRecommendController controller;
    /**
     * The item whose id handleClick opens, fixed when bindData creates the listener.
     */
    final MovieDiscoveryModel.MovieInformationItem item;
    ItemClickListener(DaFeiRecommendController controller,
                      MovieDiscoveryModel.MovieInformationItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new ItemClickClosure(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            // Exit is reached only when aroundClick returns normally; a throwable skips it and
            // goes to rethrow unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ItemClickListener listener, View view, JoinPoint joinPoint) {
        // Logs a stat event with no parameters, then opens the information page for the stored
        // item's id using the clicked view's context.
        MovieStatHelper.statEventNoParams("MOVIE_HOME_DFGJPLIST_RESOURCESTATE");
        MovieInformationActivity.launch(view.getContext(), listener.item.getId());
    }

    // Describes the woven onClick execution for the around advice
    private static void createJoinPoint() {
        Factory factory = new Factory("StarMeetDaFeiController.java", ItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.StarMeetDaFeiController$1", "android.view.View", "v", "", "void"), 46);
    }

    // Passes on a throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        createJoinPoint();
    }
    /**
     * Has no initializer, so the value set by the static block above is kept; Java runs static
     * initializers in textual order, and an initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
}
