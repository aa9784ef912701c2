/*
 * An around-closure whose run ignores its argument, calls
 * BrandHomeHotRecommendClickListener.processClick with the captured listener, view and join point
 * in that order, and returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHomeHotRecommendClickClosure extends AroundClosure {

	public BrandHomeHotRecommendClickClosure(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BrandHomeHotRecommendClickListener.processClick((BrandHomeHotRecommendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
