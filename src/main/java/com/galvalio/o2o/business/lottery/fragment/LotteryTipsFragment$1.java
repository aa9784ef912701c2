/*
 * Handles clicks on the money frame's tips text, which is bound only for type 6. onClick sends a
 * LotteryTipsClickClosure through trace enter and exit calls and EventDispatcher.aroundClick.
 * clickBody then navigates to the target given by the map module's router and finishes the
 * activity holding the clicked view.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LotteryTipsFragment$1 implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static block and shared by all instances; each click builds
     * a fresh join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    
    /**
     * clickBody never reads this field; it works from the clicked view.
     */
    final LotteryTipsFragment fragment;

    static {
LotteryTipsFragment$1.ajc$preClinit();
}

    LotteryTipsFragment$1(LotteryTipsFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LotteryTipsFragment.java", LotteryTipsFragment$1.class);
        LotteryTipsFragment$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.lottery.fragment.LotteryTipsFragment$1", "android.view.View", "v", "", "void"), 60);
    }

    @Override public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state array holds this listener, the view and a new join point, in the order the
            // closure's run casts them.
            EventDispatcher.getInstance().aroundClick(new LotteryTipsClickClosure(new Object[]{this, v, Factory.makeJP(LotteryTipsFragment$1.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    static final void clickBody(LotteryTipsFragment$1 listener, View view, JoinPoint joinPoint) {
        // Navigation starts before finish, while the view's context still belongs to the running
        // activity.
        ServiceLocator.getService().getNavigator()
                .navigate(view.getContext(), MapServiceLocator.getModule().getRouter().getTarget(view.getContext()));
        // If findActivity gives null, only the navigation takes place.
        Activity activity = ActivityUtils.findActivity(view);
        if(activity != null) {
            activity.finish();
        }
    }

    /**
     * Erasure makes the cast a no-op, so checked throwables escape onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
