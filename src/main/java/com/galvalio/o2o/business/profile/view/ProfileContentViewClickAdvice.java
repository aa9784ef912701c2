/*
 * An AroundClosure whose run ignores its args, casts state slots 0 to 2 to a ProfileContentView, a
 * View and a JoinPoint, and calls ProfileContentView.handleClick, returning null.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileContentViewClickAdvice extends AroundClosure{
	
	public ProfileContentViewClickAdvice(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] mState = state;
        ProfileContentView.handleClick((ProfileContentView) mState[0], (View) mState[1], (JoinPoint) mState[2]);
        return null;
	}
}
