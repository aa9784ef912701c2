/*
 * Around-advice closure whose run ignores its argument array and calls
 * StarMeetingMoreClickListener.handleClick with the listener, view and join point stored at
 * construction, in that order.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class StarMeetingMoreClickClosure extends AroundClosure{

    public StarMeetingMoreClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StarMeetingMoreClickListener.handleClick((StarMeetingMoreClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
