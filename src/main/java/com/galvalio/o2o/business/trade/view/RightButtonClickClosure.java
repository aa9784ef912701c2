/*
 * Wraps a right-button click as an AspectJ around closure whose run passes the stored listener,
 * view and join point to RightButtonClickListener.handleClick, ignoring its own arguments.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightButtonClickClosure extends AroundClosure{

    public RightButtonClickClosure(Object[] state) {
       super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RightButtonClickListener.handleClick((RightButtonClickListener)state[0] , (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
