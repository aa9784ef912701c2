/*
 * Closure the EventDispatcher aspect runs for a first-button click: it unpacks listener, view and
 * join point from state in that order, calls handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Photo3BtnOneClosure extends AroundClosure {
    public Photo3BtnOneClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        Photo3BtnOneListener.handleClick((Photo3BtnOneListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
