/*
 * AspectJ around-closure built by FollowClickListener.onClick; run unpacks the listener, View and
 * JoinPoint it was built with and passes them to FollowClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowClickClosure extends AroundClosure {
    public FollowClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowClickListener.handleClick((FollowClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
