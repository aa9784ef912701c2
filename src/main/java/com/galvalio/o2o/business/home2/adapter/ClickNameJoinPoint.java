/*
 * Wraps a name click in an AspectJ closure; running it passes the captured listener, view and join
 * point to OpenBlogNameClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickNameJoinPoint extends AroundClosure {
    public ClickNameJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument goes unused; the three values are read from the state array given at
        // construction.
        Object[] t_args = this.state;
        OpenBlogNameClickListener.handleClick((OpenBlogNameClickListener) t_args[0], (View) t_args[1], (JoinPoint) t_args[2]);
        return null;
    }
}
