/*
 * Wraps a CustomGenderActivity$1 click so that the click aspect can run it later, forwarding the
 * captured listener, view and join point to handleClick.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderFirstClickClosure extends AroundClosure {
    public GenderFirstClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomGenderActivity$1.handleClick((CustomGenderActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
