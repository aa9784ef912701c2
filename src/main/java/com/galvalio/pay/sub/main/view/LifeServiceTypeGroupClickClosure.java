/*
 * An AspectJ around-closure whose run passes its captured state to
 * LifeServiceTypeGroupClickListener.onClickAdvice and returns null, ignoring run's own args. The
 * state holds, in order, the listener, the clicked View and the JoinPoint.
 */
package com.galvalio.pay.sub.main.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifeServiceTypeGroupClickClosure extends AroundClosure {
    public LifeServiceTypeGroupClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifeServiceTypeGroupClickListener.onClickAdvice((LifeServiceTypeGroupClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
