/*
 * AroundClosure run by EventDispatcher.aroundClick for a coupon click. Its run ignores args,
 * passes state slots 0, 1 and 2 to ReportLineController$1.handleCouponClick, and returns null.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportLineCouponClickClosure extends AroundClosure {
    public ReportLineCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReportLineController$1.handleCouponClick(((ReportLineController$1) state[0]),
                (View) state[1], ((JoinPoint) state[2]));
        return null;
    }
}
