/*
 * Click listener for the award-look view, bound when the award is pocket money. A click goes
 * through AspectJ join point creation and EventDispatcher.aroundClick, with NBSEventTraceEngine
 * enter and exit calls around it. The closure ends in a launch of PocketMoneyActivity.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class PayClickHandler implements View.OnClickListener {
    /**
     * Gives handleClick the controller's resultView, whose context launches the screen.
     */
    final FfpayPaySuccessController controller;
    PayClickHandler(FfpayPaySuccessController controller) {
        this.controller = controller;
    }
    /**
     * Filled once by the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // 初始化连接点标记
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FfpayPaySuccessController.java", PayClickHandler.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.pay.sub.main.mvc.controller.FfpayPaySuccessController$8","android.view.View","v","","void"),275);
    }

    static final void handleClick(PayClickHandler listener,View v,JoinPoint jp) {
        // v and jp are unused; only the result view's context matters.
        PocketMoneyActivity.launch(listener.controller.resultView.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPointObj = Factory.makeJP(joinPoint,this,this,v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // Packs the same three-element state as the sibling listeners before handing it to
            // FfpayClickClosure.
            Object[] state = new Object[] { this, v, joinPointObj };
            eventDispatcher.aroundClick(new FfpayClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
