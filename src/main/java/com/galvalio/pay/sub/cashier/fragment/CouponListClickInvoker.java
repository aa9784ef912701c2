/*
 * An around closure whose run ignores its args and passes state[0] as the listener, state[1] as
 * the clicked View and state[2] as the JoinPoint to FfpayCouponListFragment$1.onCouponClick, then
 * returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 优惠券列表点击事件切面的invoker
 */
public class CouponListClickInvoker extends AroundClosure {

	public CouponListClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FfpayCouponListFragment$1.onCouponClick((FfpayCouponListFragment$1) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
