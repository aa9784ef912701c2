/*
 * run casts state[0] to HomeVideoView$3 and state[1] to View, then calls onClick. The array passed
 * to run is unused and null is returned.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoView3ClickAdvice extends AroundClosure {
    public HomeVideoView3ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((HomeVideoView$3)state[0]).onClick((View)state[1]);
        return null;
    }
}
