/*
 * Handles clicks on coin-type reward rows. onClick wraps the listener, the view and a join point
 * in a RewardRecordDetailClosure and passes it to EventDispatcher.aroundClick between the trace
 * engine's enter and exit calls. When that closure runs, handleClick opens the coin service's page
 * using the captured row's context. The binder and view are fixed at construction by
 * RewardRecordBinder.bind.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.mvc.view.RewardRecordItemView;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RewardRecordCoinClickListener implements View.OnClickListener {
    final RewardRecordBinder binder;
    /**
     * This is the row the listener is attached to, so its context matches that of the clicked
     * view.
     */
    final RewardRecordItemView view;

    RewardRecordCoinClickListener(RewardRecordBinder binder, RewardRecordItemView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new RewardRecordDetailClosure(new Object[]{this, v, Factory.makeJP(executionSignature, this, this, v)}).linkClosureAndJoinPoint(69648)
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
     * The context comes from the captured row rather than from the v parameter; both refer to the
     * same row when the click arrives through this listener.
     */
    static final void handleClick(RewardRecordCoinClickListener clickListener, View v, JoinPoint jp) {
        CoinService.getInstance().getApi().open(clickListener.view.getContext());
    }

    /**
     * This is set once in the static initializer, before any onClick can call makeJP with it.
     */
    private static JoinPoint.StaticPart executionSignature;
    static { initSignature(); }
    private static void initSignature() {
        Factory factory = new Factory("RewardRecordListController.java", RewardRecordCoinClickListener.class);
        // The join point reports the first anonymous onClick(View) of the reward-record controller
        // as its declaring type.
        executionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.RewardRecordListController$1", "android.view.View", "v", "", "void"), 34);
    }
}
