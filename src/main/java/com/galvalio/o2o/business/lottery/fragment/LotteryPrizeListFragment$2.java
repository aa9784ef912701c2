package com.galvalio.o2o.business.lottery.fragment;

import android.app.Activity;
import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Rules frame listener: closes the host activity.
 */
@NBSInstrumented
class LotteryPrizeListFragment$2 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final LotteryPrizeListFragment fragment;

    static {
        LotteryPrizeListFragment$2.ajc$preClinit();
    }

    LotteryPrizeListFragment$2(LotteryPrizeListFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryPrizeListFragment.java", LotteryPrizeListFragment$2.class);
        LotteryPrizeListFragment$2.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryPrizeListFragment$2", "android.view.View", "v", "", "void"), 50);
    }

    /**
     * The work is wrapped in LotteryPrizeListClickClosure; EventDispatcher.aroundClick runs clickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new LotteryPrizeListClickClosure(new Object[]{this, v, Factory.makeJP(LotteryPrizeListFragment$2.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void clickBody(LotteryPrizeListFragment$2 listener, View view, JoinPoint joinPoint) {
        Activity activity = listener.fragment.getActivity();
        // getActivity() is null once the fragment is detached, so the click then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
