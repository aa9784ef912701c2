/*
 * Replays a click on the captured HomeVideoView$4 by calling its onClick with the captured View.
 * Inputs come only from the constructor's state array.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoView4ClickAdvice extends AroundClosure {
    public HomeVideoView4ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((HomeVideoView$4)state[0]).onClick((View)state[1]);
        return null;
    }
}
