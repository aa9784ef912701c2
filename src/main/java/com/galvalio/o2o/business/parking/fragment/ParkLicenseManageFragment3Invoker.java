/*
 * AspectJ around-closure whose run ignores its args, hands the captured click to
 * ParkLicenseManageFragment$3.onClickAdvice and always returns null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParkLicenseManageFragment3Invoker extends AroundClosure {

    public ParkLicenseManageFragment3Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the ParkLicenseManageFragment$3 instance, the View and the JoinPoint in
        // that order, or this call throws.
        ParkLicenseManageFragment$3.onClickAdvice((ParkLicenseManageFragment$3) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
