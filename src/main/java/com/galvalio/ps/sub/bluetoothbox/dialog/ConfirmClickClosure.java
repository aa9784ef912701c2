package com.galvalio.ps.sub.bluetoothbox.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
	public  ConfirmClickClosure(Object[] args) {
		super(args);
	}

	// Runs the original onClick body with the captured listener, view and join point.
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State order must match the {this, v, jp} array from onClick. The args parameter goes
		// unused.
		BusCardBtBoxDialog$3.aroundClick(((BusCardBtBoxDialog$3) state[0]), ((android.view.View) state[1]), ((JoinPoint) state[2]));
		return null;
	}
}
