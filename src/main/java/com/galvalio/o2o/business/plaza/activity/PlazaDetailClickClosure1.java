/*
 * Around closure whose run takes the listener, view and join point from state slots 0 to 2, passes
 * them to PlazaDetailActivity$1.handleClick, and returns null.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaDetailClickClosure1 extends AroundClosure {
    public PlazaDetailClickClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PlazaDetailActivity$1.handleClick((PlazaDetailActivity$1) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
