/*
 * Around-advice closure that carries a shopping zone row click into
 * ShoppingZoneItemClickListener.sendResultAndFinish.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingZoneClickClosure extends AroundClosure {
    public ShoppingZoneClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // args is ignored; the state array from ShoppingZoneItemClickListener.onClick must hold
        // listener, view and join point in that order.
        Object[] state = this.state;
        ShoppingZoneItemClickListener.sendResultAndFinish((ShoppingZoneItemClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
