package com.galvalio.o2o.business.home2.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the activity click body, using state in the order onClick packed it: listener, view, join
 * point.
 */
public class SearchActivityClickClosure extends AroundClosure {
	public SearchActivityClickClosure(Object[] paramArrayOfObject) {
		super(paramArrayOfObject);
	}

	@Override
	public Object run(Object[] paramArrayOfObject) {
		Object[] arrayOfObject = this.state;
		SearchActivityClickListener
				.handleActivityClick((SearchActivityClickListener) arrayOfObject[0],
						(View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
		return null;
	}
}
