/*
 * An around-closure whose run ignores its argument, hands the captured listener, view and join
 * point to BrandHomeHotTopicDetailClickListener.openTopicDetail, and returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHomeHotTopicDetailClosure extends AroundClosure {

	public BrandHomeHotTopicDetailClosure(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BrandHomeHotTopicDetailClickListener.openTopicDetail((BrandHomeHotTopicDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
