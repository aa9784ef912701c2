/*
 * Carries the fragment, the clicked view and its join point into an AspectJ around-advice; when
 * the advice runs the closure, it forwards them to PayOrderDetailFragment.handleClick and always
 * returns null.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayOrderDetailFragment.handleClick((PayOrderDetailFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
