/*
 * An AroundClosure whose run ignores its args and hands state slots 0, 1 and 2, cast to listener,
 * view and join point, to ProfileCartClickListener.dispatchClick, then returns null.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileContentViewV2Click1Advice extends AroundClosure{
	
	public ProfileContentViewV2Click1Advice(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] mState = state;
        ProfileCartClickListener.dispatchClick( (ProfileCartClickListener) mState[ 0 ], (View) mState[ 1 ], (JoinPoint) mState[ 2 ] );
        return null;
	}
}
