/*
 * Holds a click's listener, view and join point and, when run, passes them to
 * OrderGoodsClickListener.onClickAdvice in that order. It ignores the run arguments and returns
 * null.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        OrderGoodsClickListener.onClickAdvice((OrderGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
