/*
 * Carries one detail-screen click as an AroundClosure; run() ignores the advice's args, unpacks
 * the saved state into onClickAdvice and always yields null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside MyBankCardListItemDetailFragment
public class BankCardDetailClickClosure extends AroundClosure {
	public BankCardDetailClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Index 0 is the MyBankCardListItemDetailFragment$3 instance, 1 the clicked View, 2 the
		// JoinPoint.
		MyBankCardListItemDetailFragment$3.onClickAdvice((MyBankCardListItemDetailFragment$3) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
