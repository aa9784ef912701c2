/*
 * Click listener for the returns item: onClick passes this listener, the view and a join point in
 * a ProfileOrderClick4Closure to EventDispatcher.aroundClick, wrapped in trace-engine enter and
 * exit calls. The static handleClick shows return orders for a logged-in account and starts login
 * otherwise. The static part for the join point is built once in the static initializer.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileOrderContainerView$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ProfileOrderContainerView container;

    static {
        // Initializes onClickStaticPart when the class loads, ahead of any click.
        initStaticParts();
    }

    ProfileOrderContainerView$4(ProfileOrderContainerView container) {
        this.container = container;
    }

    static final void handleClick(ProfileOrderContainerView$4 me, View view, JoinPoint jointPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            // 跳退货
            OrderModule.getModule().getService().showReturnOrders(me.container.getContext());
            ProfileStatistics.trackSalesReturnClick();
        } else {
            // Unlike ProfileOrderContainerView$1 and $2, which launch LoginActivity directly,
            // logged-out users here are sent through the service navigator's startLogin.
            ServiceLocator.getService().getNavigator().startLogin(me.container.getContext());
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileOrderContainerView.java", ProfileOrderContainerView$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.galvalio.o2o.business.profile.view.ProfileOrderContainerView$4", "android.view.View", "v", "",
            "void"), 128);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ProfileOrderClick4Closure(new Object[] {
                this, view, Factory.makeJP(onClickStaticPart, this, this, view)
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The original throwable escapes unchanged; rethrow always throws, so nothing is
            // returned here.
            throw rethrow(throwable);
        }
    }

    // Passes any throwable from the click dispatch on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
