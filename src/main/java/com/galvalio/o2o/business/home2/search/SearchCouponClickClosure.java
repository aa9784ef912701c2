/*
 * Carries the coupon listener, the clicked view and the join point into the event aspect and, when
 * run, passes them to handleCouponClick; the args given to run are ignored.
 */
package com.galvalio.o2o.business.home2.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCouponClickClosure extends AroundClosure {
	public SearchCouponClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SearchCouponClickListener
				.handleCouponClick((SearchCouponClickListener) state[0],
						(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
