/*
 * Proceeds a captured click by calling onClick of the View.OnClickListener in state[0] with
 * state[1]. Any further entries and run's own args are ignored.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class InitView1ClickAdvice extends AroundClosure {
    public InitView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
