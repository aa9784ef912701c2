/*
 * Wraps the banner click body so the event dispatcher can run it: state holds the listener, the
 * clicked view and the join point, and run unpacks them in that order.
 */
package com.galvalio.o2o.business.freshman.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YiYuanBuyContainer$1.onClick_aroundBody0((YiYuanBuyContainer$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
