/*
 * Click listener that SafariSaleEntranceFragment sets on its entrance container. Each click is
 * wrapped in the network trace engine's enter and exit calls and turned into a join point built
 * from the static onClickPart. It is then passed to EventDispatcher's around advice inside a
 * SafariSaleEntranceClickAction closure that holds the listener, the view and the join point.
 * Throwables from the advice are rethrown unchanged through sneakyThrow.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SafariSaleEntranceClickListener implements View.OnClickListener {

    final SafariSaleEntranceFragment fragment;

    SafariSaleEntranceClickListener(SafariSaleEntranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, jp};
            // onClickAction runs through the closure, wrapped by the event aspect's around advice
            dispatcher.aroundClick(new SafariSaleEntranceClickAction(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked exceptions from the advice pass through without being wrapped, and
            // onClickEventExit is not called on this path.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAction(SafariSaleEntranceClickListener toSafariSaleEntranceClickListener,final View v, JoinPoint jp) {
    }

    /**
     * Stays null until the static block below runs when the class is initialized, and is shared by
     * every instance.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        Factory factory = new Factory("SafariSaleEntranceFragment.java", SafariSaleEntranceClickListener.class);
        onClickPart
                = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.SafariSaleEntranceFragment$1",
                        "android.view.View", "v", "", "void"),
                46);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
