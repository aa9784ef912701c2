/*
 * Handles a tap on the showing entry that MovieInfoController binds. onClick wraps the call in
 * NBSEventTraceEngine hooks, builds a join point from the static part prepared in the static
 * block, and hands a HotClickAdvice carrying this listener, the view and that join point to
 * EventDispatcher.aroundClick, which reaches handleClick through the closure.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.utils.MovieType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HotClickListener implements View.OnClickListener{
    final MovieInfoController controller;

    HotClickListener(MovieInfoController controller) {
        this.controller = controller;
    }

    /**
     * The controller's listener is looked up at tap time; when it is null nothing happens,
     * otherwise it receives the view's context and MovieType.Hot.
     */
    static final void handleClick(HotClickListener listener, View v, JoinPoint jp) {
        if (listener.controller.listener != null) {
            listener.controller.listener.onClick(v.getContext(), MovieType.Hot);
        }
    }

    // The click is woven: the dispatcher runs handleClick through the advice closure.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new HotClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

            private static void initPointcut() {
            Factory jp = new Factory("MovieInfoController.java", HotClickListener.class);
            clickStaticPart = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieInfoController$2", "android.view.View", "v", "", "void"), 42);
    }

        private static JoinPoint.StaticPart clickStaticPart = null;
    static {
        HotClickListener.initPointcut();
    }
}
