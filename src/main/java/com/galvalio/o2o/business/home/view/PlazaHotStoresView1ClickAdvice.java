/*
 * AspectJ closure that, when run, calls the captured View.OnClickListener's onClick with the
 * captured View. It reads nothing from run's argument array and returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PlazaHotStoresView1ClickAdvice extends AroundClosure {
    public PlazaHotStoresView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
