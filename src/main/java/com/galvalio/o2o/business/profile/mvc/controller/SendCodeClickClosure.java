/*
 * Closure whose state array holds the send-code listener, the clicked view and the join point. Its
 * run method passes these to SendCodeClickListener.dispatchClick and returns null.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendCodeClickClosure extends AroundClosure {
    public SendCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SendCodeClickListener.dispatchClick(((SendCodeClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
