/*
 * Holds the like listener, the clicked View and its JoinPoint in a state array; run ignores its
 * argument and calls LikeClickListener.handleClick with those three entries, returning null.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeClickClosure extends AroundClosure {

    public LikeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg0) {
        Object[] state = this.state;
        LikeClickListener.handleClick((LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
