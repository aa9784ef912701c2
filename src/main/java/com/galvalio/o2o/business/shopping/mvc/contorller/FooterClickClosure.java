/*
 * Around-closure for footer clicks: run reads the listener, view and join point at indices 0, 1
 * and 2 of the stored state and hands them to FooterClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FooterClickClosure extends AroundClosure {
    public FooterClickClosure(Object[] rhs) {
        super(rhs);
    }

    @Override
    public Object run(final Object[] args) {
        Object[] state = this.state;
        FooterClickListener.handleClick((FooterClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
