/*
 * Holds a FoodChannelClickListener, the clicked view and a join point in its state array; run
 * unpacks them in that order, calls onChannelClickImpl and returns null.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodChannelClickClosure extends AroundClosure {
    public FoodChannelClickClosure(Object[] state) {
	super(state);
    }

    @Override
    public Object run(Object[] state) {
	Object[] closureState = this.state;
	FoodChannelClickListener listener = (FoodChannelClickListener) closureState[0];
	View v = (View)closureState[1];
	FoodChannelClickListener.onChannelClickImpl(listener,v, (JoinPoint)closureState[2]);
	return null;
    }
}
