/*
 * Closes the rules screen on click. onClick brackets the work in trace enter and exit calls and
 * hands a LotteryRulesClickClosure to EventDispatcher.aroundClick; the closure's run reaches
 * clickBody, which finishes the fragment's activity.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description:抽奖规则
 */
@NBSInstrumented
class LotteryRulesFragment$1 implements View.OnClickListener {
    /**
     * Stays null until the static block below runs; that block must follow this initializer,
     * because static initializers run in textual order.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;


    final LotteryRulesFragment fragment;

    static {
    LotteryRulesFragment$1.ajc$preClinit();
}

    LotteryRulesFragment$1(LotteryRulesFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryRulesFragment.java", LotteryRulesFragment$1.class);
        LotteryRulesFragment$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryRulesFragment$1", "android.view.View", "v", "", "void"), 33);
    }

    @Override public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point goes last in the state array because linkClosureAndJoinPoint takes it
            // from the final slot, attaches this closure to it and returns it as a proceeding join
            // point.
            EventDispatcher.getInstance().aroundClick(new LotteryRulesClickClosure(new Object[]{this, v, Factory.makeJP(LotteryRulesFragment$1.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    static final void clickBody(LotteryRulesFragment$1 listener, View view, JoinPoint joinPoint) {
        // getActivity returns null once the fragment is detached, so a late click then does
        // nothing.
        Activity activity = listener.fragment.getActivity();
        if(activity != null) {
            activity.finish();
        }
    }

    /**
     * The cast is erased, so the original throwable, checked or not, propagates unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
