package com.galvalio.ps.sub.bluetoothbox.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
	public  DismissClickClosure(Object[] args) {
		super(args);
	}

	// Runs the original onClick body with the captured listener, view and join point.
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads state in the order {listener, view, join point} built in onClick. The args
		// parameter is ignored.
		BusCardBtBoxDialog$2.aroundClick(((BusCardBtBoxDialog$2) state[0]), ((android.view.View) state[1]), ((JoinPoint) state[2]));
		return null;
	}
}
