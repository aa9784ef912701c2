/*
 * Closure handed to the click dispatcher, whose run forwards the stored click to
 * OptionsPickerView.handleClick.
 */
package com.galvalio.o2o.framework.view.pickerview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionsPickerViewClosure extends AroundClosure {

	public OptionsPickerViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Uses the state captured at construction, not run's args, and returns null.
		OptionsPickerView.handleClick((OptionsPickerView)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}
