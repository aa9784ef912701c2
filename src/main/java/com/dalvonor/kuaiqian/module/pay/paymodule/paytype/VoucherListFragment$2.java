/*
 * Handles taps on the voucher list's load-more text. The fragment appends the next page and then
 * re-checks whether the text should stay visible. Like the back-icon listener, it routes the tap
 * through EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls around it.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class VoucherListFragment$2 implements View.OnClickListener {
    /**
     * Set once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final VoucherListFragment fragment;

    private static void initStaticParts() {
        Factory factory = new Factory("VoucherListFragment.java", VoucherListFragment$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.paytype.VoucherListFragment$2",
                "android.view.View", "v", "", "void"), 207);
    }

    static {
        initStaticParts();
    }

    VoucherListFragment$2(VoucherListFragment voucherListFragment) {
        this.fragment = voucherListFragment;
    }

    /**
     * Appends first, then updates visibility only while the text is shown. For example, with 20
     * vouchers and 16 shown, the tap adds 4, and with none left the text is hidden.
     */
    static final void onClickAdvice(VoucherListFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.loadMoreVouchers();
        if (listener.fragment.loadMoreView.isShown()) {
            listener.fragment.updateLoadMoreVisibility();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // VoucherListRefreshClosure.run calls onClickAdvice above with this listener, the view
            // and the join point.
            EventDispatcher.getInstance().aroundClick(new VoucherListRefreshClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass out of onClick undeclared.
        throw (T) thrown;
    }
}
