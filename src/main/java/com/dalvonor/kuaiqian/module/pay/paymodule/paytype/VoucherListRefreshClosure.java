/*
 * Replays a load-more click by passing the listener, View and JoinPoint in its state array to
 * VoucherListFragment$2.onClickAdvice.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoucherListRefreshClosure extends AroundClosure {
    public VoucherListRefreshClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments to run are ignored; the state order must match the array
        // VoucherListFragment$2.onClick builds.
        VoucherListFragment$2.onClickAdvice((VoucherListFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
