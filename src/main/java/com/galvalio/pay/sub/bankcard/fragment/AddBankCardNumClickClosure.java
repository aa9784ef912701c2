/*
 * Packs one listener click into an AroundClosure; run() takes no input from its args and forwards
 * the stored listener, View and JoinPoint to the static handler.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of SupportBankListClickListener
public class AddBankCardNumClickClosure extends AroundClosure {
	public AddBankCardNumClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Slot 0 must hold the listener itself; null is always returned since the handler is void.
		SupportBankListClickListener.handleClick((SupportBankListClickListener) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
