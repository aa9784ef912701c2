/*
 * Holds a FirstQueueClickListener, the clicked view and a join point in its state array; run
 * unpacks them in that order, calls onFirstQueueClickImpl and returns null.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstQueueClickClosure extends AroundClosure {
    public FirstQueueClickClosure(Object[] state) {
	super(state);
    }

    @Override
    public Object run(Object[] state) {
	Object[] closureState = this.state;
	FirstQueueClickListener listener = (FirstQueueClickListener) closureState[0];
	View v = (View)closureState[1];
	FirstQueueClickListener.onFirstQueueClickImpl(listener,v, (JoinPoint)closureState[2]);
	return null;
    }
}
