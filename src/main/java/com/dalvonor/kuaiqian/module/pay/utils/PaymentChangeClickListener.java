/*
 * Handles the confirm button of the change-payment dialog. A click is wrapped in a join point and
 * run through EventAspect.aroundEvent inside a PayNavigateClosure, whose run calls onClickBody.
 * That body first dismisses the dialog. If the host is a PayActivity and changing payment is
 * allowed, it then pops the fragment stack back to the order detail fragment and pushes the
 * payment type selection fragment; otherwise a PayActivity shows the 5004 dialog.
 */
package com.dalvonor.kuaiqian.module.pay.utils;

import android.app.Activity;
import android.view.View;

import com.dalvonor.kuaiqian.framework.business.foundation.fragments.FragmentNavigator;
import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity;
import com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail.PayOrderDetailFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.paytype.PaymentTypeSelectFragment;
import com.galvalio.event.aspect.EventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
final class PaymentChangeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SharpDialog dialog;
    final Activity activity;
    /**
     * Comes from PayUtil's shouldPopPayActivity argument and chooses between navigating and
     * showing the error dialog.
     */
    final boolean canChangePayment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PayUtil.java", PaymentChangeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.utils.PayUtil$2", "android.view.View", "view", "",
                "void"), 55);
    }

    PaymentChangeClickListener(final SharpDialog dialog, final Activity activity, final boolean canChangePayment) {
        super();
        this.dialog = dialog;
        this.activity = activity;
        this.canChangePayment = canChangePayment;
    }

    /**
     * 点击的实际处理，由切面通过 PayNavigateClosure 调用
     */
    static final void onClickBody(PaymentChangeClickListener target, View view, JoinPoint joinPoint) {
        target.dialog.dismiss();
        // There are three outcomes: a PayActivity with the flag true navigates, a PayActivity with
        // the flag false shows the 5004 dialog, and any other activity gets only the dismiss.
        if (!(target.activity instanceof PayActivity) || !target.canChangePayment) {
            if (target.activity instanceof PayActivity) {
                ((PayActivity) target.activity).showDialog("5004");
            }
        } else {
            // The pop runs before the add, so the selection fragment is pushed onto the stack as
            // it stands after returning to the order detail fragment.
            FragmentNavigator.popFragmentsTo(((PayActivity) target.activity).getSupportFragmentManager(), PayOrderDetailFragment.class.getName());
            ((PayActivity) target.activity).addFragment(new PaymentTypeSelectFragment());
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the indexes PayNavigateClosure.run reads: 0 is this listener, 1
            // is the view, 2 is the join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundEvent(new PayNavigateClosure(args).linkClosureAndJoinPoint(69648));
            // Skipped when aroundEvent throws, since control then jumps straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, including checked ones that onClick cannot
            // declare.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 不经声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
