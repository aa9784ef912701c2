/*
 * Click listener for the award-look view, bound for coupon awards. A click goes through AspectJ
 * join point creation and EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit
 * calls around it. The closure's handleClick opens the award page.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class AwardLookClickListener implements View.OnClickListener {
    /**
     * Gives handleClick access to the controller's resultView.
     */
    final FfpayPaySuccessController controller;
    AwardLookClickListener(FfpayPaySuccessController controller) {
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
        Factory factory = new Factory("FfpayPaySuccessController.java", AwardLookClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.pay.sub.main.mvc.controller.FfpayPaySuccessController$7","android.view.View","v","","void"),267);
    }

    static final void handleClick(AwardLookClickListener listener,View v,JoinPoint jp) {
        // The award page is opened with the result view's context; v and jp are unused.
        PayServiceImpl.getInstance().getJumpService().openAwardPage(listener.controller.resultView.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPointObj = Factory.makeJP(joinPoint,this,this,v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // The state order must match the indexes AwardLookJoinPoint.run reads.
            Object[] state = new Object[] { this, v, joinPointObj };
            eventDispatcher.aroundClick(new AwardLookJoinPoint(state).linkClosureAndJoinPoint(69648));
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
