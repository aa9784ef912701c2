/*
 * AspectJ around closure for the address click: run ignores args, casts the stored state to
 * listener, view and JoinPoint, calls BasePublishFragment$8.onAddressClick and returns null.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressClickClosure extends
		AroundClosure {
	public AddressClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object ret = null;
		BasePublishFragment$8.onAddressClick((BasePublishFragment$8)state[0], (View)state[1], (JoinPoint)state[2]);
		return ret;
	}
}
