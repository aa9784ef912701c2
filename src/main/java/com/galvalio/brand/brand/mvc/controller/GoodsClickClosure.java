/*
 * AspectJ around-closure whose run unpacks state as {listener, View, JoinPoint}, the order onClick
 * builds it in, and calls BrandDetailsHomeGoodsController$1.handleGoodsClick; the args parameter
 * is unused.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsClickClosure extends AroundClosure
{
	public GoodsClickClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		BrandDetailsHomeGoodsController$1.handleGoodsClick((BrandDetailsHomeGoodsController$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
