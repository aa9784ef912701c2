/*
 * Around-advice closure for a location-row click: unpacks the listener, view and join point from
 * its state array, in that order, and passes them to LocalCityClickListener.performClick.
 */
package com.galvalio.o2o.business.hotcity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalCityClickAction extends AroundClosure {

    public LocalCityClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalCityClickListener.performClick((LocalCityClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
