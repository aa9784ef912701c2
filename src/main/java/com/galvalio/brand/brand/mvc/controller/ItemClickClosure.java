/*
 * Replays an image click by passing the captured BrandBackgroundClickListener, view and join point
 * to its static openBrandDetailFromImage.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays a captured image click into BrandBackgroundClickListener.openBrandDetailFromImage.
 */
public class ItemClickClosure extends AroundClosure {

	public ItemClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The state array is read instead of the args parameter; its order must match the one used
		// when the closure was built.
		BrandBackgroundClickListener wrapper = (BrandBackgroundClickListener) this.state[0];
		View view = (View) this.state[1];
		JoinPoint jp=(JoinPoint) this.state[2];
		BrandBackgroundClickListener.openBrandDetailFromImage(wrapper, view, jp);
		return null;
	}

}
