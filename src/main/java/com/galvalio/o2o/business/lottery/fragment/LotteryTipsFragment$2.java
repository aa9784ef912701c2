/*
 * Handles clicks on the normal tips text, which is bound whenever the tip type is known and is not
 * 6. clickBody opens the coupon navigator with the activity found from the clicked view, then
 * finishes that activity. onClick reaches clickBody through trace enter and exit calls and
 * EventDispatcher.aroundClick, using a LotteryTipsClick2Closure.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description:抽奖提示
 */
@NBSInstrumented
class LotteryTipsFragment$2 implements View.OnClickListener {
    /**
     * Built once by the static block; must be set before the first onClick, since makeJP reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final LotteryTipsFragment fragment;

    static {
    LotteryTipsFragment$2.ajc$preClinit();
}

    LotteryTipsFragment$2(LotteryTipsFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryTipsFragment.java", LotteryTipsFragment$2.class);
        LotteryTipsFragment$2.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryTipsFragment$2", "android.view.View", "v", "", "void"), 77);
    }

    @Override public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point is placed last so that linkClosureAndJoinPoint can bind the closure
            // to it.
            EventDispatcher.getInstance().aroundClick(new LotteryTipsClick2Closure(new Object[]{this, view, Factory.makeJP(LotteryTipsFragment$2.ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    static final void clickBody(LotteryTipsFragment$2 listener, View view, JoinPoint joinPoint) {
        // open receives whatever findActivity returns, null included; only the finish step below
        // checks for null.
        CouponService.getInstance().getCouponNavigator().open(ActivityUtils.findActivity(view));
        // The activity is looked up a second time from the same view rather than reused from the
        // line above.
        Activity activity = ActivityUtils.findActivity(view);
        if(activity != null) {
            activity.finish();
        }
    }

    /**
     * Lets onClick rethrow any caught throwable without wrapping it or declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
