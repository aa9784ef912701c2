/*
 * Adapts a click on FfPayCashierDetailsFragment$9 to an AspectJ around closure. run ignores its
 * arguments, unpacks the listener, view and join point from state, passes them to onClickBody and
 * returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FfPayCashierDetailsNinthClickWrapper extends AroundClosure {

    public FfPayCashierDetailsNinthClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FfPayCashierDetailsFragment$9.onClickBody((FfPayCashierDetailsFragment$9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
