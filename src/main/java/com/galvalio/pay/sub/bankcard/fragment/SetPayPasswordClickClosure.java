/*
 * Keeps a set-password click pending for advice; run() ignores its args, calls
 * SetPayPasswordFragment$2.dispatchClick with the stored state, and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside SetPayPasswordFragment
public class SetPayPasswordClickClosure extends AroundClosure {
	public SetPayPasswordClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// State order is listener, View, JoinPoint; the casts depend on it.
		SetPayPasswordFragment$2.dispatchClick((SetPayPasswordFragment$2) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
