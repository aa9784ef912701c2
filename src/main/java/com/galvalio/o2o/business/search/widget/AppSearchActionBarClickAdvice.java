/*
 * Around closure that sends a click to AppSearchActionBar$1.handleClick, unpacking the listener,
 * view and join point from the array it was built with.
 */
package com.galvalio.o2o.business.search.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppSearchActionBarClickAdvice extends AroundClosure {
    
    public AppSearchActionBarClickAdvice(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] $state) {
        
        // Reads the constructor's array; the array passed to run is ignored, so the slots must
        // hold listener, view and join point in that order.
        final Object[] state = this.state;
        AppSearchActionBar$1.handleClick((AppSearchActionBar$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
