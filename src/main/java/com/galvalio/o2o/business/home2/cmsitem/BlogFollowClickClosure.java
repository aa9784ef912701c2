/*
 * Wraps a BlogFollowClickListener click as an AspectJ around closure, so handleClick runs when
 * EventDispatcher's around advice proceeds.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlogFollowClickClosure extends AroundClosure {
    public BlogFollowClickClosure(Object[] state) {
        super(state);
    }

    // Runs the click body once the around advice proceeds.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes must match how onClick fills state: listener 0, clicked view 1, join point 2.
        BlogFollowClickListener.handleClick((BlogFollowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
