/*
 * Handles a tap on a consumption row by reporting its account to the owning controller's listener,
 * routing the tap through click tracing and an around-advice hook. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls. It packs itself, the view and a join point into a
 * closure and hands that to EventDispatcher.aroundClick. The closure's run calls back into
 * handleClick, which does the forwarding.
 */
package com.galvalio.pay.sub.zhongyintong.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ConsumptionItemClickListener implements View.OnClickListener {
    final ZhongyinTongConsumptionListController controller;
    final ZhongyinTongTradeConsumptionModel.Account account;
    
    ConsumptionItemClickListener(ZhongyinTongConsumptionListController controller, ZhongyinTongTradeConsumptionModel.Account account) {
        this.controller = controller;
        this.account = account;
    }

    static final void handleClick(ConsumptionItemClickListener listener, View view, JoinPoint joinPoint) {
        // The controller's listener is read at tap time, so a listener set after binding still
        // receives the tap; with none set, the tap is ignored.
        if (listener.controller.listener != null) {
            listener.controller.listener.onAccountSelect(listener.account);
        }
    }

    /**
     * Static description of the onClick execution, built once in the static initializer and shared
     * by every join point this class creates.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ZhongyinTongConsumptionListController.java",
                ConsumptionItemClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.galvalio.pay.sub.zhongyintong.mvc.controller.ZhongyinTongConsumptionListController$1",
                        "android.view.View",
                        "v", "", "void"), 54);
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            // Slot order must match what ClickJoinPointRunnable.run reads: listener, then view,
            // then join point.
            Object[] closureState = new Object[3];
            closureState[0] = this;
            closureState[1] = view;
            closureState[2] = Factory.makeJP(clickPointcut, this, this, view);

            // the click handling runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new ClickJoinPointRunnable(closureState).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the advice chain is
            // rethrown here with its original type.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
