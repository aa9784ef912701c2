/*
 * Holds the state captured in DelicacyItem1ClickListener.onClick; run ignores its own args, casts
 * the three stored entries back, calls handleItem1Click with them and returns null.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelicacyItem1Closure extends AroundClosure {

    public DelicacyItem1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DelicacyItem1ClickListener.handleItem1Click((DelicacyItem1ClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }

}
