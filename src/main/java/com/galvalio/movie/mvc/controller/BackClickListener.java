/*
 * Closes the hosting activity when the back arrow view is clicked. onClick builds a join point
 * from the static part prepared at class load, wraps the listener, view and join point in a
 * BackArrowClickClosure and passes it to the EventDispatcher's aroundClick. Running that closure
 * calls handleClick, which does the finishing.
 */
package com.galvalio.movie.mvc.controller;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {

    final MoviePosterController controller;

    BackClickListener(MoviePosterController controller) {
        this.controller = controller;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * The activity is looked up from the clicked view rather than held, so this listener keeps no
     * activity reference. When no activity is found, the click does nothing.
     */
    static final void handleClick(final BackClickListener backClickListener, final View view, final JoinPoint joinPoint){
        Activity activity = ActivityUtils.findActivity(view);
        if (activity != null) {
            activity.finish();
        }
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BackArrowClickClosure(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables from the dispatch propagate as they are, and onClickEventExit is skipped
            // in that case.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        final Factory joinPointFactory = new Factory("MoviePosterController.java", BackClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MoviePosterController" + "$4", "android.view.View", "view", "", "void"), 99);
    }
}
