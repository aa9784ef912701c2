/*
 * Holds the listener, clicked view and join point captured at click time, and when proceeded, run
 * casts them in that order and calls ParkBookChargeInputLicenseFragment$3.handleClick, returning
 * null because clicks produce no result.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookChargeInputLicenseSecondClosure extends AroundClosure {
    public BookChargeInputLicenseSecondClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkBookChargeInputLicenseFragment$3.handleClick((ParkBookChargeInputLicenseFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
