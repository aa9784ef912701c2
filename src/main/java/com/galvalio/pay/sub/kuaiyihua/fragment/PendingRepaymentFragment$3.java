/*
 * Row click listener for the pending-repayment list: the clicked row's View carries its
 * WaitRepayListModel as a tag, and handleClick uses that model to open the repayment detail screen
 * with the fragment's contactName. onClick follows the same dispatch path as the other listeners.
 * It builds a JoinPoint from a static part made once at class load, wraps listener, view and join
 * point in a PendingRepaymentClickAdvice3, and dispatches it through EventDispatcher.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel.Data.WaitRepayListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PendingRepaymentFragment$3 implements View.OnClickListener {
    /**
     * Created once in the static initializer and shared by all instances; makeJP adds the
     * per-click instance and View.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Owning fragment, used for its Context and its package-private contactName.
     */
    final PendingRepaymentFragment fragment;

    static {
        initJoinPoints();
    }

    // 创建 onClick 的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("PendingRepaymentFragment.java", PendingRepaymentFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.PendingRepaymentFragment$3",
                        "android.view.View", "view", "", "void"), 187);
    }

    PendingRepaymentFragment$3(PendingRepaymentFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(PendingRepaymentFragment$3 listener, View view, JoinPoint joinPoint) {
        // The tag must be a WaitRepayListModel or null; a tag of any other type throws
        // ClassCastException here.
        WaitRepayListModel repayItem = (WaitRepayListModel) view.getTag();

        // A row without a tag is ignored, so the click does nothing instead of opening a detail
        // page with no ids.
        if (repayItem != null) {
            // Trade id and account number come from the row model, while contactName comes from
            // the fragment arguments read in createAdapter.
            PayServiceImpl.getInstance().getNavigator().openRepaymentDetail(listener.fragment.getContext(), repayItem.getTradeId(), repayItem.getTxnAcctNo(), listener.fragment.contactName);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order target, View, JoinPoint matches the parameters of handleClick.
            Object[] state = {this, view, joinPoint};
            dispatcher.dispatch(new PendingRepaymentClickAdvice3(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException, any Throwable, checked ones included, is thrown as
        // is, without wrapping.
        throw (T) thrown;
    }
}
