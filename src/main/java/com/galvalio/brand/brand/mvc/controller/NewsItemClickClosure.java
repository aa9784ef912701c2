/*
 * AspectJ around-closure whose run unpacks state as {listener, View, JoinPoint}, the order onClick
 * builds it in, and calls BrandDetailsHomeNewsItemController$1.handleNewsItemClick; the args
 * parameter is unused.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewsItemClickClosure extends AroundClosure
{
	public NewsItemClickClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		BrandDetailsHomeNewsItemController$1.handleNewsItemClick((BrandDetailsHomeNewsItemController$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
