/*
 * Holds the listener, clicked view and join point for a fourth-brand-slot click, and when run
 * passes them to ShoppingIndexBrandBinder$5.handleBrandItem4Click.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 品牌专卖店点击事件(4)
 */
public class BrandItem4ClickClosure extends AroundClosure {

	public BrandItem4ClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The indexes must match the array built in ShoppingIndexBrandBinder$5.onClick; args is
		// ignored and null is returned.
		ShoppingIndexBrandBinder$5.handleBrandItem4Click((ShoppingIndexBrandBinder$5) state[0],
				(View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
