/*
 * An AspectJ around-closure that, when the around-click dispatcher runs it, calls
 * NewAdvertiseClickListener.handleClick with the listener, view and join point held in its state.
 */
package com.galvalio.basecore.commonUI.banner.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewAdvertiseClickClosure extends AroundClosure {

	public NewAdvertiseClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object ret = null;

		// Relies on the state order built in NewAdvertiseClickListener.onClick; args is ignored
		// and null is returned.
		NewAdvertiseClickListener.handleClick((NewAdvertiseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return ret;
	}
}
