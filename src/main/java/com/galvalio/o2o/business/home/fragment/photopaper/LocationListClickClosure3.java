package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the clear-search click body from stored state. Slot order is listener, view, join point,
 * matching the casts.
 */
public class LocationListClickClosure3 extends AroundClosure {

    public LocationListClickClosure3(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        // The run argument is unused. Null is returned because the wrapped click body returns
        // nothing.
        LocationListFragment$3.clearSearchText((LocationListFragment$3) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
