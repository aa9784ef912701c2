/*
 * Holds the state captured in DelicacyItem2ClickListener.onClick; run ignores its own args, casts
 * the three stored entries back, calls handleItem2Click with them and returns null.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelicacyItem2Closure extends AroundClosure {

    public DelicacyItem2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DelicacyItem2ClickListener.handleItem2Click((DelicacyItem2ClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }

}
