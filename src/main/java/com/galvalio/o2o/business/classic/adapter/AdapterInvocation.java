/*
 * AspectJ around closure that, when run, passes the listener, clicked view and join point captured
 * at construction to MyClickListener.handleClick and always returns null.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.view.View;

/**
 * Around-advice closure that runs the woven click body of the icon pager's listener.
 */
public class AdapterInvocation extends org.aspectj.runtime.internal.AroundClosure {
    public AdapterInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor, not the args passed to run; indexes 0, 1 and 2
        // must hold the listener, the view and the join point, or the casts fail.
        Object[] state = this.state;
        IconPagerAdapter.MyClickListener listener = (IconPagerAdapter.MyClickListener) state[0];
        View view = (View) state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
        IconPagerAdapter.MyClickListener.handleClick(listener, view, joinPoint);
        return null;
    }

}
