/*
 * Lets EventDispatcher run the copy action through proceed: run unpacks the listener, view and
 * join point, in that array order, and calls copyText.
 */
package com.galvalio.event.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

	public ClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] closureState = this.state;
		CopyClickListener.copyText((CopyClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
