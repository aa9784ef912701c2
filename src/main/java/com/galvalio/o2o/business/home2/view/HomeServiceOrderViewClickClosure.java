/*
 * Closure whose state must hold a HomeServiceOrderView, a view and a join point, in that order;
 * run passes them to HomeServiceOrderView.onOrderClick and returns null, ignoring its args.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeServiceOrderViewClickClosure extends AroundClosure {
    public HomeServiceOrderViewClickClosure(Object[] state) {
        super(state);
        
    }
    
    @Override
    public Object run(Object[] args) {
        Object target = state[0];
        Object view = state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        HomeServiceOrderView.onOrderClick(
        (HomeServiceOrderView) target,
    (View) view,
    joinPoint
    );
        return null;
    }
}
