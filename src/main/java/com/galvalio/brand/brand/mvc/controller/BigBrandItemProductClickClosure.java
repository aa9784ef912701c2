/*
 * Replays a product-card click into BigBrandItemProductClickListener.handleClick when the
 * around-click dispatch runs it.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigBrandItemProductClickClosure extends AroundClosure {

	public BigBrandItemProductClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The state array from the constructor is used instead of args; its order listener, view,
		// join point must match onClick.
		BigBrandItemProductClickListener wrapper = (BigBrandItemProductClickListener) this.state[0];
		View v = (View) this.state[1];
		JoinPoint jp=(JoinPoint) this.state[2];
		BigBrandItemProductClickListener.handleClick(wrapper, v, jp);
		return null;
	}

}
