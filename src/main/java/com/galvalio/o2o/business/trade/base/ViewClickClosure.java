/*
 * AspectJ around-closure that, when run, ignores its arguments and passes its stored state
 * (listener, clicked view and join point, in that order) to AddressClickListener.openAddressList,
 * returning null.
 */
package com.galvalio.o2o.business.trade.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {
	
	public ViewClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] newState = this.state;
		AddressClickListener.openAddressList((AddressClickListener) newState[0], (View) newState[1] , (JoinPoint) newState[2]);
		return null;
	}

}
