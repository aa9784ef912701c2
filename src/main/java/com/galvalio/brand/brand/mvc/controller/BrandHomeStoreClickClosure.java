/*
 * Carries the state packed by the store listener's onClick; run ignores its argument, casts that
 * state back and forwards it to onStoreClick, returning null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHomeStoreClickClosure extends AroundClosure {
	public BrandHomeStoreClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) { 
		Object[] props = this.state;
		BrandHomeStoreClickListener.onStoreClick((BrandHomeStoreClickListener) props[0], (View) props[1], (JoinPoint) props[2]);
		return null;
	}
}
