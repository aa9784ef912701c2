package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BlogCoverEditActivity$3; state holds the listener, the clicked view and the join point.
 */
public class BlogCoverEditClickClosure3 extends AroundClosure {

    public BlogCoverEditClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BlogCoverEditActivity$3.handleClick((BlogCoverEditActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
