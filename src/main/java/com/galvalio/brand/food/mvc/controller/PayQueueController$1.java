/*
 * Click listener for a payment row. onClick reports to the trace engine, builds a join point from
 * the class's shared static part, and hands the listener, view and join point to
 * EventDispatcher.aroundClick inside a PayQueueClickClosure. PayQueueClickClosure.run calls
 * handleClick, which picks a navigation code from the model's tag and navigates from the row
 * view's context.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.view.PayQueueView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class PayQueueController$1 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        createJoinPoint();
    }

    final FoodPaymentModel model;

    final PayQueueView view;

    final PayQueueController controller;

    /**
     * Captures the model and row view from the bind that created it, and handleClick reads both.
     */
    PayQueueController$1(PayQueueController controller, FoodPaymentModel model, PayQueueView view) {
        this.controller = controller;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(PayQueueController$1.joinPoint, this, this, v);
            // The array order must match the casts in PayQueueClickClosure.run: listener, then
            // view, then join point.
            EventDispatcher.getInstance().aroundClick(new PayQueueClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Failures propagate unchanged, and onClickEventExit is not reached when one occurs.
            throw rethrow(throwable);
        }
    }

    private static void createJoinPoint() {
        Factory joinPointFactory = new Factory("PayQueueViewController.java", PayQueueController$1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.PayQueueViewController$1", "android.view.View", "v", "", "void"), 40);
    }

    static final void handleClick(PayQueueController$1 listener, View clickedView, JoinPoint joinPoint) {
        // With a null or empty tag, the click navigates with code 204. A tag that
        // PriceFormatUtils.toIntOrDefault turns into 203 navigates with code 203. Any other tag
        // does nothing; for example, tag "203" navigates and tag "7" does not.
        if (listener.model.getTag() == null || listener.model.getTag().isEmpty()) {
            FoodViewUtils.navigateByCode(listener.view.getContext(), 204);
        } else {
            if (PriceFormatUtils.toIntOrDefault(listener.model.getTag(), 0) == 203) {
                FoodViewUtils.navigateByCode(listener.view.getContext(), 203);
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
