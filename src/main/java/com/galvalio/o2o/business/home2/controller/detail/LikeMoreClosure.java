/*
 * Carries the state array from LikeMoreClickListener.onClick and, when run, passes its entries to
 * LikeMoreClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeMoreClosure extends AroundClosure {
    public LikeMoreClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LikeMoreClickListener.handleClick((LikeMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
