/*
 * Handles a tap on a sort option. It stores the sort's name and id in TradeManager, then passes
 * the name to the controller's listener when one is set. The tap passes through
 * NBSEventTraceEngine's enter and exit calls and DataAspect's onClickForView. That advice runs
 * handleClick through FlashPaySortClickInvoker, using a join point whose static part is built once
 * when the class loads.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.DataAspect;
import com.galvalio.o2o.business.trade.entity.Sort;
import com.galvalio.o2o.business.trade.manager.TradeManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashPaySortClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final AppFlashPayHeaderOptionItemController controller;
    /**
     * The Sort is captured at bind time. Its name and id are read again when the click happens.
     */
    final Sort sort;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AppFlashPayHeaderOptionItemController.java", FlashPaySortClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.mvc.controller.AppFlashPayHeaderOptionItemController$2",
                "android.view.View", "v", "", "void"), 79);
    }

    FlashPaySortClickListener(AppFlashPayHeaderOptionItemController controller, Sort sort) {
        this.controller = controller;
        this.sort = sort;
    }

    // Click body, run through the aspect's around advice
    static final void handleClick(FlashPaySortClickListener clickListener, View v, JoinPoint joinPoint) {
        // Name and id are stored before the listener call, so a listener that reads TradeManager
        // sees the new sort.
        TradeManager.getInstance().setSortName(clickListener.sort.getName());
        TradeManager.getInstance().setSortId(clickListener.sort.getId());
        if (clickListener.controller.listener != null) {
            clickListener.controller.listener.onOptionSelected(clickListener.sort.getName());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the join point's this and its target, and the clicked view is
            // its argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            DataAspect aspect = DataAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.onClickForView(new FlashPaySortClickInvoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets rethrow throw any Throwable, checked or not, without wrapping
        // it.
        throw (T) thrown;
    }
}
