/*
 * Around-closure for the back click. run unpacks the listener, view and join point stored by
 * ReturnBackClickListener.onClick in that order, calls handleClick, ignores args and returns null.
 */
package com.galvalio.o2o.business.hotcity.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnBackClickClosure extends AroundClosure {
    public ReturnBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnBackClickListener thisObj = (ReturnBackClickListener) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        thisObj.handleClick(thisObj,v,joinPoint);
        return null;
    }
}
