/*
 * AspectJ around-closure built by DetailClickListener.onClick; run unpacks the listener, View and
 * JoinPoint it was built with and passes them to DetailClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickClosure extends AroundClosure {
    public DetailClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailClickListener.handleClick((DetailClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
