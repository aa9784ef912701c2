/*
 * Defers a password-change listener click; run() forwards the stored listener, View and JoinPoint
 * to handleClick, ignoring its args and returning null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of ChangePasswordClickListener
public class NewPasswordClickClosure extends AroundClosure {
	public NewPasswordClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Slot 0 must be the ChangePasswordClickListener instance, not a fragment.
		ChangePasswordClickListener.handleClick((ChangePasswordClickListener) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
