/*
 * AspectJ around-closure that replays a captured click by handing its stored listener, view and
 * join point to CityPickClickListener.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ AroundClosure
 */
public class CompanyEditView2ClickInvoker extends AroundClosure {

    public CompanyEditView2ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slots 0, 1 and 2 must hold listener, View and JoinPoint in that order, or the
        // casts throw ClassCastException.
        Object[] state = this.state;
        CityPickClickListener.handleClick((CityPickClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
