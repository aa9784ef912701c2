/*
 * Closure that casts its state back to a SelectedGoodsItemClickListener, a View and a JoinPoint,
 * then passes them to SelectedGoodsItemClickListener.aroundBody1. The args given to run are
 * ignored, and it returns null.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplianceClickClosure extends AroundClosure {
    public ApplianceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectedGoodsItemClickListener listener = (SelectedGoodsItemClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        SelectedGoodsItemClickListener.aroundBody1(listener, view, joinPoint);
        return null;
    }
}
