package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarClickClosure extends AroundClosure {
    public AvatarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state is listener, view, join point in that order, and state[0] must be a
        // MyBlogCommentsAdapter$3 instance.
        MyBlogCommentsAdapter$3.onBlogTitleClick((MyBlogCommentsAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
