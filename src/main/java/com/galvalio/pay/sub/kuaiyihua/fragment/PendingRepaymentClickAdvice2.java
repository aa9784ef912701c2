/*
 * Closure that resumes a click by passing the captured target, View and JoinPoint to
 * PendingRepaymentFragment$2.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PendingRepaymentClickAdvice2 extends AroundClosure {
    public PendingRepaymentClickAdvice2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PendingRepaymentFragment$2.handleClick((PendingRepaymentFragment$2)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
