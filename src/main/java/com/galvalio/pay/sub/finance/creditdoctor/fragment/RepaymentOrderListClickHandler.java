/*
 * Around-closure for the repayment order list's submit click: run unpacks the fragment, view and
 * join point captured at construction and passes them to handleSubmitClick.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepaymentOrderListClickHandler extends AroundClosure {

    public RepaymentOrderListClickHandler(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must be fragment, view, join point, in the order the creator filled the array,
        // or the casts throw.
        RepaymentOrderListFragment.handleSubmitClick((RepaymentOrderListFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
