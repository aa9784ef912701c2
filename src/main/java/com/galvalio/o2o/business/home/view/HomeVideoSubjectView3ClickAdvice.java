/*
 * On run, invokes onClick of the View.OnClickListener stored at state[0], passing the View stored
 * at state[1]. run's own args are ignored and it returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoSubjectView3ClickAdvice extends AroundClosure {
    public HomeVideoSubjectView3ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
