/*
 * Handles clicks on the customer-service text. The click goes through tracing, an AspectJ join
 * point and the dispatcher's around-click closure. onCustomerServiceClick then shows a
 * call-service dialog from BusCardExManager, with a customer-service title, the displayed call
 * number, a cancel button and a call button. All four texts are taken from string resources of
 * this module.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$8 implements View.OnClickListener {
    /**
     * The owning fragment; supplies the activity and the string lookups for the dialog.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$8(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardDetailClick8Closure(new Object[] {
                    this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Set by the static block below, which runs after this null initializer in textual order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$8.class);

        joinPointStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$5",
        "android.view.View", "v", "", "void"), 146);
    }

    static final void onCustomerServiceClick(OnlineShCardDetailFragment$8 listener, View v, JoinPoint joinPoint) {
        // The title and the number text are resolved to strings here, while the two button labels
        // are passed on as resource ids.
        BusCardExManager.showCallServiceDialog(
                    listener.fragment.getActivity(), listener.fragment.getString(R.string.customer_service),
                    listener.fragment.getString(R.string.bus_card_call_number_show),
                    R.string.plaza_switch_cancel, R.string.bus_card_call);
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the caught throwable unchanged; the return type exists only so the caller can
        // write throw.
        throw (T) thrown;
    }
}
