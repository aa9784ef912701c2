/*
 * Click listener for the risk-interception view's right button, which opens a call-service dialog.
 * Like the left-button listener, onClick reports entry and exit to NBSEventTraceEngine and builds
 * a JoinPoint from the static part set up when the class loads. It then wraps this listener, the
 * view and the join point in a QrcodeRiskInterceptionClickClosure2 for
 * EventDispatcher.aroundClick. The dialog opens only when that closure's run reaches onClickBody.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class QrcodeRiskInterceptionViewProvider$2 implements View.OnClickListener {
    final QrcodeRiskInterceptionViewProvider provider;

    @Override
    public void onClick(android.view.View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            JoinPoint jp = Factory.makeJP(JoinPointSig, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array layout is fixed by the casts in QrcodeRiskInterceptionClickClosure2.run,
            // and reordering it there or here gives a ClassCastException.
            Object[] params = new Object[]{this, v, jp};
            dispatcher.aroundClick(new QrcodeRiskInterceptionClickClosure2(params).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the dispatcher or trace hooks threw without wrapping it.
            throw rethrowUnchecked(throwable);
        }

    }

    /**
     * Assigned once in the static initializer below, before onClick can run.
     */
    private static JoinPoint.StaticPart JoinPointSig = null;

    private static void initJoinPoints() {
        Factory join = new Factory("QrcodeRiskInterceptionViewProvider.java",QrcodeRiskInterceptionViewProvider$2.class);
        JoinPointSig = join.makeSJP("method-execution", join.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.provider.QrcodeRiskInterceptionViewProvider$2", "android.view.View", "v", "", "void"), 60);
    }
    static {
        initJoinPoints();
    }
    QrcodeRiskInterceptionViewProvider$2(QrcodeRiskInterceptionViewProvider qrcodeRiskInterceptionViewProvider) {
        this.provider = qrcodeRiskInterceptionViewProvider;
    }

    static final void onClickBody(QrcodeRiskInterceptionViewProvider$2 listener, View view, JoinPoint joinPoint) {
        // The title and phone-number strings are looked up through the param's context on every
        // click, while the cancel and call button labels are passed as resource ids.
        BusCardExManager.showCallServiceDialog(listener.provider.getICardStatusViewProviderParam().getActivity(), listener.provider.getICardStatusViewProviderParam().getContext().getString(R.string.customer_service), listener.provider.getICardStatusViewProviderParam().getContext().getString(R.string.bus_card_call_number_show), R.string.plaza_switch_cancel, R.string.bus_card_call);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets checked exceptions pass through a method that declares none.
        throw (T) thrown;
    }
}
