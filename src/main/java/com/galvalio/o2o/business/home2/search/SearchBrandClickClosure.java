package com.galvalio.o2o.business.home2.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the brand click body, using state in the order onClick packed it: listener, view, join
 * point.
 */
public class SearchBrandClickClosure extends AroundClosure {
	public SearchBrandClickClosure(Object[] paramArrayOfObject) {
		super(paramArrayOfObject);
	}

	@Override
	public Object run(Object[] paramArrayOfObject) {
		Object[] arrayOfObject = this.state;
		SearchBrandClickListener
				.handleBrandClick((SearchBrandClickListener) arrayOfObject[0],
						(View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
		return null;
	}
}
