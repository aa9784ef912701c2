/*
 * Handles the close button of StarKindFragment by setting its backPressed flag and calling
 * finishIfReady, so the activity finishes at once or when a capture in flight reports back. A
 * click passes through the trace engine's enter and exit hooks and then the dispatcher's around
 * advice, which runs StarKindCloseClosure and so reaches handleClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    final StarKindFragment fragment;

    CloseClickListener(StarKindFragment starKindFragment) {
        fragment = starKindFragment;
    }

    /**
     * AspectJ static join point for onClick, filled by ajc$preClinit from the static initializer
     * before any instance exists; its signature names StarKindFragment$2 as the declaring type.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StarKindFragment.java", CloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.fragment.StarKindFragment$2", "android.view.View", "v", "", "void"), 177);
    }

    /**
     * Does the same two steps as StarKindFragment.onBackPressed on the owning fragment.
     */
    final static void handleClick(CloseClickListener closeClickListener, View v, JoinPoint joinPoint) {
        closeClickListener.fragment.backPressed = true;
        closeClickListener.fragment.finishIfReady();
    }

    // the click is routed through the event dispatcher's around advice, which ends in handleClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher.getInstance().aroundClick(new StarKindCloseClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
