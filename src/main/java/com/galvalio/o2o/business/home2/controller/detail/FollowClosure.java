/*
 * Carries the state array built in FollowClickListener.onClick and, when run, passes its three
 * entries to FollowClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowClosure extends AroundClosure {
    public FollowClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowClickListener.handleClick((FollowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
