/*
 * Click listener that the detail fragment sets on its customer-service text. Each click is traced
 * by the NBS engine, wrapped in an AspectJ join point built once in the static initializer, and
 * passed as a closure to EventDispatcher.aroundClick. showServiceDialog holds the work itself,
 * opening the call-service dialog through BusCardExManager.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRecordDetailFragment$3 implements View.OnClickListener {
    /**
     * Null until the static initializer fills it; one instance is shared by every listener of this
     * class.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BusQrcodeRecordDetailFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BusQrcodeRecordDetailFragment.java",
                BusQrcodeRecordDetailFragment$3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRecordDetailFragment$3",
                "android.view.View", "v", "", "void"), 322);
    }

    BusQrcodeRecordDetailFragment$3(BusQrcodeRecordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as both this and target, with the clicked view
            // as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // The args array is ordered to match showServiceDialog: listener, view, join point.
            dispatcher.aroundClick(new BusQrcodeRecordDetailClickThreeClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the dialog from the fragment's activity and strings: the customer-service title, the
     * shown call number, and the cancel and call button labels. The view and join point are not
     * used.
     */
    static final void showServiceDialog(BusQrcodeRecordDetailFragment$3 listener, View view, JoinPoint joinPoint) {
        BusCardExManager.showCallServiceDialog(listener.fragment.getActivity(), listener.fragment.getString(R.string.customer_service),
                listener.fragment.getString(R.string.bus_card_call_number_show), R.string.plaza_switch_cancel,
                R.string.bus_card_call);
    }

    // Rethrows checked throwables from the click advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this a plain rethrow of the original throwable, checked or not.
        throw (T) thrown;
    }
}
