/*
 * On run, invokes onClick of the View.OnClickListener in state[0] with the View in state[1]. The
 * args given to run are unused and the result is null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ShoppingNewsItemView1ClickAdvice extends AroundClosure {
    public ShoppingNewsItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
