/*
 * Holds a BlogClickListener, the tapped View and its JoinPoint as positional state; run hands them
 * to openBlogDetail and returns null.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlogClickClosure extends AroundClosure {

    public BlogClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BlogClickListener.openBlogDetail((BlogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
