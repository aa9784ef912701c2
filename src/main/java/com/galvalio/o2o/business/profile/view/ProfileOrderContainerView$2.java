/*
 * Click listener for the paid-orders item: onClick packs this listener, the view and a join point
 * into a ProfileOrderClick2Closure for EventDispatcher.aroundClick, wrapped in trace-engine enter
 * and exit calls. The static handleClick decides between the paid order list and the login screen
 * by login state. The static part used for the join point is created once in the static
 * initializer.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileOrderContainerView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ProfileOrderContainerView container;

    static {
        // Fills onClickStaticPart at class initialization, before onClick can read it.
        initStaticParts();
    }

    ProfileOrderContainerView$2(ProfileOrderContainerView container) {
        this.container = container;
    }

    /**
     * Logged-in users get the paid order list from the order service plus a paid-orders statistic;
     * everyone else is sent to LoginActivity.
     */
    static final void handleClick(ProfileOrderContainerView$2 me, View view, JoinPoint jointPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            // 跳待使用
            OrderModule.getModule().getService().showPaidOrders(me.container.getContext());
            ProfileStatistics.trackPaidOrdersClick();
        } else {
            LoginActivity.launch(me.container.getContext());
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileOrderContainerView.java", ProfileOrderContainerView$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.galvalio.o2o.business.profile.view.ProfileOrderContainerView$2", "android.view.View", "v", "",
            "void"), 105);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ProfileOrderClick2Closure(new Object[] {
                this, view, Factory.makeJP(onClickStaticPart, this, this, view)
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged; the throw keyword is only
            // there to satisfy the compiler.
            throw rethrow(throwable);
        }
    }

    // Passes any throwable from the click dispatch on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
