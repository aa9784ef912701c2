/*
 * Closure the EventDispatcher aspect runs for a cancel click: it unpacks listener, view and join
 * point from state in that order, calls handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Photo3BtnCancelClosure extends AroundClosure {
    public Photo3BtnCancelClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        Photo3BtnCancelListener.handleClick((Photo3BtnCancelListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
