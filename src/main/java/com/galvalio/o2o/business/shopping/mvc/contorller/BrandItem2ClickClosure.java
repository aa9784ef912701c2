/*
 * Holds the listener, clicked view and join point for a second-brand-slot click, and when run
 * passes them to ShoppingIndexBrandBinder$3.handleBrandItem2Click.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 品牌专卖店点击事件(2)
 */
public class BrandItem2ClickClosure extends AroundClosure {

	public BrandItem2ClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The indexes must match the array built in ShoppingIndexBrandBinder$3.onClick; args is
		// ignored and null is returned.
		ShoppingIndexBrandBinder$3.handleBrandItem2Click((ShoppingIndexBrandBinder$3) state[0],
				(View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
