/*
 * Handles clicks on exchange-type reward rows, those of type 10. onClick wraps the listener, the
 * view and a join point in a RewardRecordExchangeClosure and passes it to
 * EventDispatcher.aroundClick between the trace engine's enter and exit calls. When that closure
 * runs, handleClick opens the coupon service's page using the clicked view's context.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RewardRecordExchangeClickListener implements View.OnClickListener {
    final RewardRecordBinder binder;

    RewardRecordExchangeClickListener(RewardRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new RewardRecordExchangeClosure(new Object[]{this, v, Factory.makeJP(executionSignature, this, this, v)}).linkClosureAndJoinPoint(69648)
            );
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Unlike the coin and growth listeners, this one captures no row and takes its context from
     * the v parameter.
     */
    static final void handleClick(RewardRecordExchangeClickListener clickListener, View v, JoinPoint jp) {
        CouponService.getInstance().getApi().open(v.getContext());
    }

    /**
     * This is set once in the static initializer, before any onClick can call makeJP with it.
     */
    private static JoinPoint.StaticPart executionSignature;
    static { initSignature(); }
    private static void initSignature() {
        Factory factory = new Factory("RewardRecordListController.java", RewardRecordExchangeClickListener.class);
        // The join point reports the second anonymous onClick(View) of the reward-record
        // controller as its declaring type.
        executionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.RewardRecordListController$2", "android.view.View", "v", "", "void"), 44);
    }
}
