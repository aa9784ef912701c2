/*
 * Holds a pay-settings click for around-advice; run() unpacks the captured fragment, View and
 * JoinPoint into dispatchClick and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of PaySettingFragment
public class PaySettingClickClosure extends AroundClosure {
	public PaySettingClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Order fragment, View, JoinPoint is required by these casts.
		PaySettingFragment.dispatchClick((PaySettingFragment) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
