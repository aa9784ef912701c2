/*
 * Handles a tap on a flash pay category option. It stores the category's name and id in
 * TradeManager, notifies the controller's listener if one is set, and records the id through
 * MovieSalePkUtils. The tap passes through NBSEventTraceEngine's enter and exit calls and
 * DataAspect's onClickForView. That advice runs handleClick through FlashPayCategoryClickInvoker,
 * with a join point built from a static part made once at class load.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.DataAspect;
import com.galvalio.o2o.business.trade.manager.TradeManager;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashPayCategoryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final AppFlashPayHeaderOptionItemController controller;
    final String categoryName;
    /**
     * These values are captured at bind time, so a click acts on the category the view showed when
     * it was bound.
     */
    final long categoryId;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AppFlashPayHeaderOptionItemController.java", FlashPayCategoryClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.mvc.controller.AppFlashPayHeaderOptionItemController$1",
                "android.view.View", "v", "", "void"), 53);
    }

    FlashPayCategoryClickListener(AppFlashPayHeaderOptionItemController controller, String categoryName, long categoryId) {
        this.controller = controller;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    // Click body, run through the aspect's around advice
    static final void handleClick(FlashPayCategoryClickListener clickListener, View v, JoinPoint joinPoint) {
        // TradeManager is updated before the listener runs, so a listener that reads TradeManager
        // sees the new category.
        TradeManager.getInstance().setCategoryName(clickListener.categoryName);
        TradeManager.getInstance().setCategoryId(clickListener.categoryId);
        if (clickListener.controller.listener != null) {
            if (clickListener.controller.listener != null) {
                clickListener.controller.listener.onOptionSelected(clickListener.categoryName);
            }
        }
        // The id is recorded as a decimal string. For example, 7 becomes "7".
        MovieSalePkUtils.recordCategory(String.valueOf(clickListener.categoryId));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            DataAspect aspect = DataAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.onClickForView(new FlashPayCategoryClickInvoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the advice leaves onClick without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
