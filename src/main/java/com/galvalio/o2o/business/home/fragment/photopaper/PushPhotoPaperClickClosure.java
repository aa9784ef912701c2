package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the open-location-list click body from stored state. Slot order is listener, view, join
 * point.
 */
public class PushPhotoPaperClickClosure extends AroundClosure {

    public PushPhotoPaperClickClosure(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        // The run argument is unused. Null is returned because the wrapped click body returns
        // nothing.
        ((View.OnClickListener) arrayOfObject[0]).onClick((View) arrayOfObject[1]);
        return null;
    }
}
