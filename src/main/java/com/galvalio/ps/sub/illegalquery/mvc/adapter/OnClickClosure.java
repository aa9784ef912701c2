/*
 * Carries a click into MapClickListener.handleClick. The constructor stores the array as
 * AroundClosure state, and run ignores its own argument. It reads the three state slots in the
 * order onClick fills them: listener, view, join point.
 */
package com.galvalio.ps.sub.illegalquery.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MapClickListener outer = (MapClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        MapClickListener.handleClick(outer, view, joinPoint);
        return null;
    }

}
