/*
 * Wraps a click's saved state in an AspectJ around-closure; run reads the listener, view and join
 * point at indices 0, 1 and 2 and passes them to ClickController$1.handleClick, returning null.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件AOP切点，生成类
 */
public class ClickHandlerClosure extends AroundClosure {
    public ClickHandlerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClickController$1.handleClick((ClickController$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
