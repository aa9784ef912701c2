/*
 * Closure the EventDispatcher aspect runs for a second-button click: it unpacks listener, view and
 * join point from state in that order, calls handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Photo3BtnTwoClosure extends AroundClosure {
    public Photo3BtnTwoClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        Photo3BtnTwoListener.handleClick((Photo3BtnTwoListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
