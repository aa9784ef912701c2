/*
 * Finishes the activity holding a tips button when that button is clicked. TipsType2.bindButton
 * attaches it for types 0, 1, 2, 3 and 6, together with the go-on background. onClick passes a
 * TipsTypeClick1Closure through trace enter and exit calls and EventDispatcher.aroundClick, and
 * the closure's run calls clickBody.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;
import android.widget.Button;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description:抽奖类型
 */
@NBSInstrumented
final class LotteryTipsFragment$TipsType2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * clickBody finds the activity from this button rather than from the clicked view; bindButton
     * makes the two the same object.
     */
    final Button button;

    static {
    LotteryTipsFragment$TipsType2$1.ajc$preClinit();
}

    LotteryTipsFragment$TipsType2$1(Button button) {
        this.button = button;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryTipsFragment.java", LotteryTipsFragment$TipsType2$1.class);
        LotteryTipsFragment$TipsType2$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryTipsFragment$LotteryTipsType$1", "android.view.View", "v", "", "void"), 215);
    }

    @Override public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Each click builds a new join point from the shared static part and stores it last,
            // where linkClosureAndJoinPoint expects it.
            EventDispatcher.getInstance().aroundClick(new TipsTypeClick1Closure(new Object[]{this, view, Factory.makeJP(LotteryTipsFragment$TipsType2$1.ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    static final void clickBody(LotteryTipsFragment$TipsType2$1 listener, View view, JoinPoint joinPoint) {
        // The result of findActivity is used without a null check, so the button must resolve to
        // an activity.
        ActivityUtils.findActivity(listener.button).finish();

    }

    /**
     * Rethrows the caught throwable unchanged, since the generic cast is erased.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
