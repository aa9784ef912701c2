package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the tag click body, using state in the order onClick packed it: listener, view, join point.
 */
public class DetailTagsClickClosure extends AroundClosure {
	public DetailTagsClickClosure(Object[] paramArrayOfObject) {
		super(paramArrayOfObject);
	}

	@Override
	public Object run(Object[] paramArrayOfObject) {
		Object[] arrayOfObject = this.state;
		DetailTagsClickListener
				.handleTagClick((DetailTagsClickListener) arrayOfObject[0],
						(View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
		return null;
	}
}
