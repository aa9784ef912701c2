/*
 * run ignores its argument, casts state slots 0, 1 and 2 to listener, view and join point, passes
 * them to AlbumPickFragment$2.dismissFolderPopup and returns null.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumPickClickClosure extends AroundClosure {
	public AlbumPickClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		AlbumPickFragment$2.dismissFolderPopup((AlbumPickFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
