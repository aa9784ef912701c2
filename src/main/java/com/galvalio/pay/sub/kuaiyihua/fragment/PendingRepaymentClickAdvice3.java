/*
 * Closure that resumes a click by passing the captured target, View and JoinPoint to
 * PendingRepaymentFragment$3.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PendingRepaymentClickAdvice3 extends AroundClosure {
    public PendingRepaymentClickAdvice3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PendingRepaymentFragment$3.handleClick((PendingRepaymentFragment$3)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
