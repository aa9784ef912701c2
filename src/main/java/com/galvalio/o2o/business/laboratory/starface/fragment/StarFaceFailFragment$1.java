/*
 * Handles the close-button tap on the failure screen. The tap is traced, paired with a join point
 * and passed to the event dispatcher's aroundClick. onClick_aroundBody0 calls returnToStarKind,
 * which opens the star kind screen and finishes the current activity.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StarFaceFailFragment$1 implements View.OnClickListener {
    /**
     * Assigned once by ajc$preClinit from the static initializer, before any instance handles a
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StarFaceFailFragment fragment;

    StarFaceFailFragment$1(StarFaceFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            dispatcher.aroundClick(new FailClick1Closure(args).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; otherwise the throwable is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(StarFaceFailFragment$1 listener, View view, JoinPoint joinPoint) {
        listener.fragment.returnToStarKind();
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StarFaceFailFragment.java", StarFaceFailFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceFailFragment$1", "android.view.View", "v", "", "void"), 33);
    }

    /**
     * Throws the Throwable unchanged without declaring it as checked. The RuntimeException return
     * type only lets the caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
