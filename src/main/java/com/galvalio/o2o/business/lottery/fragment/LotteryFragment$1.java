package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Go button listener: starts a draw when the reels are ready.
 */
@NBSInstrumented
class LotteryFragment$1 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final LotteryFragment fragment;

    static {
        LotteryFragment$1.ajc$preClinit();
    }

    LotteryFragment$1(LotteryFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryFragment.java", LotteryFragment$1.class);
        LotteryFragment$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryFragment$1", "android.view.View", "v", "", "void"), 117);
    }

    /**
     * The work is wrapped in LotteryFragmentClick1Closure; EventDispatcher.aroundClick runs clickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new LotteryFragmentClick1Closure(new Object[]{this, v, Factory.makeJP(LotteryFragment$1.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void clickBody(LotteryFragment$1 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.slotController.isReady()) {
            listener.fragment.onGoClicked();
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
