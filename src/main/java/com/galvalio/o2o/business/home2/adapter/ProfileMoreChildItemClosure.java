/*
 * Closure that unpacks a {listener, view, joinPoint} array and passes it to
 * ChildItemClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileMoreChildItemClosure extends AroundClosure{
    public ProfileMoreChildItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The positional casts match the array that ChildItemClickListener.onClick builds.
        ChildItemClickListener.handleClick((ChildItemClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
