/*
 * Holds a clicked blog name's listener, view and join point so the around-click advice can run
 * BlogNameClickListener.openBlogDetail when it proceeds.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BlogNameClickWrapper extends AroundClosure {
    public BlogNameClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the state order listener, view, join point; args is ignored and the
        // result is always null.
        BlogNameClickListener.openBlogDetail((BlogNameClickListener) state[0], (View) state[1]
                , (JoinPoint) state[2]);
        return null;

    }
}
