package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the share-poster click body with the state captured at click time. Slot order: listener,
 * view, join point.
 */
public class CreatePosterShareClosure extends AroundClosure {

    public CreatePosterShareClosure(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        // The run argument is ignored. Only the stored state is used, and null is returned because
        // the body is void.
        CreatePosterFragment$1.openSharePosterAndFinish((CreatePosterFragment$1) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
