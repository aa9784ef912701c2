/*
 * Listens on the confirm button placed in the host's title bar: onClick wraps the tap in a
 * SelectCouponConfirmClickClosure for the shared event dispatcher, which reaches
 * handleConfirmClick, so the fragment returns its choice and a statistics event is recorded.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SelectCouponListFragment$3 implements View.OnClickListener {
    final SelectCouponListFragment fragment;
    /**
     * Its null initializer runs before the static block at the end of the class, so
     * createJoinPoint's assignment is the value that stays.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    SelectCouponListFragment$3(SelectCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The exit call runs only when dispatch completes; any throwable skips it and is
            // rethrown unchanged.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            SelectCouponConfirmClickClosure selectCouponConfirmClickClosure =
                    new SelectCouponConfirmClickClosure(new Object[] { this, view, Factory.makeJP(joinPoint, this,
                            this, view) });
            EventDispatcher.getInstance().aroundClick(
                    selectCouponConfirmClickClosure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any throwable unchecked by letting T be inferred as RuntimeException; it never
        // returns.
        throw (T) thrown;
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("SelectCouponListFragment.java", SelectCouponListFragment$3.class);
        SelectCouponListFragment$3.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.parking.fragment.SelectCouponListFragment$3", "android.view.View", "v", "",
                "void"), 176);
    }

    static final void handleConfirmClick(SelectCouponListFragment$3 click, View view, JoinPoint joinPoint) {
        // confirmSelection may call finish on the activity, but that does not stop this method, so
        // the event is still tracked afterwards.
        click.fragment.confirmSelection();
        StatHelper.trackEvent("PARK_ORDERCONFIRM_SALELIST_OK");
    }
    static  {
        SelectCouponListFragment$3.createJoinPoint();
    }
}
