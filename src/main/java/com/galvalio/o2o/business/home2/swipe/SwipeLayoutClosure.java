/*
 * AspectJ around-closure whose run ignores its arguments and calls the listener in state[0] with
 * the view in state[1], returning null.
 */
package com.galvalio.o2o.business.home2.swipe;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwipeLayoutClosure extends AroundClosure {
    public SwipeLayoutClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state ;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
