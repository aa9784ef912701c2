package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SexPickClosure extends AroundClosure{
	
	public SexPickClosure(Object[] state) {
		super(state);
	}

	/**
	 * Ignores args; state must hold listener, clicked view and join point, in that order.
	 */
	public Object run(Object[] args) {
		Object[] mState = state;
        ProfileInfoEditView$6.onClickAction((ProfileInfoEditView$6) mState[0], (View) mState[1], (JoinPoint) mState[2]);
        return null;
	}
}
