/*
 * Replays a back-icon click on the no-voucher screen by passing its stored listener, View and
 * JoinPoint to VoucherUnusedFragment$2.onClickAdvice.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoucherUnusedClickClosure extends AroundClosure {
    public VoucherUnusedClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments to run are ignored; the state order must match what onClick builds.
        VoucherUnusedFragment$2.onClickAdvice((VoucherUnusedFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
