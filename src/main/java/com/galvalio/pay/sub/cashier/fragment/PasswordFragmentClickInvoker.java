/*
 * An around closure whose run ignores its args and passes state[0] as the listener, state[1] as
 * the clicked View and state[2] as the JoinPoint to FfPayPasswordFragment$2.onClickBody, then
 * returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 密码框点击事件切面的invoker
 */
public class PasswordFragmentClickInvoker extends AroundClosure {

	public PasswordFragmentClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FfPayPasswordFragment$2.onClickBody((FfPayPasswordFragment$2) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
