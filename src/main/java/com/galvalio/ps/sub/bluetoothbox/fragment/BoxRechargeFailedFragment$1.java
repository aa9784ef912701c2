/*
 * Handles taps on the prepayment row of BoxRechargeFailedFragment. onClick wraps each tap in
 * NBSEventTraceEngine enter and exit calls. It hands EventDispatcher.aroundClick an advice built
 * from the listener, the view and a JoinPoint. onClickBody writes the choice into the fragment's
 * shared icons and refundSelected flag. The static join point is made once at class load and
 * reused to build a new JoinPoint on every tap.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRechargeFailedFragment$1 implements View.OnClickListener {
    /**
     * There is one per class, not one per listener, and every instance builds its JoinPoint from
     * it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BoxRechargeFailedFragment fragment;

    static {
        // Must run before any click, because onClick passes clickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This method changes no state itself. It hands the listener, view and join point to
            // EventDispatcher, and the row change is in onClickBody.
            EventDispatcher.getInstance().aroundClick(new BoxRechargeFailed1ClickAdvice(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    BoxRechargeFailedFragment$1(BoxRechargeFailedFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxRechargeFailedFragment.java", BoxRechargeFailedFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFailedFragment$1", "android.view.View", "v", "", "void"), 77);
    }

    /**
     * Selects prepayment by swapping the two icon backgrounds and clearing refundSelected, so the
     * submit listener later takes the prepayment branch. Its parameters match the array that
     * onClick gives the advice.
     */
    static final void onClickBody(BoxRechargeFailedFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.prepaymentIcon.setBackground(listener.fragment.getResources().getDrawable(R.drawable.btbox_item_selected));
        listener.fragment.refundIcon.setBackground(listener.fragment.getResources().getDrawable(R.drawable.btbox_item_nomal));
        listener.fragment.refundSelected = false;
    }

    // rethrows any exception from the advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the caught Throwable leaves unchanged, checked
        // or not. The RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
