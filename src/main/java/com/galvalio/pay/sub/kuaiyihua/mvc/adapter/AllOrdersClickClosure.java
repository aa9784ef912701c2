/*
 * Around-closure passed to EventDispatcher.aroundClick; run unpacks the listener, view and join
 * point from state, in that order, and performs the real click dispatch.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllOrdersClickClosure extends AroundClosure {
    public AllOrdersClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AllOrdersClickListener.dispatchClick((AllOrdersClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
