/*
 * Wraps a click in an AspectJ closure; running it hands the captured listener, view and join point
 * to FollowClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickUnfollowJoinPoint extends AroundClosure {
    public ClickUnfollowJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The three values come from the constructor's state array, not from the run argument, and
        // null is returned because handleClick returns nothing.
        Object[] t_args = this.state;
        FollowClickListener.handleClick((FollowClickListener) t_args[0], (View) t_args[1], (JoinPoint) t_args[2]);
        return null;
    }
}
