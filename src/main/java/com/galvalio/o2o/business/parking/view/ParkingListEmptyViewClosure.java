/*
 * AspectJ around closure whose run forwards the captured listener, View and JoinPoint to
 * ParkingListEmptyView$1.onClickAdvice and always returns null.
 */
package com.galvalio.o2o.business.parking.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParkingListEmptyViewClosure extends AroundClosure {
    public ParkingListEmptyViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array order is fixed: index 0 is the listener, 1 the clicked View, 2 the
        // JoinPoint.
        ParkingListEmptyView$1.onClickAdvice((ParkingListEmptyView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
