/*
 * An AroundClosure whose run ignores its args and passes state slots 0, 1 and 2 (listener, view,
 * join point) to PagerSlidingTabStrip$2.handleClick, then returns null.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PagerTabClickAdvice extends AroundClosure{
	
	public PagerTabClickAdvice(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] mState = state;
        PagerSlidingTabStrip$2.handleClick( (PagerSlidingTabStrip$2) mState[0], (View) mState[1], (JoinPoint) mState[2]);
        return null;
	}
}
