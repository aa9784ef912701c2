/*
 * Closure that resumes a click by passing the captured fragment, View and JoinPoint to
 * PendingRepaymentFragment.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PendingRepaymentClickAdvice extends AroundClosure {
    public PendingRepaymentClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PendingRepaymentFragment.handleClick((PendingRepaymentFragment)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
