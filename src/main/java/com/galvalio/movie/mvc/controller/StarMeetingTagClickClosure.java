/*
 * Around-advice closure that ignores run's argument array and calls
 * StarMeetingTagClickListener.handleClick with the listener, view and join point stored at
 * construction, in that order.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class StarMeetingTagClickClosure extends AroundClosure{

    public StarMeetingTagClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StarMeetingTagClickListener.handleClick((StarMeetingTagClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
