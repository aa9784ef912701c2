/*
 * Runs a stored coupon click through CouponClickListener.trackAndOpenCoupon when an AspectJ around
 * advice proceeds.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClosure extends AroundClosure {

	public CouponClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		// State order is fixed: listener, clicked view, join point. The args passed to run are
		// ignored.
		Object[] state = this.state;
		CouponClickListener.trackAndOpenCoupon((CouponClickListener) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;

	}

}
