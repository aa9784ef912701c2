package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside AddBankCardInputBankCardNumFragment
public class AddBankCardNumClickClosure extends AroundClosure {
	public AddBankCardNumClickClosure(Object[] state){
		super(state);
	}

	/**
	 * State must hold the listener object, the view and the join point in this order. run always
	 * returns null.
	 */
	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		AddBankCardInputBankCardNumFragment$4.dispatchClick((AddBankCardInputBankCardNumFragment$4) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
