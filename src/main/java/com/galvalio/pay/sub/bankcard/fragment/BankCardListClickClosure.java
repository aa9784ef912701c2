/*
 * Defers a list-screen click for around-advice; run() discards its args, replays the captured
 * listener, View and JoinPoint through dispatchClick, and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside MyBankCardListFragment
public class BankCardListClickClosure extends AroundClosure {
	public BankCardListClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// The state order here must match whatever array the caller built for this closure.
		MyBankCardListFragment$3.dispatchClick((MyBankCardListFragment$3) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
