/*
 * AspectJ around-closure that runs the click body of CreatePosterFragment$1 when the click
 * dispatcher lets the call proceed.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreatePosterShareClosure extends AroundClosure {

    public CreatePosterShareClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold listener, View and JoinPoint in this order, or these casts
        // fail.
        CreatePosterFragment$1.openSharePosterAndFinish((CreatePosterFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
