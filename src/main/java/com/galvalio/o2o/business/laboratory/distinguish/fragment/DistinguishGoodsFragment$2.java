package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button listener; records an exit request that finishIfExitRequested completes.
 */
@NBSInstrumented
class DistinguishGoodsFragment$2 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final DistinguishGoodsFragment fragment;

    static {
        DistinguishGoodsFragment$2.ajc$preClinit();
    }

    DistinguishGoodsFragment$2(DistinguishGoodsFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DistinguishGoodsFragment.java", DistinguishGoodsFragment$2.class);
        DistinguishGoodsFragment$2.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishGoodsFragment$2", "android.view.View", "v", "", "void"), 172);
    }

    /**
     * The work is wrapped in GoodsClickClosure; EventDispatcher.aroundClick runs onClickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new GoodsClickClosure(new Object[]{this, v, Factory.makeJP(DistinguishGoodsFragment$2.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void onClickBody(DistinguishGoodsFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.exitRequested = true;
        listener.fragment.finishIfExitRequested();
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
