/*
 * Wraps an avatar click in an AspectJ closure; running the closure passes the listener, view and
 * join point it captured to OpenBlogAvatarClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickAvatarJoinPoint extends AroundClosure {
    public ClickAvatarJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored: the listener, view and join point come from the state array
        // handed to the constructor, in that order.
        Object[] t_args = this.state;
        OpenBlogAvatarClickListener.handleClick((OpenBlogAvatarClickListener) t_args[0], (View) t_args[1], (JoinPoint) t_args[2]);
        return null;
    }
}
