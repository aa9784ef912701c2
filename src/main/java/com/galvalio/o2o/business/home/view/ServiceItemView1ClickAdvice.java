/*
 * Closure whose run calls ServiceItemViewClickListener.advice with the listener, View and
 * JoinPoint captured at construction. Misplaced entries fail the casts with ClassCastException.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ServiceItemView1ClickAdvice extends AroundClosure {
    public ServiceItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceItemViewClickListener.advice((ServiceItemViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
