/*
 * When proceeded, calls CollectBrandItemView.onClick directly with the captured View. state[0]
 * must be a CollectBrandItemView or the cast throws ClassCastException, and run always returns
 * null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CollectBrandClickClosure extends AroundClosure {
    public CollectBrandClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((CollectBrandItemView)state[0]).onClick((View)state[1]);
        return null;
    }
}
