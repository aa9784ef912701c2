/*
 * Around-closure for the repayment success complete click: run takes the captured listener, view
 * and join point and hands them to handleCompleteClick.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepaymentSuccessClickHandler extends AroundClosure {

    public RepaymentSuccessClickHandler(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored; everything comes from the state array given to the
        // constructor.
        RepaymentSuccessFragment$1.handleCompleteClick((RepaymentSuccessFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
