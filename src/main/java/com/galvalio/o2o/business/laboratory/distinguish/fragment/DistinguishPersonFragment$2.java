package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button listener; records an exit request that finishIfReady completes.
 */
@NBSInstrumented
class DistinguishPersonFragment$2 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final DistinguishPersonFragment fragment;

    static {
        DistinguishPersonFragment$2.ajc$preClinit();
    }

    DistinguishPersonFragment$2(DistinguishPersonFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DistinguishPersonFragment.java", DistinguishPersonFragment$2.class);
        DistinguishPersonFragment$2.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishPersonFragment$2", "android.view.View", "v", "", "void"), 187);
    }

    /**
     * The work is wrapped in PersonClickClosure; EventDispatcher.aroundClick runs onClickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new PersonClickClosure(new Object[]{this, v, Factory.makeJP(DistinguishPersonFragment$2.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void onClickBody(DistinguishPersonFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.backPressed = true;
        listener.fragment.finishIfReady();
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
