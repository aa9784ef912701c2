package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must be in the order listener, view, join point, and state[0] must be a
        // MyBlogCommentsAdapter$1.
        MyBlogCommentsAdapter$1.onNameClick((MyBlogCommentsAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
