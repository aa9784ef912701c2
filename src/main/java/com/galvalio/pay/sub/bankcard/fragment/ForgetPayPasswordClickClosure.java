/*
 * Keeps a forget-password click pending until advice calls run(), which unpacks the saved
 * fragment, View and JoinPoint into onClickBody and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of MyBankCardForgetPayPasswordFragment
public class ForgetPayPasswordClickClosure extends AroundClosure {
	public ForgetPayPasswordClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// The fragment must come first in the state array; the View and JoinPoint follow in that
		// order.
		MyBankCardForgetPayPasswordFragment.onClickBody((MyBankCardForgetPayPasswordFragment) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
