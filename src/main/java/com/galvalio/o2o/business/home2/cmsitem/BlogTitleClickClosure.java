/*
 * Wraps a BlogTitleClickListener click as an AspectJ around closure, so handleClick runs when
 * EventDispatcher's around advice proceeds.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlogTitleClickClosure extends AroundClosure {
    public BlogTitleClickClosure(Object[] state) {
        super(state);
    }

    // Runs the click body once the around advice proceeds.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the slots in the order onClick stores them: listener, view, join point.
        BlogTitleClickListener.handleClick((BlogTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
