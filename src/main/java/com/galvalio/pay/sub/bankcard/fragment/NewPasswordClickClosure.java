package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside InputNewPasswordFragment
public class NewPasswordClickClosure extends AroundClosure {
	public NewPasswordClickClosure(Object[] state){
		super(state);
	}

	/**
	 * State order is listener object, clicked view, join point. The args are ignored and null is
	 * returned.
	 */
	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		InputNewPasswordFragment$2.dispatchClick((InputNewPasswordFragment$2) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
