package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sound button listener: switches the lottery sound on or off.
 */
@NBSInstrumented
class LotteryFragment$5 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final LotteryFragment fragment;

    static {
        LotteryFragment$5.ajc$preClinit();
    }

    LotteryFragment$5(LotteryFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryFragment.java", LotteryFragment$5.class);
        LotteryFragment$5.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryFragment$5", "android.view.View", "v", "", "void"), 148);
    }

    /**
     * The work is wrapped in LotteryFragmentClick5Closure; EventDispatcher.aroundClick runs clickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new LotteryFragmentClick5Closure(new Object[]{this, v, Factory.makeJP(LotteryFragment$5.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void clickBody(LotteryFragment$5 listener, View view, JoinPoint joinPoint) {
        listener.fragment.toggleSound();
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
