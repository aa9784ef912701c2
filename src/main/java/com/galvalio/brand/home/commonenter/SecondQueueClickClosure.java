/*
 * Holds a SecondQueueClickListener, the clicked view and a join point in its state array; run
 * unpacks them in that order, calls onSecondQueueClickImpl and returns null.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondQueueClickClosure extends AroundClosure {
    public SecondQueueClickClosure(Object[] state) {
	super(state);
    }

    @Override
    public Object run(Object[] state) {
	Object[] closureState = this.state;
	SecondQueueClickListener listener = (SecondQueueClickListener) closureState[0];
	View v = (View)closureState[1];
	SecondQueueClickListener.onSecondQueueClickImpl(listener,v, (JoinPoint)closureState[2]);
	return null;
    }
}
