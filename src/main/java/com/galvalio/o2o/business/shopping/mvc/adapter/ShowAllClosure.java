/*
 * An AroundClosure that unpacks a ShowAllClickListener, a view and a join point from its state,
 * calls ShowAllClickListener.showAll and returns null.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAllClosure extends AroundClosure{
    
    public ShowAllClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must hold the listener, view and join point, as built in
        // ShowAllClickListener.onClick.
        Object[] state = this.state;
        ShowAllClickListener this_ = (ShowAllClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ShowAllClickListener.showAll(this_, view, joinPoint);
        return null;
    }
}
