/*
 * Holds a deferred click for around-advice; run() ignores its args, passes the captured state to
 * the fragment's static handler and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of AddBankCardInputBankCardInfoFragment
public class AddBankCardInfoClickClosure extends AroundClosure {
	public AddBankCardInfoClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// State must be fragment, View and JoinPoint in that order, or the casts throw
		// ClassCastException.
		AddBankCardInputBankCardInfoFragment.handleClick((AddBankCardInputBankCardInfoFragment) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
