/*
 * Holds the listener, clicked view and join point for a more-brands click, and when run passes
 * them to ShoppingIndexBrandBinder$1.handleMoreBrandClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 更多品牌专卖店点击事件
 */
public class MoreBrandClickClosure extends AroundClosure {

	public MoreBrandClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		// The indexes must match the array built in ShoppingIndexBrandBinder$1.onClick; args is
		// ignored and null is returned.
		ShoppingIndexBrandBinder$1.handleMoreBrandClick((ShoppingIndexBrandBinder$1) this.state[0],
				(View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
		return null;
	}
}
