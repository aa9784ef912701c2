/*
 * Replays a tap on the no-voucher link by passing its stored span, View and JoinPoint to
 * VoucherUnusedFragment$1.onClickAdvice.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoucherUnusedSpanClosure extends AroundClosure {
    public VoucherUnusedSpanClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments to run are ignored; the state order must match what the span's onClick
        // builds.
        VoucherUnusedFragment$1.onClickAdvice((VoucherUnusedFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
