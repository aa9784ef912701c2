/*
 * AspectJ around-closure whose run unpacks its stored state as {CardShareClickHandler, View,
 * JoinPoint}, in that order, and passes them to CardShareClickHandler.handleCardShare, returning
 * null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionClickClosure3 extends AroundClosure
{
	public ActionClickClosure3(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		CardShareClickHandler.handleCardShare((CardShareClickHandler)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
