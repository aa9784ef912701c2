/*
 * Closure whose run ignores its args and passes the stored listener, view and JoinPoint (state
 * slots 0, 1, 2) to DianqiDetailActivity$3.handleClick, returning null.
 */
package com.galvalio.o2o.business.appliance.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DianqiDetailClick3Closure extends AroundClosure {
    public DianqiDetailClick3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DianqiDetailActivity$3.handleClick((DianqiDetailActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
