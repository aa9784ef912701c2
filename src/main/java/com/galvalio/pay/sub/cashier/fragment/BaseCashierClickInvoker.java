/*
 * An around closure whose run ignores its args and passes state[0] as the fragment, state[1] as
 * the clicked View and state[2] as the JoinPoint to FfpayBaseCashierFragment.handleClick, then
 * returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 收银台基类点击事件切面的invoker
 */
public class BaseCashierClickInvoker extends AroundClosure {

	public BaseCashierClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FfpayBaseCashierFragment.handleClick((FfpayBaseCashierFragment) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
