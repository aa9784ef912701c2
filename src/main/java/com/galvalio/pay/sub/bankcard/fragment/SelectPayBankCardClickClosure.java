/*
 * Packs a card-selection click into an AroundClosure; run() unpacks the saved listener, View and
 * JoinPoint into dispatchClick and always returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside SelectPayBankCardFragment
public class SelectPayBankCardClickClosure extends AroundClosure {
	public SelectPayBankCardClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// The listener must be SelectPayBankCardFragment$3; other objects in slot 0 throw on cast.
		SelectPayBankCardFragment$3.dispatchClick((SelectPayBankCardFragment$3) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
