/*
 * Closure that, when run, passes its stored listener, view and join point, in that order, to
 * NoDoubleClickListener.dispatchClick. It ignores its args and returns null.
 */
package com.galvalio.o2o.business.home.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 防止快速点击
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        NoDoubleClickListener.dispatchClick((NoDoubleClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
