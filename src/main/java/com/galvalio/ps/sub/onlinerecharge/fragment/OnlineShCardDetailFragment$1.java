/*
 * Handles clicks on the buy control. Each click is traced and wrapped in an AspectJ join point,
 * then passed to the event dispatcher's around-click advice inside a closure that holds the
 * listener, the view and the join point. The static join-point description is built once, when the
 * class initializes, and is reused for every click. onBuyClick does the actual work: it reports a
 * buy event tagged with the fragment's card type and number, then asks the online-recharge router
 * to open the buy-card screen for that card.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$1 implements View.OnClickListener {
    /**
     * The owning fragment; onBuyClick reads its cardTypeInfo and activity, so the fragment must
     * have parsed its arguments before a click arrives.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$1(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Builds a join point for this click from the shared static part, with this listener
            // as both this and target and the clicked view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new ThemeItemClickClosure(new Object[] {this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throwable skips this call and goes
            // straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Assigned by the static block below, which runs after this null initializer because static
     * initializers execute in textual order; moving the block above this field would leave it
     * null.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$1.class);

        // Describes a public void onClick(View) method-execution join point, shared by every
        // instance of this listener.
        joinPointStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$1",
        "android.view.View", "v", "", "void"), 113);
    }

    /**
     * Takes the listener, view and join point in the same order as the array given to the closure;
     * it dereferences cardTypeInfo before the router call.
     */
    static final void onBuyClick(OnlineShCardDetailFragment$1 listener, View v, JoinPoint joinPoint) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SH")
                                                                                            .setBusinessType(listener.fragment.cardTypeInfo.getCardType())
                                                                                            .setCardNo(listener.fragment.cardTypeInfo.getCardNo())
                                                                                            .setNodeId("APP_PTC_ORE_BUY_SH"));
                                       ServiceProvider.getCommonService().getOnlineRechargeRouter().openBuyCard(listener.fragment.getActivity(), listener.fragment.cardTypeInfo);
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable unwrapped; the RuntimeException return
        // type only lets callers write throw so the catch branch ends.
        throw (T) thrown;
    }
}
