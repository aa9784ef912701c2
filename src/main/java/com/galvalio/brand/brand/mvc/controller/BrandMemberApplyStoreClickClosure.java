/*
 * Holds the state packed by BrandMemberApplyStoreClickListener.onClick; run ignores its argument
 * and forwards the stored listener, view and join point to onStoreApplyClick, returning null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandMemberApplyStoreClickClosure extends AroundClosure {
	public BrandMemberApplyStoreClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) { 
		Object[] props = this.state;
		BrandMemberApplyStoreClickListener.onStoreApplyClick((BrandMemberApplyStoreClickListener) props[0], (View) props[1], (JoinPoint) props[2]);
		return null;
	}
}
