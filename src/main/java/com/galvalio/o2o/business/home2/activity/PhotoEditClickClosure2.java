package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PhotoEditActivity$2; state holds the listener, the clicked view and the join point.
 */
public class PhotoEditClickClosure2 extends AroundClosure {

    public PhotoEditClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoEditActivity$2.finishActivity((PhotoEditActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
