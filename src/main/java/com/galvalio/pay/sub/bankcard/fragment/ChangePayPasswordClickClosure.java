/*
 * Wraps a click from the change-password screen in an AroundClosure; run() unpacks the stored
 * triple into onClickBody, ignoring its own args and returning null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside MyBankCardChangePayPasswordFragment
public class ChangePayPasswordClickClosure extends AroundClosure {
	public ChangePayPasswordClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Slot 0 is the MyBankCardChangePayPasswordFragment$2 listener; slots 1 and 2 hold the
		// View and JoinPoint.
		MyBankCardChangePayPasswordFragment$2.onClickBody((MyBankCardChangePayPasswordFragment$2) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
