/*
 * Click listener for one order-state item: onClick wraps this listener, the clicked view and a
 * join point in a ProfileOrderClick1Closure and hands it to EventDispatcher.aroundClick, between
 * trace-engine enter and exit calls. The static handleClick holds the click behaviour: for a
 * logged-in account it opens the unpaid order list and records a statistic, otherwise it launches
 * the login screen. The join point's static part is built once, when the class initializes.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileOrderContainerView$1 implements View.OnClickListener {
    ProfileOrderContainerView$1(ProfileOrderContainerView profileOrderContainerView) {
        container = profileOrderContainerView;
    }

    @Override
    public void onClick(View v) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(v, this);
            // The array order, listener then view then join point, matches the parameter order of
            // handleClick.
            EventDispatcher.getInstance().aroundClick(new ProfileOrderClick1Closure(new Object[] {
                this, v, Factory.makeJP(onClickStaticPart, this, this, v)
            }).linkClosureAndJoinPoint(69648));
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns normally, so this throw is never reached; it only lets the
            // compiler accept the catch without declaring checked exceptions on onClick.
            throw rethrow(throwable);
        }
    }

    final ProfileOrderContainerView container;
    private static JoinPoint.StaticPart onClickStaticPart;

    static final void handleClick(ProfileOrderContainerView$1 listener, View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            // 跳待付款
            OrderModule.getModule().getService().showOrderList(listener.container.getContext(),
                OrderUtils.ShowStatus.SHOW_UNPAID, OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus());
            ProfileStatistics.trackUnpaidOrdersClick();
        } else {
            LoginActivity.launch(listener.container.getContext());
        }

    }

    static {
        // Runs at class initialization, so onClickStaticPart is set before any onClick builds a
        // join point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileOrderContainerView.java", ProfileOrderContainerView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.galvalio.o2o.business.profile.view.ProfileOrderContainerView$1", "android.view.View", "v", "",
            "void"), 91);
    }

    // Passes any throwable from the click dispatch on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
