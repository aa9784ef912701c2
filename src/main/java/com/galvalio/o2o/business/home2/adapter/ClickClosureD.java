package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosureD extends AroundClosure {
    public ClickClosureD(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, view and join point in that order. state[0] must be a
        // MyBlogCommentsAdapter$4.
        MyBlogCommentsAdapter$4.onBlogImageClick((MyBlogCommentsAdapter$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
