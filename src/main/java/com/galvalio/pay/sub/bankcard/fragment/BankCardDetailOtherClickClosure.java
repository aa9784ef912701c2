/*
 * A second detail-screen click closure: the stored state array is unpacked by run() into
 * MyBankCardListItemDetailFragment$4.onClickAdvice, and the result is always null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of another listener inside MyBankCardListItemDetailFragment
public class BankCardDetailOtherClickClosure extends AroundClosure {
	public BankCardDetailOtherClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Requires the MyBankCardListItemDetailFragment$4 instance first, then View and JoinPoint;
		// other types fail the casts.
		MyBankCardListItemDetailFragment$4.onClickAdvice((MyBankCardListItemDetailFragment$4) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
