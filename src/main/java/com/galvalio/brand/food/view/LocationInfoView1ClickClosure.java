/*
 * Around closure for a LocationInfoView$1 click, built from a three-element state array.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationInfoView1ClickClosure extends AroundClosure {

    public LocationInfoView1ClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // The casts assume the state order instance, view, join point, and run's own argument is
       // ignored.
       LocationInfoView$1.handleClick((LocationInfoView$1) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
