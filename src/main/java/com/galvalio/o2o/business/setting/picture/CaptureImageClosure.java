/*
 * Carries the camera click's arguments so EventDispatcher can run
 * CaptureImageClickListener.runOnClick as the around body.
 */
package com.galvalio.o2o.business.setting.picture;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CaptureImageClosure extends AroundClosure {

	public CaptureImageClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Uses the stored array, not the argument, in listener, view, join point order.
		args = this.state;
		CaptureImageClickListener.runOnClick((CaptureImageClickListener) args[0],
				(View) args[1],
				(JoinPoint) args[2]);
		return null;
	}

}
