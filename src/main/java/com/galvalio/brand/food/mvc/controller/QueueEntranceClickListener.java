/*
 * Click listener for the queue half of the split pay/queue row. onClick emits tracing enter and
 * exit events around a call to the EventDispatcher aspect. The call carries a
 * QueueEntranceClickClosure holding this, the clicked view and a join point made from the
 * class-level static part. When the advice proceeds, onQueueEntranceClick navigates with code 204
 * using the container's context.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class QueueEntranceClickListener implements View.OnClickListener {


    final VerticalPayQueueContainerController container;

    QueueEntranceClickListener(VerticalPayQueueContainerController container) {
        this.container = container;
    }

    static final void onQueueEntranceClick(QueueEntranceClickListener clickListener, View v, JoinPoint joinPoint) {
        // The destination is fixed and does not depend on any model data.
        FoodViewUtils.navigateByCode(clickListener.container.context, 204);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Static initialisation makes clickJoinPoint available before any onClick can run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerticalPayQueueViewContainerController.java", QueueEntranceClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.VerticalPayQueueViewContainerController$2", "android.view.View", "v", "", "void"), 105);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Exceptions from the aspect or the handler skip onClickEventExit and are rethrown
            // unchanged.
            EventDispatcher.aspectOf().aroundClick(new QueueEntranceClickClosure(new Object[] {this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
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
