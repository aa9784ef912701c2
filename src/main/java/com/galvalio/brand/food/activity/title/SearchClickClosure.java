/*
 * A closure that the click dispatcher runs to carry out the search-icon click body, reading its
 * arguments from its state array.
 */
package com.galvalio.brand.food.activity.title;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickClosure extends AroundClosure {

	public SearchClickClosure(Object[] args) {
		super(args);
	}


	@Override
	public Object run(Object[] args) {
		// The state order must match the array that SearchClickListener.onClick builds: listener,
		// view, join point.
		SearchClickListener.onClickBody((SearchClickListener) this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}

}
