/*
 * AspectJ around-closure. run ignores its args, casts the stored state in order listener, view,
 * join point, calls LifePaymentRightFilterView$1.performClick and returns null.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifePaymentRightFilterClosure extends AroundClosure {
    public LifePaymentRightFilterClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifePaymentRightFilterView$1.performClick((LifePaymentRightFilterView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        
        return null;
    }
}
