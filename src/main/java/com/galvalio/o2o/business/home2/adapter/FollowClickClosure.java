package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowClickClosure extends AroundClosure {
    public FollowClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, view and join point in that order. state[0] must be a
        // MyBlogCommentsAdapter$2.
        MyBlogCommentsAdapter$2.onAvatarClick((MyBlogCommentsAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
