package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the search or reverse-locate click body from stored state. Slot order is listener, view,
 * join point.
 */
public class LocationListClickClosure4 extends AroundClosure {

    public LocationListClickClosure4(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        // The run argument is unused. Null is returned because the wrapped click body returns
        // nothing.
        LocationListFragment$4.searchOrReverseLocate((LocationListFragment$4) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
