/*
 * Lets an AspectJ around advice resume the call it wraps. The closure's state array holds the
 * target object, the clicked View and the join point, in that order.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaCouponItemViewV2Invocation extends AroundClosure {
    public PlazaCouponItemViewV2Invocation(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored. Only the three captured state values are read, and
        // the casts require exactly that order.
        PlazaCouponItemViewV2$1.openDetailAndTrack((PlazaCouponItemViewV2$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
