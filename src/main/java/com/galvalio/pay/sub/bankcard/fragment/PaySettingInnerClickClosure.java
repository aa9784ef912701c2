/*
 * Defers a click from the PaySettingFragment$3 listener; run() ignores the advice's args, replays
 * the stored triple through dispatchClick and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of a listener inside PaySettingFragment
public class PaySettingInnerClickClosure extends AroundClosure {
	public PaySettingInnerClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Slot 0 holds the PaySettingFragment$3 instance rather than the outer fragment.
		PaySettingFragment$3.dispatchClick((PaySettingFragment$3) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
