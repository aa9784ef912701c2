/*
 * Calls HomeVideoView$1.onClick directly with the captured View when run. state[0] must be a
 * HomeVideoView$1 or the cast throws ClassCastException.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoView1ClickAdvice extends AroundClosure {
    public HomeVideoView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((HomeVideoView$1)state[0]).onClick((View)state[1]);
        return null;
    }
}
