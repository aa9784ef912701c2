/*
 * Closure whose run ignores its args and passes the stored listener, view and JoinPoint (state
 * slots 0, 1, 2) to DianqiDetailActivity$2.handleClick, returning null.
 */
package com.galvalio.o2o.business.appliance.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DianqiDetailClick2Closure extends AroundClosure {
    public DianqiDetailClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DianqiDetailActivity$2.handleClick((DianqiDetailActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
