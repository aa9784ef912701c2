/*
 * Holds a CustomGenderActivity$3 click so that the click aspect can run it, by handing the stored
 * listener, view and join point to handleClick.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderThirdClickClosure extends AroundClosure {
    public GenderThirdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomGenderActivity$3.handleClick((CustomGenderActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
