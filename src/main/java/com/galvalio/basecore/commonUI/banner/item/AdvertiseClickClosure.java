/*
 * An AspectJ around-closure that, when the around-click dispatcher runs it, calls
 * AdvertiseClickListener.handleClick with the listener, view and join point packed into its state.
 */
package com.galvalio.basecore.commonUI.banner.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvertiseClickClosure extends AroundClosure {

	public AdvertiseClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object ret = null;

		// The state order must match the array built in AdvertiseClickListener.onClick; args is
		// ignored and null is returned.
		AdvertiseClickListener.handleClick((AdvertiseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return ret;
	}
}
