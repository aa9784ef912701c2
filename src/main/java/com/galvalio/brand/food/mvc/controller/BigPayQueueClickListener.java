/*
 * Handles clicks on the single large pay-or-queue banner. onClick reports the click to the tracing
 * engine and wraps this listener, the view and a per-click join point in a
 * BigPayQueueClickClosure. It hands that closure to the EventDispatcher aspect, and
 * onBigPayQueueClick runs when the advice proceeds. The handler reads the model captured at
 * construction and picks the navigation code. The static join-point part is built once, when the
 * class loads, and is reused for every click.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigPayQueueClickListener implements View.OnClickListener {

    /**
     * Only its context is read, as the navigation context.
     */
    final VerticalPayQueueContainerController container;
    final FoodKeyWordSearchModel model;

    BigPayQueueClickListener(VerticalPayQueueContainerController container, FoodKeyWordSearchModel model) {
        this.container = container;
        this.model = model;
    }

    /**
     * The choice is made at click time. A pay list with entries gives 203. A null or empty pay
     * list, where the banner shows the queue list, gives 204.
     */
    static final void onBigPayQueueClick(BigPayQueueClickListener clickListener, View v, JoinPoint joinPoint) {
        if(!CollectionUtils.isEmpty(clickListener.model.getPayList())) {
            FoodViewUtils.navigateByCode(clickListener.container.context, 203);
        } else {
            FoodViewUtils.navigateByCode(clickListener.container.context, 204);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Runs before any instance exists, so clickJoinPoint is already set when onClick builds
        // its join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerticalPayQueueViewContainerController.java", BigPayQueueClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.VerticalPayQueueViewContainerController$3", "android.view.View", "v", "", "void"), 132);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // If aroundClick throws, onClickEventExit is skipped and the throwable goes to the
            // catch below.
            EventDispatcher.aspectOf().aroundClick(new BigPayQueueClickClosure(new Object[] {this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不经检查地重新抛出原异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
