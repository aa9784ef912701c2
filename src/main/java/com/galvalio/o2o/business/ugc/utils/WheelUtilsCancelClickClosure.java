/*
 * An AspectJ around-closure that unpacks the listener, the clicked view and the join point from
 * its state array and runs WheelUtilsCancelClickListener.onClickBody, returning null.
 */
package com.galvalio.o2o.business.ugc.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WheelUtilsCancelClickClosure extends AroundClosure{public WheelUtilsCancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WheelUtilsCancelClickListener.onClickBody((WheelUtilsCancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
