/*
 * Wraps the pay click body so the click advice can run it; run ignores its argument, casts the
 * stored state back and calls onPayClick, returning null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHomePayClickClosure extends AroundClosure {
	public BrandHomePayClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) { 
		Object[] props = this.state;
		BrandHomePayClickListener.onPayClick((BrandHomePayClickListener) props[0], (View) props[1], (JoinPoint) props[2]);
		return null;
	}
}
