/*
 * Holds the state captured in DelicacyItem3ClickListener.onClick; run ignores its own args, casts
 * the three stored entries back, calls handleItem3Click with them and returns null.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelicacyItem3Closure extends AroundClosure {

    public DelicacyItem3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DelicacyItem3ClickListener.handleItem3Click((DelicacyItem3ClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
