/*
 * An around closure whose run ignores its args and passes state[0] as the listener, state[1] as
 * the clicked View and state[2] as the JoinPoint to FfPayPayFailFragment$2.handleClick, then
 * returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 支付失败页面另一点击事件切面的invoker
 */
public class PayFailRetryClickInvoker extends AroundClosure {

	public PayFailRetryClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FfPayPayFailFragment$2.handleClick((FfPayPayFailFragment$2) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
