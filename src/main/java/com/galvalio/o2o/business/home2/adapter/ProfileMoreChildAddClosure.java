/*
 * Closure that unpacks a {listener, view, joinPoint} array and passes it to
 * ChildAddClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileMoreChildAddClosure extends AroundClosure{
    public ProfileMoreChildAddClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on ChildAddClickListener.onClick having built the array as listener,
        // view, join point.
        ChildAddClickListener.handleClick((ChildAddClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
