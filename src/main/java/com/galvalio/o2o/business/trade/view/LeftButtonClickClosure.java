/*
 * Wraps a left-button click as an AspectJ around closure whose run passes the stored listener,
 * view and join point to LeftButtonClickListener.handleClick and ignores its own arguments.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftButtonClickClosure extends AroundClosure{

    public LeftButtonClickClosure(Object[] state) {
       super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LeftButtonClickListener.handleClick((LeftButtonClickListener)state[0] , (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
