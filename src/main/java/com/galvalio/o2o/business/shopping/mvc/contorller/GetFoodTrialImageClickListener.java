/*
 * Handles a tap on the picture of a received-food row by passing it through the EventDispatcher
 * around-click advice. If that proceeds, it opens the item's trial URL. onClick brackets the
 * dispatch with trace-engine enter and exit calls and hands the dispatcher a
 * GetFoodTrialImageClickClosure holding the listener, view and JoinPoint. Unlike the status-button
 * listener, it reports no stat.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.view.MyGetFoodListItemView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GetFoodTrialImageClickListener implements View.OnClickListener {
    final MyGetFoodListController controller;
    final MyGetFoodListItemView itemView;
    final MyTrialModel model;

    GetFoodTrialImageClickListener(MyGetFoodListController controller, MyGetFoodListItemView itemView, MyTrialModel model) {
        this.controller = controller;
        this.itemView = itemView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The index order must match the casts in GetFoodTrialImageClickClosure.run.
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.aroundClick(new GetFoodTrialImageClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the advice leaves onClick unchanged, and onClickEventExit is then
            // skipped.
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(GetFoodTrialImageClickListener listener,View v,JoinPoint joinPoint) {
        // Uses the row view's context rather than the tapped view's.
        FFanRouter.route(listener.itemView.getContext(),listener.model.getTrial_url());
    }

    // rethrows the advice's checked Throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The null initializer runs before the static block below because static initializers run in
     * source order. Moving the block above this field would leave it null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyGetFoodListController.java", GetFoodTrialImageClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyGetFoodListController$2", "android.view.View", "v", "", "void" ), 97);
    }
}
