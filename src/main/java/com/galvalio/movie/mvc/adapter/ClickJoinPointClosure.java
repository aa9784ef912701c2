/*
 * An around-closure whose run ignores its argument and calls AlbumItemClickListener2.invokeClick
 * with its state slots, returning null. The state must be [listener, view, join point], or the
 * casts fail.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickJoinPointClosure extends AroundClosure {

	public ClickJoinPointClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		AlbumItemClickListener2.invokeClick((AlbumItemClickListener2)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}

}
