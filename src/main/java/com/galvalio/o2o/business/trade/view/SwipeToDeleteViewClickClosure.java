/*
 * An AspectJ around closure for a delete click: run passes its stored view owner, clicked view and
 * join point to SwipeToDeleteView.handleDeleteClick and returns null.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwipeToDeleteViewClickClosure extends AroundClosure{

    public SwipeToDeleteViewClickClosure(Object[] state) {
       super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SwipeToDeleteView.handleDeleteClick( (SwipeToDeleteView)state[0] , (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
