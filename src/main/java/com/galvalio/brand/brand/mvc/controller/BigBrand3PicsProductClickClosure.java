/*
 * Replays a product-thumbnail click into BigBrand3PicsProductClickListener.handleClick when the
 * around-click dispatch runs it.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigBrand3PicsProductClickClosure extends AroundClosure {

	public BigBrand3PicsProductClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Uses the constructor's state array, not args; the order listener, view, join point has
		// to match what onClick builds.
		BigBrand3PicsProductClickListener wrapper = (BigBrand3PicsProductClickListener) this.state[0];
		View v = (View) this.state[1];
		JoinPoint jp=(JoinPoint) this.state[2];
		BigBrand3PicsProductClickListener.handleClick(wrapper, v, jp);
		return null;
	}

}
