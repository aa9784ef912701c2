/*
 * Handles clicks on the add-card entry of the more menu. A click is traced, turned into an AspectJ
 * join point and passed to the dispatcher's around-click advice in a closure that holds the
 * listener, the view and the join point. onAddCardMenuClick performs the action: it dismisses the
 * fragment's popup menu, then asks the online-recharge router to open the add-card screen from the
 * fragment's activity. The static join-point part is created once, when the class loads.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$12 implements View.OnClickListener {
    /**
     * The owning fragment; onAddCardMenuClick dismisses its moreMenuWindow, which initMoreMenu
     * creates before this listener is attached.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$12(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardDetailClick12Closure(new Object[] {
                    this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Set by the static block below, which runs after this null initializer because static
     * initializers run in textual order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$12.class);

        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$9",
                "android.view.View", "view", "", "void"), 314);
    }

    static final void onAddCardMenuClick(OnlineShCardDetailFragment$12 listener, View view, JoinPoint joinPoint) {
        // The menu is closed before navigation, so the popup is already gone when the add-card
        // screen is opened.
        listener.fragment.moreMenuWindow.dismiss();
        ServiceProvider.getCommonService().getOnlineRechargeRouter().openAddCard(listener.fragment.getActivity());
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast throws the caught throwable unchanged; the return type exists only so the
        // caller can write throw.
        throw (T) thrown;
    }
}
