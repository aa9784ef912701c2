/*
 * Wraps a BlogAuthorInfoClickListener click as an AspectJ around closure, so the listener's
 * handleClick body runs when EventDispatcher's around advice proceeds.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlogAuthorInfoClickClosure extends AroundClosure {
    public BlogAuthorInfoClickClosure(Object[] state) {
        super(state);
    }

    // Runs the click body once the around advice proceeds.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the slot order that onClick packs: listener first, then the clicked
        // view, then the join point.
        BlogAuthorInfoClickListener.handleClick((BlogAuthorInfoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
