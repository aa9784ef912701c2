/*
 * Lets around-advice resume a fragment click later: the constructor stores the state array, and
 * run() unpacks it into the fragment's static handler and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of AddBankCardInputBankCardNumFragment
public class AddBankCardNumFragmentClickClosure extends AroundClosure {
	public AddBankCardNumFragmentClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Casts follow the fixed order fragment, View, JoinPoint; a mismatch fails with
		// ClassCastException.
		AddBankCardInputBankCardNumFragment.handleClick((AddBankCardInputBankCardNumFragment) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
