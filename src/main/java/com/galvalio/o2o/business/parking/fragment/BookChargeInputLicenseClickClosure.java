/*
 * Holds the listener, clicked view and join point captured at click time, and when proceeded, run
 * casts them in that order and calls ParkBookChargeInputLicenseFragment$1.handleClick, returning
 * null because clicks produce no result.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookChargeInputLicenseClickClosure extends AroundClosure {
    public BookChargeInputLicenseClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkBookChargeInputLicenseFragment$1.handleClick((ParkBookChargeInputLicenseFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
