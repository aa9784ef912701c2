/*
 * AspectJ around-closure. Its run method unpacks listener, view and join point from its state
 * array, calls OrderUrlListener.handleClick with them, and returns null.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderUrlClosure extends AroundClosure{
    public OrderUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderUrlListener.handleClick((OrderUrlListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
