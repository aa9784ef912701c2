/*
 * Click listener for the lottery entry image. The click is wrapped as an AspectJ join point and
 * closure and passed to EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls
 * around it. The closure's handleClick records a status event and opens the link stored in the
 * image's tag.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class LotteryImageClickListener implements View.OnClickListener {
    /**
     * Supplies payType and openLotteryLink to handleClick.
     */
    final FfpayPaySuccessController controller;
    LotteryImageClickListener(FfpayPaySuccessController controller) {
        this.controller = controller;
    }
    /**
     * Filled once by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // 初始化连接点标记
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FfpayPaySuccessController.java", LotteryImageClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.pay.sub.main.mvc.controller.FfpayPaySuccessController$1","android.view.View","v","","void"),97);
    }

    static final void handleClick(LotteryImageClickListener listener,View v,JoinPoint jp) {
        // The tag is a String only after showLotteryImage saw a non-empty link; otherwise the
        // click does nothing.
        if (v.getTag() instanceof String) {
            // Success and pending statuses record different events. Any other status records none
            // but still opens the link.
            if (CashierRequestHelper.isStatusSuccess(listener.controller.payType)) {
                StatHelper.trackEvent("CARD_PAYONLINE_LETTERY");
            } else if (CashierRequestHelper.isStatusPending(listener.controller.payType)) {
                StatHelper.trackEvent("CARD_PAYOFFLINE_LETTERY");
            }
            listener.controller.openLotteryLink((String) v.getTag());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPointObj = Factory.makeJP(joinPoint,this,this,v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[] { this, v, joinPointObj };
            // The state order must match the indexes LotteryImageJoinPoint.run reads.
            eventDispatcher.aroundClick(new LotteryImageJoinPoint(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged; the generic sneakyThrow lets checked ones out
            // without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
