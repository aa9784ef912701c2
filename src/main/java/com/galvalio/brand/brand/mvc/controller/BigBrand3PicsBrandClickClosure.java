/*
 * Replays a brand-tile click into BigBrand3PicsBrandClickListener.handleClick when the
 * around-click dispatch runs it.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigBrand3PicsBrandClickClosure extends AroundClosure {

	public BigBrand3PicsBrandClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Reads the array given to the constructor, not args. The order listener, view, join point
		// must match what onClick packs, or these casts fail.
		BigBrand3PicsBrandClickListener wrapper = (BigBrand3PicsBrandClickListener) this.state[0];
		View v = (View) this.state[1];
		JoinPoint jp=(JoinPoint) this.state[2];
		BigBrand3PicsBrandClickListener.handleClick(wrapper, v, jp);
		return null;
	}

}
