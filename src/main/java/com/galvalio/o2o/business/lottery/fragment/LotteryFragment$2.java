package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.lottery.activity.LotteryTransparentActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Intro button listener: opens the rules screen.
 */
@NBSInstrumented
class LotteryFragment$2 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final LotteryFragment fragment;

    static {
        LotteryFragment$2.ajc$preClinit();
    }

    LotteryFragment$2(LotteryFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryFragment.java", LotteryFragment$2.class);
        LotteryFragment$2.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryFragment$2", "android.view.View", "v", "", "void"), 126);
    }

    /**
     * The work is wrapped in LotteryFragmentClick2Closure; EventDispatcher.aroundClick runs clickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new LotteryFragmentClick2Closure(new Object[]{this, v, Factory.makeJP(LotteryFragment$2.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void clickBody(LotteryFragment$2 listener, View view, JoinPoint joinPoint) {
        LotteryTransparentActivity.start(ActivityUtils.findActivity(view), 1);
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
