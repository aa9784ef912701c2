/*
 * Click listener on the pay-success discount screen that records the finished payment and then
 * opens the home screen. onClick reports entry to NBSEventTraceEngine, builds an AspectJ join
 * point from the static part prepared at class load, and passes a
 * TradePaySuccessDiscountClickClosure to EventAspect's around-click advice. If the advice
 * proceeds, the closure calls handleClick. handleClick tracks the first order, if any, and then
 * asks the home service router to open. The exit report is made only when the advice returns
 * without throwing.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.utils.TradeStatsTracker;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TradePaySuccessDiscountActivity$1 implements View.OnClickListener {
    /**
     * Set once in the constructor; handleClick reads its orderInfoList and its application
     * context.
     */
    final TradePaySuccessDiscountActivity activity;

    TradePaySuccessDiscountActivity$1(TradePaySuccessDiscountActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // This listener is both this and target, and the clicked view is the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The state order listener, view, join point must match the indices read in the
            // closure's run.
            EventAspect.aspectOf().aroundClick(
                new TradePaySuccessDiscountClickClosure(new Object[]{this, view, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the advice's throwable unchanged; the throw only closes the branch for
            // Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(TradePaySuccessDiscountActivity$1 listener, View view,
            JoinPoint joinPoint) {
        // Only the first order in the list is tracked. When the list is empty, tracking is
        // skipped, but the navigation below still runs.
        if (!CollectionUtils.isEmpty(listener.activity.orderInfoList))
            TradeStatsTracker.trackPaySuccessFinished(listener.activity.orderInfoList.get(0));
        // Navigation happens whether or not tracking ran, and it is given the application context
        // rather than the activity.
        HomeService.getHomeService().getRouter().open(listener.activity.getApplicationContext());
    }

    // Rethrows checked exceptions from the advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Builds onClickStaticPart once at class load; unlike the other listeners, this signature
        // names its parameter "view".
        Factory factory = new Factory("TradePaySuccessDiscountActivity.java",
                com.galvalio.o2o.business.trade.activity.TradePaySuccessDiscountActivity$1.class);
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.activity.TradePaySuccessDiscountActivity$1", "android.view.View",
                        "view", "", "void"), 72);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
}
