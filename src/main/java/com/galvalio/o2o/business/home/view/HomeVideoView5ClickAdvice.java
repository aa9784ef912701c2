/*
 * Closure whose run calls onClick of the HomeVideoView$5 held in state[0] with the View in
 * state[1]. It ignores run's args and returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoView5ClickAdvice extends AroundClosure {
    public HomeVideoView5ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((HomeVideoView$5)state[0]).onClick((View)state[1]);
        return null;
    }
}
