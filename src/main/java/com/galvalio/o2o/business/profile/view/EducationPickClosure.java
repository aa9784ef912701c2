/*
 * An AroundClosure whose run ignores its args and passes the listener, view and join point in
 * state slots 0, 1 and 2 to ProfileInfoEditView$8.onClickAction, returning null.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EducationPickClosure extends AroundClosure{
	
	public EducationPickClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] mState = state;
        ProfileInfoEditView$8.onClickAction((ProfileInfoEditView$8) mState[0], (View) mState[1], (JoinPoint) mState[2]);
        return null;
	}
}
