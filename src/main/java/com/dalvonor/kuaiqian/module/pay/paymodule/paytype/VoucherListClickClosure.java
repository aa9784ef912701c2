/*
 * Replays a back-icon click by passing the listener, View and JoinPoint in its state array to
 * VoucherListFragment$1.onClickAdvice.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoucherListClickClosure extends AroundClosure {
    public VoucherListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments to run are ignored, and the state order must match the array
        // VoucherListFragment$1.onClick builds.
        VoucherListFragment$1.onClickAdvice((VoucherListFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
