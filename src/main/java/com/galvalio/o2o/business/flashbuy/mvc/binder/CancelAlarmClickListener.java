/*
 * Click listener for the cancel-alarm button. onClick opens and closes an NBSEventTraceEngine
 * trace, builds an AspectJ join point and passes a CancelAlarmClickClosure to
 * EventDispatcher.aroundClick. The closure then calls handleCancelAlarmClick, which asks the
 * controller to turn the alarm off. The controller, goods id and button are fixed at construction
 * by applyCancelAlarmState.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelAlarmClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click creates a
     * fresh join point from it.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final FlashBuyListGoodsViewController controller;
    final TextView button;
    final String goodsId;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FlashBuyListGoodsViewController.java", CancelAlarmClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.flashbuy.mvc.controller.FlashBuyListGoodsViewController$4",
                "android.view.View", "v", "", "void"), 229);
    }

    CancelAlarmClickListener(FlashBuyListGoodsViewController controller, String goodsId, TextView button) {
        this.controller = controller;
        this.goodsId = goodsId;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The order this, v, joinPoint must match the indexes read back in
            // CancelAlarmClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new CancelAlarmClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; a thrown error skips it and is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void handleCancelAlarmClick(CancelAlarmClickListener listener, View view, JoinPoint joinPoint) {
        // Passes notify status 0, which toggleAlarm treats as cancel.
        listener.controller.toggleAlarm(listener.goodsId, 0, listener.button);
    }

    // rethrows checked exceptions from the dispatcher without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
