/*
 * Listens for clicks on the fragment's search-password link. onClick packs the listener, the view
 * and an AspectJ join point into a SearchPwdClickClosure and gives it to EventDispatcher's
 * aroundClick, so handleSearchPwdClick runs only when that closure's run is called. The join
 * point's static part is built once in the static initializer, before any click can use it in
 * makeJP. NBSEventTraceEngine enter and exit calls surround the dispatch.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayPswFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PayPswFragment fragment;

    static {
        PayPswFragment$5.initStaticParts();
    }

    PayPswFragment$5(PayPswFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks the PayServiceImpl singleton to open password retrieval using the fragment's context.
     * Neither the view nor the join point is used.
     */
    static final void handleSearchPwdClick(PayPswFragment$5 listener, View v, JoinPoint joinPoint) {
        PayServiceImpl.getInstance().openSearchPassword(listener.fragment.getContext());
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PayPswFragment.java", PayPswFragment$5.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify.PayPswFragment$5", "android.view.View", "v", "", "void"), 330);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new SearchPwdClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from the dispatch propagates as is and skips onClickEventExit.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast never fails, so the original throwable is what propagates.
        throw (T) thrown;
    }
}
